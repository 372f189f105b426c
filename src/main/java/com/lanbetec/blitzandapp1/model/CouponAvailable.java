/*
 * Coupon available for use. It is either filled by Gson from JSON or built directly through the
 * five-argument constructor, and BookingDetail stores one as its e-coupon. The discount and expiry
 * date are kept as raw strings and nothing here parses them.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

/**
 * Available coupon.
 */

public class CouponAvailable {
  public String getDiscount() {
    return discount;
  }

  public String getExpired_date() {
    return expired_date;
  }

  public String getName() {
    return name;
  }

  public String getNumber() {
    return number;
  }

  public String getType() {
    return type;
  }

  /**
   * The argument order is number, name, type, expiry date, discount, which differs from the field
   * order below. Swapping two string arguments still compiles.
   */
  public CouponAvailable(String number, String name, String type, String expired_date, String discount) {
    this.number = number;
    this.name = name;
    this.type = type;
    this.expired_date = expired_date;
    this.discount = discount;
  }

  @SerializedName("number")
  private String number = "";

  @SerializedName("discount")
  private String discount = "";

  @SerializedName("name")
  private String name = "";

  @SerializedName("type")
  private String type = "";

  @SerializedName("expired_date")
  private String expired_date = "";


}
