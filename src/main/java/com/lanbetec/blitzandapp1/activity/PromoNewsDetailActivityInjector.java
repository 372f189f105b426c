/*
 * Static setter that gives a PromoNewsDetailActivity its PromotionDetailPresenter by assigning the
 * presenter field, replacing any earlier one.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PromotionDetailPresenter;

public final class PromoNewsDetailActivityInjector {
  public static void injectPresenter(
      PromoNewsDetailActivity instance, PromotionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
