package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class CouponDetailMapper implements e_2 {
  public static final CouponDetailMapper INSTANCE = new CouponDetailMapper();

  private CouponDetailMapper() {
  }

  /**
   * Returns the received response itself, not the result of the access$1000 call.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    PromotionRepository.access$1000(response);
    return response;
  }
}
