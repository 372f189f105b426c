package com.lanbetec.blitzandapp1.interactor;

import g.b.m.e_2;
import n.m_2;

public final class BannerUnwrapC implements e_2 {
    public static final BannerUnwrapC INSTANCE = new BannerUnwrapC();

    private BannerUnwrapC() {
    }

    /**
     * Calls AppSettingsPresenter.access$800 and ignores its result; the input response is returned
     * as is.
     */
    @Override
    public final Object a(Object result) throws Exception {
        m_2 response = (m_2) result;
        AppSettingsPresenter.access$800(response);
        return response;
    }
}
