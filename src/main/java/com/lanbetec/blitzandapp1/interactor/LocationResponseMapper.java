package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;

import n.m_2;

/**
 * Single shared INSTANCE; the private constructor keeps it the only one.
 */
public final class LocationResponseMapper implements e_2 {
  public static final LocationResponseMapper INSTANCE = new LocationResponseMapper();

  private LocationResponseMapper() {
  }

  /**
   * Returns the received response itself, not the result of the access$1300 call.
   */
  @Override
  public final Object a(Object value) throws Exception {
    m_2 response = (m_2)value;
    MovieRepository.access$1300(response);
    return response;
  }
}
