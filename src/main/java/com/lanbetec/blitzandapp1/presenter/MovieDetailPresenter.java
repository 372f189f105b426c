/*
 * Presents a movie detail screen by fetching the movie, then its reviews and watched data, and by
 * sending add-favorite, remove-favorite, post, update and delete review requests through
 * MovieRepository. Each outcome is passed to the attached MovieDetailView. Each public method
 * reads member data from ProfileCache at call time, starts one repository call and supplies
 * callbacks that check getView() first, so a result arriving while no view is attached is dropped.
 * Write requests split non-200 responses into 500, which is checked for the expired-token text,
 * and all other codes; the load methods send every non-200 code straight to showError. Errors
 * raised by the call itself go to showMessage, and loadMovieDetail chains into getReviews, so
 * reviews load only after the detail succeeds.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.text.TextUtils;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.MovieDetailView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieReviewsResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieWatchedResponse;
import com.lanbetec.blitzandapp1.interactor.MovieRepository;
import com.lanbetec.blitzandapp1.model.MovieModel;
import com.lanbetec.blitzandapp1.model.dummy.ReviewItem;
import com.lanbetec.blitzandapp1.model.profile.ProfileModel;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import retrofit2.Response;

public class MovieDetailPresenter extends ViewReference<MovieDetailView> {
    /**
     * Runs every request made here; each load method takes either separate success, error and
     * completion callbacks or a DisposableObserver, followed by the request arguments.
     */
    private MovieRepository movieRepository;
    /**
     * Source of the logged-in profile; member number, name and picture are read from it on every
     * call rather than stored in this presenter.
     */
    private ProfileCache sessionManager;

    public MovieDetailPresenter(MovieRepository moviesRepository, ProfileCache sessionManager){
        this.movieRepository = moviesRepository;
        this.sessionManager = sessionManager;
    }

    /**
     * Hands the view the currently cached profile; it can be null, which is why the other methods
     * guard each step of the chain.
     */
    public ProfileModel getProfile() {
        return sessionManager.getProfile();
    }

    public void toggleWatchlist(String movieCode) {
        // Stays empty when there is no cache, profile, member data or non-empty member number, and
        // the request is then still sent with an empty member number.
        String memberNo = "";
        if (sessionManager != null && sessionManager.getProfile() != null && sessionManager.getProfile().getMemberData() != null && !TextUtils.isEmpty(sessionManager.getProfile().getMemberData().getMemberNo()))
            memberNo = sessionManager.getProfile().getMemberData().getMemberNo();
        // On 200 the view is notified through onReviewRemoved; the completion callback does
        // nothing.
        movieRepository.loadAddFavorite(baseResponse -> {
            if (getView() == null) return;
            if (baseResponse.code() == 200) {
                getView().onReviewRemoved();
            } else if (baseResponse.code() == 500) {
                try {
                    // If reading the error body or building the message throws, only the stack
                    // trace is printed and the view gets no callback for this 500.
                    String message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                    // A 500 with this message means the session can no longer be refreshed
                    if (message.equals("Token has expired and can no longer be refreshed"))
                        getView().onTokenExpired();
                    else
                        getView().showError(message, baseResponse.code());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Starts empty so showError still runs when the body cannot be read; for example,
                // a 404 with an unreadable body ends as showError("", 404).
                String message = "";
                try {
                    message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showError(message, baseResponse.code());
            }
        }, throwable -> {
            // Only failures of the call itself land here, without an HTTP code, so they use
            // showMessage with the throwable's text instead of showError.
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {

        }, memberNo, movieCode);
    }

    public void getReviews(String movieCode) {
        String memberNo = "";
        if (sessionManager != null && sessionManager.getProfile() != null && sessionManager.getProfile().getMemberData() != null && !TextUtils.isEmpty(sessionManager.getProfile().getMemberData().getMemberNo()))
            memberNo = sessionManager.getProfile().getMemberData().getMemberNo();
        // The two result handlers run independently, the first for the reviews response and the
        // second for the watched response, so one part can show data while the other shows an
        // error.
        movieRepository.loadReviewsAndWatched(reviewsResponse -> {
            if (getView() == null) return;
            // Stays null only on 200 and serves just as a flag choosing between showReviews and
            // showError.
            Response<MovieReviewsResponse> response = null;
            List<ReviewItem> dataList = null;
            if (reviewsResponse.code() == 200) {
                dataList = reviewsResponse.body().getData();
            } else {
                response = reviewsResponse;
            }
            if (response == null) {
                getView().showReviews(dataList);
            } else {
                String message = "";
                try {
                    message = Utils.getErrorResponse(reviewsResponse.errorBody().string(), reviewsResponse.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showError(message, reviewsResponse.code());
            }
        }, watchedResponse -> {
            if (getView() == null) return;
            Response<MovieWatchedResponse> response = null;
            MovieWatchedResponse watchedResponse1 = null;
            // On 200 the whole watched response body is handed to the view, not only a data field.
            if (watchedResponse.code() == 200) {
                watchedResponse1 = watchedResponse.body();
            } else {
                response = watchedResponse;
            }
            if (response == null) {
                getView().showWatched(watchedResponse1);
            } else {
                String message = "";
                try {
                    message = Utils.getErrorResponse(watchedResponse.errorBody().string(), watchedResponse.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showError(message, watchedResponse.code());
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {
        }, memberNo, movieCode);
    }

    /**
     * Uses the same empty-member-number fallback as the other load methods.
     */
    public void loadMovieDetail(String movieCode) {
        String memberNo = "";
        if (sessionManager != null && sessionManager.getProfile() != null && sessionManager.getProfile().getMemberData() != null && !TextUtils.isEmpty(sessionManager.getProfile().getMemberData().getMemberNo()))
            memberNo = sessionManager.getProfile().getMemberData().getMemberNo();
        movieRepository.loadMovieDetails(moviesResponse -> {
            if (getView() == null) return;
            Response<MovieDetailResponse> response = null;
            MovieModel model = null;
            // Only 200 counts as success; any other code, including other 2xx codes, takes the
            // error branch.
            if (moviesResponse.code() == 200) {
                model = moviesResponse.body().getData();
            } else {
                response = moviesResponse;
            }
            if (response == null) {
                getView().showMovie(model);
                // Reviews and watched state are requested only after the detail is shown, so a
                // failed detail load never triggers them.
                getReviews(movieCode);
            } else {
                String message = "";
                try {
                    message = Utils.getErrorResponse(moviesResponse.errorBody().string(), moviesResponse.message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getView().showError(message, moviesResponse.code());
            }
        }, throwable -> {
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }
        }, () -> {
        }, memberNo, movieCode);
    }

    /**
     * currentReview only selects the call: null posts a new review and non-null updates one, and
     * its fields are never read, so rating and content always come from the parameters.
     */
    public void submitReview(ReviewItem currentReview, String movieCode, int rating, String content) {
        // All three stay empty unless a member number exists, because name and picture are read
        // only inside the same check.
        String memberNo = "", memberName = "", profilePic = "";
        if (sessionManager != null && sessionManager.getProfile() != null && sessionManager.getProfile().getMemberData() != null && !TextUtils.isEmpty(sessionManager.getProfile().getMemberData().getMemberNo())) {
            memberNo = sessionManager.getProfile().getMemberData().getMemberNo();
            memberName = sessionManager.getProfile().getMemberData().getMemberName();
            profilePic = sessionManager.getProfile().getMemberData().getProfile_pic();
        }
        if (currentReview == null) {
            movieRepository.loadPostReview(reviewResponse -> {
                if (getView() == null) return;
                if (reviewResponse.code() == 200) {
                    getView().onReviewSubmitted();
                } else if (reviewResponse.code() == 500) {
                    try {
                        String message = Utils.getErrorResponse(reviewResponse.errorBody().string(), reviewResponse.message());
                        // Exact string match: any other 500 message, including one differing only
                        // in case, goes to showError.
                        if (message.equals("Token has expired and can no longer be refreshed"))
                            getView().onTokenExpired();
                        else
                            getView().showError(message, reviewResponse.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(reviewResponse.errorBody().string(), reviewResponse.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(message, reviewResponse.code());
                }
            }, throwable -> {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }, () -> {

            }, memberNo, movieCode, memberName, profilePic, rating, content);
        } else {
            // The update path has the same 200, 500 and other-code handling as the post path and
            // reports success through the same onReviewSubmitted.
            movieRepository.loadUpdateReview(baseResponse -> {
                if (getView() == null) return;
                if (baseResponse.code() == 200) {
                    getView().onReviewSubmitted();
                } else if (baseResponse.code() == 500) {
                    try {
                        String message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                        if (message.equals("Token has expired and can no longer be refreshed"))
                            getView().onTokenExpired();
                        else
                            getView().showError(message, baseResponse.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(message, baseResponse.code());
                }
            }, throwable -> {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }, () -> {
            }, memberNo, movieCode, memberName, profilePic, rating, content);
        }
    }

    /**
     * Builds an explicit DisposableObserver instead of lambdas; the member number is read directly
     * from the cached profile's member data when the request is built.
     */
    public void deleteReview(String reviewNo) {
        movieRepository.loadDeleteReview(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> baseResponse) {
                if (getView() == null) return;
                if (baseResponse.code() == 200) {
                    // A 200 tells the view the review was deleted; non-200 codes follow the same
                    // 500 and other-code split as the write methods above.
                    getView().onReviewDeleted();
                } else if (baseResponse.code() == 500) {
                    try {
                        String message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                        if (message.equals("Token has expired and can no longer be refreshed"))
                            getView().onTokenExpired();
                        else
                            getView().showError(message, baseResponse.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(message, baseResponse.code());
                }
            }

            @Override
            public void onComplete() {

            }
        }, sessionManager.getProfile().getMemberData().getMemberNo(), reviewNo);
    }

    /**
     * On 200 the view is notified through onWatchedRemoved.
     */
    public void removeFavoriteMovie(String movieId) {
        // Read directly from the profile's member data before the request is built.
        String memberNo = sessionManager.getProfile().getMemberData().getMemberNo();
        movieRepository.loadRemoveFavorite(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> baseResponse) {
                if (getView() == null) return;
                if (baseResponse.code() == 200) {
                    getView().onWatchedRemoved();
                } else if (baseResponse.code() == 500) {
                    try {
                        String message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                        if (message.equals("Token has expired and can no longer be refreshed"))
                            getView().onTokenExpired();
                        else
                            getView().showError(message, baseResponse.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String message = "";
                    try {
                        message = Utils.getErrorResponse(baseResponse.errorBody().string(), baseResponse.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(message, baseResponse.code());
                }
            }

            @Override
            public void onComplete() {

            }
        }, memberNo, movieId);
    }
}
