package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CinemaDetailMapper implements e_2 {
  public static final CinemaDetailMapper INSTANCE = new CinemaDetailMapper();

  private CinemaDetailMapper() {
  }

  /**
   * Returns the received response itself, not the result of the access$1200 call.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    BookingPresenter.access$1200(response);
    return response;
  }
}
