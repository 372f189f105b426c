/*
 * Identity RxJava Function exposed as INSTANCE: apply casts its argument to a Retrofit Response,
 * throwing ClassCastException otherwise, and returns the same object.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CouponDetailMapper implements Function {
  public static final CouponDetailMapper INSTANCE = new CouponDetailMapper();

  private CouponDetailMapper() {
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Response response = (Response)value;
    return response;
  }
}
