package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsResponse;
import g.b.e_2;
import n.m_2;
import n.s.f_2;
import n.s.r;
import n.s.s;

/**
 * List and search share a path: searchNews and getNews both hit "news", and the search methods
 * differ only by the search parameter.
 */
public interface PromotionNewsApi {
    @f_2("promotions")
    e_2<m_2<PromotionNewsResponse>> getPromotions();
    @f_2("news")
    e_2<m_2<PromotionNewsResponse>> getNews();
    /**
     * Promotions and news details share PromotionNewsDetailResponse.
     */
    @f_2("promotions/{promoID}")
    e_2<m_2<PromotionNewsDetailResponse>> getPromotionDetail(@r("promoID") String promoID);
    @f_2("news/{newsID}")
    e_2<m_2<PromotionNewsDetailResponse>> getNewsDetail(@r("newsID") String newsID);
    @f_2("news")
    e_2<m_2<PromotionNewsResponse>> searchNews(@s("search") String search);
    @f_2("promotions")
    e_2<m_2<PromotionNewsResponse>> searchPromotions(@s("search") String search);
}
