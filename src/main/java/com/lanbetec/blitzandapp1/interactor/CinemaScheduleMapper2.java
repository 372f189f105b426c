package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CinemaScheduleMapper2 implements e_2 {
  public static final CinemaScheduleMapper2 INSTANCE = new CinemaScheduleMapper2();

  private CinemaScheduleMapper2() {
  }

  /**
   * Returns the received response itself, not the result of the access$900 call.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    BookingPresenter.access$900(response);
    return response;
  }
}
