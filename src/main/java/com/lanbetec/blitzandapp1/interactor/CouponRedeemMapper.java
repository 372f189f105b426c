package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CouponRedeemMapper implements e_2 {
  public static final CouponRedeemMapper INSTANCE = new CouponRedeemMapper();

  private CouponRedeemMapper() {
  }

  /**
   * Throws ClassCastException unless value is an m_2; returns that same object.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    BookingPresenter.access$3700(response);
    return response;
  }
}
