package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CardResponseMapper implements e_2 {
  public static final CardResponseMapper INSTANCE = new CardResponseMapper();

  private CardResponseMapper() {
  }

  /**
   * Throws ClassCastException unless value is an m_2; returns that same object.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    ProfileService.access$700(response);
    return response;
  }
}
