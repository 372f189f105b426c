/*
 * Declares an empty type with no fields, constructors or methods.
 */
package com.lanbetec.blitzandapp1.model.dummy;

public class PointHistory {
}
