package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class BannerUnwrapA implements e_2 {
    public static final BannerUnwrapA INSTANCE = new BannerUnwrapA();

    private BannerUnwrapA() {
    }

    /**
     * Calls BankInteractor.access$700 only for its side effects and returns the same response
     * object.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        BankInteractor.access$700(response);
        return response;
    }
}
