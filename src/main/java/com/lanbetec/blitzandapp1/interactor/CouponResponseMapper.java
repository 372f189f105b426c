/*
 * Identity RxJava Function shared as INSTANCE; apply casts its argument to a Retrofit Response,
 * failing with ClassCastException otherwise, and returns it unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CouponResponseMapper implements Function {
  public static final CouponResponseMapper INSTANCE = new CouponResponseMapper();

  private CouponResponseMapper() {
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Response response = (Response)value;
    return response;
  }
}
