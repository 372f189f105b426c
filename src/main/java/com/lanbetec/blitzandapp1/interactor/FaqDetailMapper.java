/*
 * Shared identity RxJava Function: apply casts the value to a Retrofit Response, throwing
 * ClassCastException otherwise, and returns it unchanged.
 */
package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;

import retrofit2.Response;

public final class FaqDetailMapper implements Function {
  public static final FaqDetailMapper INSTANCE = new FaqDetailMapper();

  private FaqDetailMapper() {
  }

  @Override
  public final Object apply(Object value) throws Exception {
    Response response = (Response)value;
    return response;
  }
}
