package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.PromotionNewsApi;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsResponse;
import com.lanbetec.blitzandapp1.features.BaseApiService;

import g.b.e_2;
import g.b.k.b_2;
import n.m_2;

/**
 * Each load method passes the listener to D and returns that same listener through addDisposable.
 * The value from D is not kept.
 */
public class PromotionRepository extends BaseApiService<PromotionNewsApi> {
    public PromotionRepository(Context context) { super(context); }

    @Override
    public Class<PromotionNewsApi> getServiceClass() { return PromotionNewsApi.class; }

    /**
     * Unlike the other fetches here, this one and fetchPromotionOffers return the service result
     * without a p(...) step.
     */
    private e_2<m_2<PromotionNewsResponse>> fetchPromotionNews(String user) {
        return getService().getPromotionNews(user);
    }

    private e_2<m_2<PromotionNewsDetailResponse>> fetchPromotionDetail(String id) {
        return getService().getPromotionDetail(id).p(response -> response);
    }

    private e_2<m_2<PromotionNewsResponse>> fetchPromotions() {
        return getService().getPromotions().p(response -> response);
    }

    /**
     * The parameter is named userId, but loadPromotionDetailById passes its id argument here.
     */
    private e_2<m_2<PromotionNewsDetailResponse>> fetchPromotionDetailById(String userId) {
        return getService().getPromotionDetailById(userId).p(response -> response);
    }

    private e_2<m_2<PromotionNewsResponse>> fetchPromotionOffers(String user) {
        return getService().getPromotionOffers(user);
    }

    private e_2<m_2<PromotionNewsResponse>> fetchLatestPromotions() {
        return getService().getLatestPromotions().p(response -> response);
    }

    public b_2 loadPromotionNews(g.b.o.a<m_2<PromotionNewsResponse>> listener, String user) {
        fetchPromotionNews(user)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadLatestPromotions(g.b.o.a<m_2<PromotionNewsResponse>> listener) {
        fetchLatestPromotions()
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadPromotionDetailById(g.b.o.a<m_2<PromotionNewsDetailResponse>> listener, String id) {
        fetchPromotionDetailById(id)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadPromotions(g.b.o.a<m_2<PromotionNewsResponse>> listener) {
        fetchPromotions()
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    /**
     * The user argument goes to fetchPromotionDetail as its id parameter.
     */
    public b_2 loadPromotionDetail(g.b.o.a<m_2<PromotionNewsDetailResponse>> listener, String user) {
        fetchPromotionDetail(user)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadPromotionOffers(g.b.o.a<m_2<PromotionNewsResponse>> listener, String user) {
        fetchPromotionOffers(user)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }
}
