package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class SessionUnwrapB implements e_2 {
    public static final SessionUnwrapB INSTANCE = new SessionUnwrapB();

    private SessionUnwrapB() {
    }

    /**
     * Calls SnackPresenter.access$700 and ignores its result; the input response is returned as
     * is.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        SnackPresenter.access$700(response);
        return response;
    }
}
