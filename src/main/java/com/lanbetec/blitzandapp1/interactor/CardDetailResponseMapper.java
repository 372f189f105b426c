package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CardDetailResponseMapper implements e_2 {
  public static final CardDetailResponseMapper INSTANCE = new CardDetailResponseMapper();

  private CardDetailResponseMapper() {
  }

  /**
   * Returns the received response itself, not the result of the access$700 call.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    OtherPaymentRepository.access$700(response);
    return response;
  }
}
