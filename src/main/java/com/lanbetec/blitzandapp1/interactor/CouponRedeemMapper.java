package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CouponRedeemMapper implements Function {
  public static final CouponRedeemMapper INSTANCE = new CouponRedeemMapper();

  private CouponRedeemMapper() {
  }

  /**
   * Throws ClassCastException unless value is a Response; returns that same object.
   */
  @Override
  public final Object apply(Object value) throws Exception {
    Response response = (Response)value;
    return response;
  }
}
