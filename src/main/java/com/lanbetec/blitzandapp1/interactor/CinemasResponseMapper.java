package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CinemasResponseMapper implements e_2 {
  public static final CinemasResponseMapper INSTANCE = new CinemasResponseMapper();

  private CinemasResponseMapper() {
  }

  /**
   * Returns the received response itself, not the result of the access$3300 call.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    BookingPresenter.access$3300(response);
    return response;
  }
}
