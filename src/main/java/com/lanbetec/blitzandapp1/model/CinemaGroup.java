/*
 * Group of CinemaModel items labelled by a key handed to the CommonGroup constructor.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.model.dummy.CommonGroup;

public class CinemaGroup extends CommonGroup<CinemaModel> {
  public CinemaGroup(String key) {
    super(key);
  }
}
