package com.lanbetec.blitzandapp1.interactor;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CardResponseMapper implements Function {
  public static final CardResponseMapper INSTANCE = new CardResponseMapper();

  private CardResponseMapper() {
  }

  /**
   * Throws ClassCastException unless value is a Response; returns that same object.
   */
  @Override
  public final Object apply(Object value) throws Exception {
    Response response = (Response)value;
    ProfileService.access$700(response);
    return response;
  }
}
