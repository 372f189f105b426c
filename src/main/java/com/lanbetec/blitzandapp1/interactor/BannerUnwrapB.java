package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class BannerUnwrapB implements e_2 {
    public static final BannerUnwrapB INSTANCE = new BannerUnwrapB();

    private BannerUnwrapB() {
    }

    /**
     * Calls BookingPresenter.access$1300 and ignores its result; the input response is returned as
     * is.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        BookingPresenter.access$1300(response);
        return response;
    }
}
