/*
 * Stores the given CinemaDetailPresenter in a CinemaDetailFragment's presenter field as is, with
 * no check.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.CinemaDetailPresenter;

public final class CinemaDetailFragmentInjector {
    public static void injectCinemaDetailDependency(CinemaDetailFragment cinemaDetailFragment, CinemaDetailPresenter presenter){
        cinemaDetailFragment.presenter = presenter;
    }
}
