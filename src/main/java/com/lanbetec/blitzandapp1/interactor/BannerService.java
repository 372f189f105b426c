package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.BannerApi;
import com.lanbetec.blitzandapp1.data.network.response.BannerResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import g.b.e_2;
import g.b.k.b_2;
import n.m_2;

public class BannerService extends BaseApiService<BannerApi> {
    public BannerService(Context c) {
        super(c);
    }

    private e_2<m_2<BannerResponse>> fetchBanners() {
        // Every banner response passes through ResponseValidationMapper before subscribers see it.
        return ((BannerApi) getService()).getBanners()
                .p(ResponseValidationMapper.instance);
    }

    /**
     * Identity helper that returns the response it receives.
     */
    static m_2 access$700(m_2 response) throws Exception {
        return response;
    }

    @Override
    public Class<BannerApi> getServiceClass() {
        return BannerApi.class;
    }

    /**
     * The observer is subscribed first, then registered with addDisposable and returned as the
     * handle.
     */
    public b_2 loadBanners(g.b.o.a<m_2<BannerResponse>> observer) {
        fetchBanners().C(g.b.q.a.c()).r(g.b.j.c.a.a()).D(observer);
        return addDisposable(observer);
    }
}
