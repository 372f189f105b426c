/*
 * Cast entry filled by Gson with a title and a name read from the JSON keys of the same names.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Casts for a movie.
 *
 */

public class CastModel {
  public String getTitle() {
    return title;
  }

  public String getName() {
    return name;
  }

  @SerializedName("title")
  private String title;

  @SerializedName("name")
  private String name;
}
