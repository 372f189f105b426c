/*
 * Stores the given MovieDetailPresenter in a MovieDetailFragment's presenter field as is, without
 * any check.
 */
package com.lanbetec.blitzandapp1.fragment;

import com.lanbetec.blitzandapp1.presenter.MovieDetailPresenter;

public final class MovieDetailFragmentInjector {
    public static void injectMovieDetailDependency(MovieDetailFragment movieDetailFragment,
                                                   MovieDetailPresenter presenter){
        movieDetailFragment.presenter = presenter;
    }
}
