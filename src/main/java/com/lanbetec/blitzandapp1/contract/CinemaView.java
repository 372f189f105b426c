/*
 * Callbacks for a cinema list screen, with onAllRequestsCompleted as a completion signal separate
 * from hideLoading.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.CinemaModel;

import java.util.List;

public interface CinemaView extends BaseView {

    void showCinemas(List<CinemaModel> cinemaList);

    void showLoading();

    void hideLoading();

    void onAllRequestsCompleted();
}
