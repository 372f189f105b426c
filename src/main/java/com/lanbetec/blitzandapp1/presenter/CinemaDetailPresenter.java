/*
 * Loads one cinema's details and adds or removes that cinema as a favorite for the logged-in
 * member, reporting each outcome to the attached CinemaSelectView. Each request method reads the
 * member number from the shared ProfileCache, starts a CinemaRepository call and handles the
 * Retrofit Response in a DisposableObserver. A 200 with a body leads to a success callback. A 500
 * whose parsed error text is the token-expired message calls onTokenExpired, other codes go to
 * showErrorResponse, and stream errors go to showError. Every callback checks getView() first, so
 * nothing reaches the view while it returns null.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.CinemaSelectView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemaDetailResponse;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.Response;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class CinemaDetailPresenter extends ViewReference<CinemaSelectView> {
    private CinemaRepository cinemaRepository;
    /**
     * Holds the subscriptions that clearView cancels; loadCinemaDetails adds its own observer and
     * removeFavoriteCinema adds what the repository returns.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The member number sent with each request is read from this cache at call time, not stored in
     * the presenter.
     */
    ProfileCache userSession;

    public CinemaDetailPresenter(CinemaRepository cinemaRepository, ProfileCache userSession) {
        this.cinemaRepository = cinemaRepository;
        this.userSession = userSession;
    }

    @Override
    public void clearView() {
        // Clearing before super.clearView stops pending callbacks for the tracked requests;
        // CompositeDisposable.clear, unlike dispose, leaves the container usable for requests made
        // after a view is attached again.
        disposables.clear();
        super.clearView();
    }

    /**
     * Unlike the other methods, this one tolerates a missing profile or member data. In that case
     * memberNo stays null and is passed to fetchCinemaDetail as it is.
     */
    public void loadCinemaDetails(String cinemaId, String longitude, String latitude) {
        String memberNo = null;
        if (userSession.getProfile() != null) {
            if (userSession.getProfile().getMemberData() != null) {
                memberNo = userSession.getProfile().getMemberData().getMemberNo();
            }
        }

        // subscribeOn runs the request on the io scheduler, and observeOn delivers onNext and
        // onError on the Android main thread, where the view may be touched.
        Observable<Response<CinemaDetailResponse>> observable = cinemaRepository.fetchCinemaDetail(memberNo, cinemaId, longitude, latitude)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Built as a DisposableObserver so that the observer itself can be stored in disposables
        // and cancelled by clearView.
        DisposableObserver<Response<CinemaDetailResponse>> observer = new DisposableObserver<Response<CinemaDetailResponse>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers failures with no HTTP response at all, such as a dropped
                        // connection, and only the exception message is shown.
                        if (getView() != null) {
                            getView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Response<CinemaDetailResponse> cinemaDetailModelResult) {
                        if (getView() != null) {
                            if (cinemaDetailModelResult.code() == 200) {
                                // A 200 with a null body() shows nothing and reports no error.
                                if (cinemaDetailModelResult.body() != null) {
                                    getView().showCinemaDetail(cinemaDetailModelResult.body().getData());
                                }
                            } else {
                                // For a 500, the raw error body and the HTTP status message go to
                                // Utils.getErrorResponse, and the result must match the
                                // token-expired text exactly, case and wording included, to count
                                // as an expired session.
                                if (cinemaDetailModelResult.code() == 500) {
                                    // If reading or parsing the error body throws, the exception
                                    // is only printed and the view gets no call at all for this
                                    // 500.
                                    try {
                                        String message = Utils.getErrorResponse(cinemaDetailModelResult.errorBody().string(), cinemaDetailModelResult.message());
                                        if (message.equals("Token has expired and can no longer be refreshed")) {
                                            getView().onTokenExpired();
                                        } else {
                                            getView().showErrorResponse(message, cinemaDetailModelResult.code());
                                        }
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                } else {
                                    // Any other code, such as 404 or 401, reaches
                                    // showErrorResponse; if parsing fails the message stays empty
                                    // but the code is still passed.
                                    String message = "";
                                    try {
                                        message = Utils.getErrorResponse(cinemaDetailModelResult.errorBody().string(), cinemaDetailModelResult.message());
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                    getView().showErrorResponse(message, cinemaDetailModelResult.code());
                                }
                            }
                        }
                    }
                };
        observable.subscribeWith(observer);
        // The same observer is passed to subscribeWith and then added to disposables.
        disposables.add(observer);
    }

    /**
     * cinemaId comes from the caller, while the member number is read from the cache. Both go to
     * removeFavoriteCinema. A missing profile or member data throws
     * NullPointerException before the request.
     */
    public void removeFavoriteCinema(String cinemaId) {
        String memberNo = userSession.getProfile().getMemberData().getMemberNo();
        DisposableObserver<Response<BaseResponse>> observer = new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> confirmationResponse) {
                if (getView() != null) {
                    // Success needs code 200 and a non-null body; nothing inside the body is
                    // inspected before onFavoriteRemoved is called.
                    if (confirmationResponse.code() == 200) {
                        if (confirmationResponse.body() != null) {
                            getView().onFavoriteRemoved();
                        }
                    } else {
                        // The 500 and other-code handling is the same as in loadCinemaDetails,
                        // including the silent case when the error body cannot be parsed.
                        if (confirmationResponse.code() == 500) {
                            try {
                                String message = Utils.getErrorResponse(confirmationResponse.errorBody().string(), confirmationResponse.message());
                                if (message.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showErrorResponse(message, confirmationResponse.code());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(confirmationResponse.errorBody().string(), confirmationResponse.message());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            getView().showErrorResponse(message, confirmationResponse.code());
                        }
                    }
                }
            }
        };

        // The value returned by removeFavoriteCinema is kept in disposables, so clearView covers this
        // request.
        disposables.add(cinemaRepository.removeFavoriteCinema(observer, memberNo, cinemaId));
    }

    /**
     * Needs a cached profile with member data, as removeFavoriteCinema does. The value returned by
     * addFavoriteCinema is not kept.
     */
    public void addFavoriteCinema(String cinemaId) {
        DisposableObserver<Response<BaseResponse>> observer = new DisposableObserver<Response<BaseResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> cinemaPreferenceModelResult) {
                if (getView() != null) {
                    // A 200 with a non-null body calls onPreferenceSaved without checking any
                    // status field in the body.
                    if (cinemaPreferenceModelResult.code() == 200) {
                        if (cinemaPreferenceModelResult.body() != null) {
                            getView().onPreferenceSaved();
                        }
                    } else {
                        if (cinemaPreferenceModelResult.code() == 500) {
                            try {
                                String message = Utils.getErrorResponse(cinemaPreferenceModelResult.errorBody().string(), cinemaPreferenceModelResult.message());
                                if (message.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showErrorResponse(message, cinemaPreferenceModelResult.code());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            String message = "";
                            try {
                                message = Utils.getErrorResponse(cinemaPreferenceModelResult.errorBody().string(), cinemaPreferenceModelResult.message());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            getView().showErrorResponse(message, cinemaPreferenceModelResult.code());
                        }
                    }
                }
            }
        };

        // The member number chain is evaluated as an argument, so a missing profile throws after
        // the observer is built but before addFavoriteCinema is called.
        cinemaRepository.addFavoriteCinema(observer, userSession.getProfile().getMemberData().getMemberNo(), cinemaId);
    }
}
