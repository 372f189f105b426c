package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class ProfileUnwrapB implements e_2 {
    public static final ProfileUnwrapB INSTANCE = new ProfileUnwrapB();

    private ProfileUnwrapB() {
    }

    /**
     * Calls MovieRepository.access$1500 and ignores its result; the input response is returned as
     * is.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        MovieRepository.access$1500(response);
        return response;
    }
}
