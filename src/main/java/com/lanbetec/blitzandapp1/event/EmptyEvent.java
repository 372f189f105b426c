package com.lanbetec.blitzandapp1.event;

/**
 * Event without data.
 */
public class EmptyEvent {
}
