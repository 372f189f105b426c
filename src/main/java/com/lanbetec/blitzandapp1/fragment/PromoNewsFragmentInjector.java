/*
 * Sets PromoNewsFragment's PromotionListPresenter field directly, replacing any earlier value, so
 * the field must stay visible to this package.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.PromotionListPresenter;

/**
 * Field setter for PromoNewsFragment's presenter.
 */
public final class PromoNewsFragmentInjector {
    public static void injectPresenter(PromoNewsFragment fragment, PromotionListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
