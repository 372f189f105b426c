/*
 * Cinema detail read from JSON by Gson: identity, image, favourite flag, distance, coordinates, a
 * link and the list of auditorium types. Only getAddress computes anything, title-casing the
 * stored address word by word; the other getters return fields as stored.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CinemaDetail {
  public String getAddress() {
    // A null address, such as one set by an explicit JSON null, yields an empty string.
    if (address == null) return "";
    String cp = address.toLowerCase() ;

    // The split is on single spaces, so runs of spaces produce empty words, which the loop skips.
    String[] stri = cp.split(" ");
    StringBuffer res = new StringBuffer();
    for (int i = 0; i < stri.length; i++) {
      if (stri[i].isEmpty()) continue;
      // Example: "JL.  THAMRIN 10" lowers to "jl.  thamrin 10", splits into "jl.", "", "thamrin"
      // and "10", and becomes "Jl. Thamrin 10", so the doubled space collapses to one.
      char ch = stri[i].charAt(0);
      res.append(Character.toUpperCase(ch))
          .append(stri[i].substring(1))
          .append(" ");
    }

    // trim drops the space appended after the last word.
    return res.toString().trim();
  }

  public List<CinemaAuditorium> getCinemaAuditoriumTypes() {
    return cinemaAuditoriumTypes;
  }

  public double getDistance() {
    return distance;
  }

  public String getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public double getLatitude() {
    return latitude;
  }

  public String getLink() {
    return link;
  }

  public double getLongitude() {
    return longitude;
  }

  public String getName() {
    return name;
  }

  @SerializedName("id")
  private String id;

  @SerializedName("name")
  private String name;

  @SerializedName("image_url")
  private String imageUrl;

  @SerializedName("distance")
  private double distance;

  @SerializedName("is_favorite")
  private boolean isFavorite;

  /**
   * The getter title-cases this value each time it is called.
   */
  @SerializedName("address")
  private String address = "null";

  @SerializedName("latitude")
  private double latitude = 0;

  @SerializedName("longitude")
  private double longitude = 0;

  @SerializedName("link")
  private String link;

  /**
   * May be null when the key is absent, since the field has no initializer.
   */
  @SerializedName("auditorium_types")
  private List<CinemaAuditorium> cinemaAuditoriumTypes;
}
