/*
 * Backs the member's cinema list screen. It looks up locations near a device position, loads
 * movies for a location or the now-showing list, and adds or removes favorite movies for the
 * signed-in member. Location requests go through LocationRepository as three lambdas (next, error,
 * complete). Movie and favorite requests go through MovieRepository as anonymous
 * DisposableObservers. ProfileCache supplies the member number sent with the movie and favorite
 * calls. Every callback checks getView() before touching the view, and clearView() drops the view
 * and asks both repositories to clear their subscriptions.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.location.Location;

import com.lanbetec.blitzandapp1.base.BaseActivity;
import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.CinemaListView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.MovieRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MemberPresenter extends ViewReference<CinemaListView> {
    /**
     * A MovieRepository; it serves the movie, now-showing and favorite requests below.
     */
    private MovieRepository cinemaRepository;
    private LocationRepository locationRepository;
    /**
     * Read on each request for the signed-in member's number. loadNowShowing copes with a missing
     * profile, but removeFavoriteMovie and addFavoriteMovie read the profile directly, so they
     * expect a signed-in member.
     */
    private ProfileCache session;

    public MemberPresenter(MovieRepository cinemaRepository, LocationRepository locationRepository, ProfileCache session) {
        this.cinemaRepository = cinemaRepository;
        this.locationRepository = locationRepository;
        this.session = session;
    }

    @Override
    public void clearView() {
        super.clearView();
        // Both repositories are cleared because this presenter subscribes through each of them.
        locationRepository.clearDisposables();
        cinemaRepository.clearDisposables();
    }

    /**
     * location may be null (see getLocation). It is forwarded as is, and the boolean given to
     * showNearbyCinemas tells the view whether a position was supplied.
     */
    public void loadNearbyCinemas(final Location location) {
        locationRepository.loadLocationFor(cinemasResponseResult -> {
            {
                if (getView() != null) {
                    // On a 200 the location list is copied into a new ArrayList before it reaches
                    // the view, so the view holds its own list object.
                    if (cinemasResponseResult.code() == 200) {
                        if (cinemasResponseResult.body() != null)
                            getView().showNearbyCinemas(new ArrayList<>(cinemasResponseResult.body().getData()), location != null);
                    } else {
                        // Left empty when the error body cannot be read or parsed; showError still
                        // receives the HTTP code.
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(cinemasResponseResult.errorBody().string(), cinemasResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, cinemasResponseResult.code());
                    }
                }
            }
        }, throwable -> {
            // Failures with no HTTP response at all reach the view as a plain message rather than
            // through showError with a code.
            if (getView() != null) {
                getView().showMessage(throwable.getMessage());
            }

        }, () -> {

        }, location);
    }

    /**
     * Loads the cities near the activity's last known location (none when it has no fix).
     */
    public void getLocation(BaseActivity activity) {
        loadNearbyCinemas(activity.getLocation());
    }

    public List<LocationResponse.LocationData> getLocations() {
        // Returned directly to the caller rather than sent through the view.
        return locationRepository.getRecentLocations();
    }

    /**
     * Loads the movies for one location id; a 200 reply with a body goes to showMovie.
     */
    public void loadMovie(String locationId) {
        cinemaRepository.loadMovie(new DisposableObserver<Response<MovieResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<MovieResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null)
                            getView().showMovie(response.body().getData());
                    } else {
                        // Any non-200 code falls back to showError, with empty text if the body
                        // cannot be read.
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }

            }
        }, locationId);

    }

    /**
     * Keyed by member number rather than location. With no profile an empty string is sent, so a
     * signed-out user still triggers the request.
     */
    public void loadNowShowing() {
        cinemaRepository.loadMovieByAlias(new DisposableObserver<Response<MovieResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<MovieResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        if (response.body() != null)
                            getView().showNowShowing(response.body().getData());
                    } else {
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }
            }
        }, session.getProfile() != null ? session.getProfile().getMemberData().getMemberNo() : "");
    }

    /**
     * The member number is read here, before the request is built, so this call requires a
     * signed-in profile.
     */
    public void removeFavoriteMovie(String movieId) {
        String memberNo = session.getProfile().getMemberData().getMemberNo();
        cinemaRepository.loadRemoveFavorite(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> response) {
                if (getView() != null) {
                    // A 200 is reported through showUpdateSuccess; the body is not read.
                    if (response.code() == 200) {
                        getView().showUpdateSuccess();
                    } else if (response.code() == 500) {
                        try {
                            String errorMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            if(errorMessage.equals("Token has expired and can no longer be refreshed"))
                            {
                                getView().showTokenExpired();
                            }else{
                                getView().showError(errorMessage, response.code());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Codes other than 200 and 500 go to showError, with empty text if the
                        // body cannot be read.
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }

            }
        }, memberNo, movieId);
    }

    /**
     * The member number is read from the profile while the arguments are built, so this call also
     * requires a signed-in profile.
     */
    public void addFavoriteMovie(String movieId) {
        cinemaRepository.loadAddFavorite(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null) {
                    getView().showMessage(throwable.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> response) {
                // 500 is handled like removeFavoriteMovie: the expired-refresh text leads to
                // showTokenExpired(), and a parse failure shows nothing.
                if (getView() != null) {
                    if (response.code() == 200) {
                        // A 200 is reported through showCancelSuccess.
                        getView().showCancelSuccess();
                    } else if(response.code() == 500)
                    {
                        try {
                            String errorMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            if(errorMessage.equals("Token has expired and can no longer be refreshed"))
                            {
                                getView().showTokenExpired();
                            }else{
                                getView().showError(errorMessage, response.code());
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                    }
                    else {
                        // Codes other than 200 and 500 go to showError, with empty text when the
                        // body cannot be read.
                        String errorResponse = "";
                        try {
                            errorResponse = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorResponse, response.code());
                    }
                }

            }
        }, session.getProfile().getMemberData().getMemberNo(), movieId);
    }
}
