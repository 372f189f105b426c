package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class PointUnwrapA implements e_2 {
    public static final PointUnwrapA INSTANCE = new PointUnwrapA();

    private PointUnwrapA() {
    }

    /**
     * Calls BookingPresenter.access$1800 for side effects only; the same response object is
     * returned.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        BookingPresenter.access$1800(response);
        return response;
    }
}
