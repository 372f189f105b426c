/*
 * Coupon detail filled by Gson: barcode, number, description, usage text and terms, each a string
 * read from the matching JSON key. The fields have no initializers, so any key missing from the
 * response leaves its getter returning null.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Detail coupon.
 *
 */

public class CouponDetail {

  public String getBarcode() {
    return barcode;
  }

  public String getDescription() {
    return description;
  }

  public String getHow_to_use() {
    return how_to_use;
  }

  public String getNumber() {
    return number;
  }

  public String getTerms_and_conditions() {
    return terms_and_conditions;
  }

  @SerializedName("barcode")
  private String barcode;

  @SerializedName("number")
  private String number;

  @SerializedName("description")
  private String description;

  @SerializedName("how_to_use")
  private String how_to_use;

  @SerializedName("terms_and_conditions")
  private String terms_and_conditions;


}
