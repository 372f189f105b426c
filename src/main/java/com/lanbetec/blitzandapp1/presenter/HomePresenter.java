/*
 * Drives the home screen. Each load method starts one repository request and passes it an observer
 * or a set of lambdas, and every callback first checks that a view is attached before it forwards
 * anything. A 200 response hands the body's data to a matching view method. Any other status turns
 * the error body into text through Utils.getErrorResponse and calls showError with the status
 * code, and errors that reach onError show the throwable's message. The favourite add and remove
 * calls also treat 500 specially, mapping the expired-token message to onTokenExpired, and member
 * numbers are read from the shared ProfileCache.
 */
package com.lanbetec.blitzandapp1.presenter;

import android.location.Location;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.HomeView;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.BannerService;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.MovieRepository;
import com.lanbetec.blitzandapp1.interactor.NotificationRepository;
import com.lanbetec.blitzandapp1.interactor.PromotionRepository;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.BannerResponse;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.PromotionNewsResponse;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class HomePresenter extends ViewReference<HomeView> {
    private MovieRepository movieRepository;
    /**
     * Holds the logged-in profile that supplies the member number. loadNowShowing and
     * loadNotificationCount send "" when getProfile() is null, while the favourite calls read it
     * directly and so need a profile to be present.
     */
    private ProfileCache userSession;
    private BannerService bannerRepository;
    private PromotionRepository promotionRepository;
    private LocationRepository locationRepository;
    private NotificationRepository notificationRepository;

    public HomePresenter(BannerService bannerRepository, MovieRepository movieRepository, PromotionRepository promotionRepository, LocationRepository locationRepository, NotificationRepository notificationRepository, ProfileCache userSession) {
        this.bannerRepository = bannerRepository;
        this.movieRepository = movieRepository;
        this.promotionRepository = promotionRepository;
        this.locationRepository = locationRepository;
        this.notificationRepository = notificationRepository;
        this.userSession = userSession;
    }

    @Override
    public void clearView() {
        // The view is cleared before the repositories' disposables. Every callback below checks
        // getView() for null, so a result that still arrives with no view attached is dropped
        // instead of touching a detached screen.
        super.clearView();
        bannerRepository.clearDisposables();
        movieRepository.clearDisposables();
        promotionRepository.clearDisposables();
        locationRepository.clearDisposables();
    }

    /**
     * Adds a movie to the member's favourites. The member number is read from the cached profile
     * when the request is built, so a profile with member data must already be loaded. A 200 is
     * treated as success without looking at the body.
     */
    public void addFavoriteMovie(String movieId) {
        movieRepository.loadAddFavorite(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures that reach onError() show only the throwable's message, not a status-based
                // error.
                if (getView() != null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<BaseResponse> response) {
                if (getView() != null) {
                    // Only 200 and 500 get dedicated handling. Every other value of code() goes to
                    // the generic branch with code() passed to showError.
                    if (response.code() == 200) {
                        // Success of the add is reported through onLoadMoviesSuccess, so the
                        // view's handler for that callback is what refreshes the screen
                        // afterwards.
                        getView().onLoadMoviesSuccess();
                    } else if (response.code() == 500) {
                        // showError sits inside this try, so if reading errorBody() or parsing it
                        // throws, the view gets no callback at all for this 500; the generic
                        // branch below behaves differently.
                        try {
                            String errorMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            // an expired session is reported by the server as a 500 with this message
                            if (errorMessage.equals("Token has expired and can no longer be refreshed"))
                                getView().onTokenExpired();
                            else
                                getView().showError(errorMessage, response.code());
                        } catch (Exception e) {
                            // The exception is only printed; the observer keeps running and the
                            // view receives nothing.
                            e.printStackTrace();
                        }
                    } else {
                        // Starts empty so an unreadable error body still produces a call. A 404
                        // whose body cannot be read ends as showError("", 404).
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorMessage, response.code());
                    }
                }
            }
        }, userSession.getProfile().getMemberData().getMemberNo(), movieId);
    }

    /**
     * Loads the banners with no member number, following the same 200, error-body and onError
     * split as the other loads.
     */
    public void loadBanners() {
        bannerRepository.loadBanners(new DisposableObserver<Response<BannerResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<BannerResponse> bannerResponseResult) {
                // A 200 with a null body() shows nothing and reports no error.
                if (getView() != null) {
                    if (bannerResponseResult.code() == 200) {
                        if (bannerResponseResult.body() != null)
                            getView().showBanners(bannerResponseResult.body().getData());
                    } else {
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(bannerResponseResult.errorBody().string(), bannerResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The status code goes with the message so the view can tell, for example,
                        // a 401 from a 404.
                        getView().showError(errorMessage, bannerResponseResult.code());
                    }
                }
            }
        });
    }

    /**
     * Returns whatever the location repository holds as recent locations. It runs synchronously,
     * makes no request here and does not check for a view.
     */
    public List<LocationResponse.LocationData> getLocations() {
        return locationRepository.getRecentLocations();
    }

    /**
     * Requests cinema locations for the given position, which may be null. The three lambdas take
     * the roles of next, error and complete, in that order, and the position is passed last.
     */
    public void loadNearbyCinemas(Location location) {
        locationRepository.loadLocationFor(result -> {
            if (getView() != null) {
                if (result.code() == 200) {
                    if (result.body() != null) {
                        // The data is copied into a new ArrayList, so the view gets a list
                        // separate from the response body's. The flag is true only when a device
                        // location was supplied, letting the view tell nearby results from results
                        // requested without a location.
                        getView().showLocations(new ArrayList<>(result.body().getData()), location != null);
                    }
                } else {
                    String errorMessage = "";
                    try {
                        errorMessage = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getView().showError(errorMessage, result.code());
                }
            }
        }, exp -> {
            // The error lambda mirrors onError in the observers: only the throwable's message is
            // shown.
            if (getView() != null)
                getView().showMessage(exp.getMessage());
        }, () -> {

        }, location);
    }

    /**
     * Fetches one movie by its code and passes the body's data to showMovieDetail. A 200 with no
     * body shows nothing.
     */
    public void loadMovieDetail(String movieCode) {
        movieRepository.loadMovie(new DisposableObserver<Response<MovieResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<MovieResponse> movieResponseResult) {
                if (getView() != null) {
                    if (movieResponseResult.code() == 200) {
                        if (movieResponseResult.body() != null) {
                            getView().showMovieDetail(movieResponseResult.body().getData());
                        }
                    } else {
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(movieResponseResult.errorBody().string(), movieResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorMessage, movieResponseResult.code());
                    }
                }
            }
        }, movieCode);
    }

    /**
     * Loads the now-showing list. With no cached profile, an empty member number is sent, so the
     * request is still made for a guest.
     */
    public void loadNowShowing() {
        movieRepository.loadMovieByAlias(new DisposableObserver<Response<MovieResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<MovieResponse> movieResponseResult) {
                if (getView() != null) {
                    if (movieResponseResult.code() == 200) {
                        if (movieResponseResult.body() != null)
                            getView().showNowShowing(movieResponseResult.body().getData());
                    } else {
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(movieResponseResult.errorBody().string(), movieResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorMessage, movieResponseResult.code());
                    }
                }
            }
        }, userSession.getProfile() != null ? userSession.getProfile().getMemberData().getMemberNo() : "");
    }

    /**
     * Loads the promotion list through loadPromotions. loadPromotionNews further down uses the
     * same response type but calls loadLatestPromotions and shows its results through
     * showPromotionNews instead.
     */
    public void loadPromotions() {
        promotionRepository.loadPromotions(new DisposableObserver<Response<PromotionNewsResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<PromotionNewsResponse> promotionNewsResponseResult) {
                if (getView() != null) {
                    if (promotionNewsResponseResult.code() == 200) {
                        if (promotionNewsResponseResult.body() != null)
                            getView().showPromotions(promotionNewsResponseResult.body().getData());
                    } else {
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(promotionNewsResponseResult.errorBody().string(), promotionNewsResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorMessage, promotionNewsResponseResult.code());
                    }
                }
            }
        });
    }

    /**
     * Asks for the member's notification count, sending "" when no profile is cached, and turns
     * the count into a show-or-hide flag for the badge.
     */
    public void loadNotificationCount() {
        notificationRepository.loadNotificationCount(new DisposableObserver<Response<NotificationCountResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (getView() != null)
                    getView().showMessage(throwable.getMessage());
            }

            @Override
            public void onNext(Response<NotificationCountResponse> responseResult) {
                if (getView() != null) {
                    if (responseResult.code() == 200) {
                        // Only body() is null-checked; getData() is used directly. The badge shows
                        // for any count above zero, so 0 hides it and 3 shows it.
                        if (responseResult.body() != null)
                            getView().showNotificationBadge(responseResult.body().getData().getCount() > 0);
                    } else {
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(responseResult.errorBody().string(), responseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The same empty-message fallback as the other loads applies here, so a
                        // failed count request still reports its status code.
                        getView().showError(errorMessage, responseResult.code());
                    }
                }
            }
        }, userSession.getProfile() != null ? userSession.getProfile().getMemberData().getMemberNo() : "");
    }

    /**
     * Loads the latest promotions and sends the results to showPromotionNews. Status handling
     * matches loadPromotions.
     */
    public void loadPromotionNews() {
        promotionRepository.loadLatestPromotions(new DisposableObserver<Response<PromotionNewsResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<PromotionNewsResponse> promotionNewsResponseResult) {
                if (getView() != null) {
                    if (promotionNewsResponseResult.code() == 200) {
                        if (promotionNewsResponseResult.body() != null)
                            getView().showPromotionNews(promotionNewsResponseResult.body().getData());
                    } else {
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(promotionNewsResponseResult.errorBody().string(), promotionNewsResponseResult.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorMessage, promotionNewsResponseResult.code());
                    }
                }
            }
        });
    }

    /**
     * Removes a movie from the favourites. The member number is read before the request is built,
     * so a loaded profile with member data is required, exactly as in addFavoriteMovie.
     */
    public void removeFavoriteMovie(String movieId) {
        String memberNo = userSession.getProfile().getMemberData().getMemberNo();
        movieRepository.loadRemoveFavorite(new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null)
                    getView().showMessage(e.getMessage());
            }

            @Override
            public void onNext(Response<BaseResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        // Any 200 counts as a successful removal; the body is not read.
                        getView().onRemoveMovieSuccess();
                    } else if (response.code() == 500) {
                        try {
                            String errorMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                            // The same server text as in addFavoriteMovie marks an expired
                            // session. Any other 500 message goes to showError with code 500.
                            if (errorMessage.equals("Token has expired and can no longer be refreshed"))
                                getView().onTokenExpired();
                            else
                                getView().showError(errorMessage, response.code());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An unreadable error body leaves the message empty, so for example a 403
                        // becomes showError("", 403).
                        String errorMessage = "";
                        try {
                            errorMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getView().showError(errorMessage, response.code());
                    }
                }
            }
        }, memberNo, movieId);
    }
}
