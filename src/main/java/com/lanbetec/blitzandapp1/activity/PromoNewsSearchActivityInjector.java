/*
 * Static setter that gives a PromoNewsSearchActivity its PromotionDetailPresenter2 by assigning
 * the presenter field, replacing any earlier one.
 */
package com.lanbetec.blitzandapp1.activity;

import com.lanbetec.blitzandapp1.presenter.PromotionDetailPresenter2;

public final class PromoNewsSearchActivityInjector {
  public static void injectPresenter(
      PromoNewsSearchActivity instance, PromotionDetailPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
