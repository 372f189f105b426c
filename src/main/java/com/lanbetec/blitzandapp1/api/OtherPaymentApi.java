package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.booking.OtherPaymentResponse;
import g.b.e_2;
import n.m_2;
import n.s.f_2;

/**
 * Takes no member or other argument, so every caller gets the same reply.
 */
public interface OtherPaymentApi {

    @f_2("other-payment")
    e_2<m_2<OtherPaymentResponse>> getOtherPayment();
}
