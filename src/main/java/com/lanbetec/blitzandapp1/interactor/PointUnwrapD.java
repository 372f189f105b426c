package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class PointUnwrapD implements e_2 {
    public static final PointUnwrapD INSTANCE = new PointUnwrapD();

    private PointUnwrapD() {
    }

    /**
     * Calls SnackPresenter.access$800 for side effects only; the same response object is returned.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        SnackPresenter.access$800(response);
        return response;
    }
}
