/*
 * Callbacks for a cinema selection screen: detail display, loading and empty states, favourite
 * removal and a saved preference.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.CinemaDetail;

public interface CinemaSelectView extends BaseView {

    void showCinemaDetail(CinemaDetail model);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void onFavoriteRemoved();

    void onPreferenceSaved();
}
