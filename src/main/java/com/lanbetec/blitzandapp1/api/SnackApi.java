package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.body.SnackCategoryCnxBody;
import com.lanbetec.blitzandapp1.data.network.response.BannerSnackResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCategoryCnxResponse;
import g.b.e_2;
import n.m_2;
import n.s.a;
import n.s.f_2;
import n.s.n_2;

/**
 * Banners take no arguments, while categories are fetched by posting a SnackCategoryCnxBody.
 */
public interface SnackApi {

    @f_2("conce/banners")
    e_2<m_2<BannerSnackResponse>> getSnackBanners();

    @n_2("conce-category")
    e_2<m_2<SnackCategoryCnxResponse>> postSnackCategory(
            @a SnackCategoryCnxBody body
    );
}
