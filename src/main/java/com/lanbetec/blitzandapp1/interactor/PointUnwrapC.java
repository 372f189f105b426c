package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class PointUnwrapC implements e_2 {
    public static final PointUnwrapC INSTANCE = new PointUnwrapC();

    private PointUnwrapC() {
    }

    /**
     * Calls MovieRepository.access$1700 for side effects only; the same response object is
     * returned.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        MovieRepository.access$1700(response);
        return response;
    }
}
