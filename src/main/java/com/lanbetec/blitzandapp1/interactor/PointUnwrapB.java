package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class PointUnwrapB implements e_2 {
    public static final PointUnwrapB INSTANCE = new PointUnwrapB();

    private PointUnwrapB() {
    }

    /**
     * Calls BookingPresenter.access$2400 for side effects only; the same response object is
     * returned.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        BookingPresenter.access$2400(response);
        return response;
    }
}
