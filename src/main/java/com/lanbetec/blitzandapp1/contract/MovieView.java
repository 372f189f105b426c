/*
 * Callbacks for a movie list screen: list display, a loading indicator and a notice that a movie
 * was updated.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;

import java.util.List;

public interface MovieView extends BaseView {

    void showMovies(List<MovieResponse.MovieData> movieList);

    void showLoading();

    void hideLoading();

    void onMovieUpdated();
}
