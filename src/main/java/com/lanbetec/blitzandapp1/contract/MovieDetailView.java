/*
 * Callbacks for a movie detail screen: the movie, its reviews and watched state, review submit and
 * delete results, sharing, and loading states.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.MovieWatchedResponse;
import com.lanbetec.blitzandapp1.model.MovieModel;
import com.lanbetec.blitzandapp1.model.dummy.ReviewItem;

import java.util.List;

public interface MovieDetailView extends BaseView {

    /**
     * showMovieDetail and showMovie take the same MovieModel, and showMovieWatched and showWatched
     * the same MovieWatchedResponse, so callers choose between them by name only.
     */
    void showMovieDetail(MovieModel movie);

    void showEmptyReviews();

    void showReviews(List<ReviewItem> reviews);

    void showMovieWatched(MovieWatchedResponse movieWatched);

    void onShare();

    void showLoading();

    void hideLoading();

    void showError();

    void showMovie(MovieModel movie);

    void onReviewRemoved();

    void showWatched(MovieWatchedResponse movieWatched);

    void onReviewSubmitted();

    void onReviewDeleted();

    void onWatchedRemoved();
}
