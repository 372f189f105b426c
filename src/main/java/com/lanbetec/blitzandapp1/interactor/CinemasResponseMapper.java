/*
 * Shared identity Function for RxJava map steps: apply casts the value to a Retrofit Response,
 * failing with ClassCastException otherwise, and returns it unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class CinemasResponseMapper implements Function {
  public static final CinemasResponseMapper INSTANCE = new CinemasResponseMapper();

  private CinemasResponseMapper() {
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Response response = (Response)value;
    return response;
  }
}
