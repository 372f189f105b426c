package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class ProfileUnwrapA implements e_2 {
    public static final ProfileUnwrapA INSTANCE = new ProfileUnwrapA();

    private ProfileUnwrapA() {
    }

    /**
     * Calls BookingPresenter.access$2900 and ignores its result; the input response is returned as
     * is.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        BookingPresenter.access$2900(response);
        return response;
    }
}
