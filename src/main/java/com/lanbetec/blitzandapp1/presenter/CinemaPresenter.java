/*
 * Loads nearby cinemas for the signed-in member and removes favourite cinemas as a batch, telling
 * the view once the whole batch has finished. loadCinemas sends longitude, latitude and the member
 * number, and shows the list only when the body's own status code is 200. removeFavoriteCinemas
 * keeps the ids still outstanding in a map shared by their callbacks and calls
 * onAllRequestsCompleted when that map empties.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.contract.CinemaView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.CinemasResponse;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter that lists cinemas and sends one favourite-removal request per cinema id. The requests from
 * removeFavoriteCinemas are added to subscriptions, and clearView calls subscriptions.clear() before clearing
 * the view reference.
 */
public class CinemaPresenter extends ViewReference<CinemaView> {

    private CinemaRepository cinemaService;
    private ProfileCache sessionManager;
    /**
     * clear() disposes every tracked request but leaves the container usable, so removals can be
     * started again after clearView.
     */
    CompositeDisposable subscriptions = new CompositeDisposable();

    public CinemaPresenter(CinemaRepository cinemaService, ProfileCache sessionManager) {
        this.cinemaService = cinemaService;
        this.sessionManager = sessionManager;
    }

    public void loadCinemas(String longitude, String latitude) {
        cinemaService.loadCinemas(new DisposableObserver<Response<CinemasResponse>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
                }
            }

            @Override
            public void onNext(Response<CinemasResponse> response) {
                if (getView() != null) {
                    if (response.code() == 200) {
                        BaseResponse baseResponse = response.body();
                        if (baseResponse != null) {
                            // A 200 HTTP reply whose body status is not 200 goes to showMessage,
                            // with "Internal Server Error" when the body has no message.
                            if (baseResponse.getStatus_code() == 200 && response.body() != null) {
                                getView().showCinemas(response.body().getData());
                            } else {
                                String replyMessage = baseResponse.getMessage() == null ? "Internal Server Error" : baseResponse.getMessage();
                                getView().showMessage(replyMessage);
                            }
                        }
                    } else {
                        // Every non-200 code, 500 included, goes to showError; unlike the removal
                        // requests, token expiry is not checked here.
                        String replyMessage;
                        try {
                            replyMessage = Utils.getErrorResponse(response.errorBody().string(), response.message());
                        } catch (Exception e) {
                            e.printStackTrace();

                            replyMessage = "";
                        }

                        getView().showError(replyMessage, response.code());
                    }
                }
            }
        }, longitude, latitude, sessionManager.getProfile().getMemberData().getMemberNo());
    }

    @Override
    public void clearView() {
        // Pending removal requests are disposed first, so a disposed observer gets no further
        // callbacks after the view is released.
        subscriptions.clear();
        super.clearView();
    }

    public void removeFavoriteCinemas(List<String> cinemaIds) {
        // Read once, before the loop, and used by each request. An empty list starts no request
        // and never calls onAllRequestsCompleted.
        String memberNo = sessionManager.getProfile().getMemberData().getMemberNo();

        // Tracks ids still waiting for onComplete(), with each id as both key and value. Duplicate ids
        // collapse into one entry, so the first onComplete() for that id removes it.
        HashMap<String, String> pending = new HashMap<>();

        for (String id : cinemaIds) {
            pending.put(id, id);
            // Each id is put into pending before its request starts, so the completion of that
            // request finds an entry to remove.
            Disposable sub = cinemaService.removeFavoriteCinema(new DisposableObserver<Response<BaseResponse>>() {
                @Override
                public void onComplete() {
                    if (pending.get(id) != null) {
                        pending.remove(id);
                    }

                    // Notify the view once every request has completed
                    if (pending.isEmpty()) getView().onAllRequestsCompleted();
                }

                @Override
                public void onError(Throwable error) {
                    // A failed request counts as finished too, so one error does not keep the
                    // batch from completing.
                    onComplete();
                }

                @Override
                public void onNext(Response<BaseResponse> response) {
                    if (getView() != null) {
                        // Only a 500 reply is reported; any other code is ignored here, and the
                        // request simply counts as complete.
                        if (response.code() == 500){
                            try {
                                String errorResp = Utils.getErrorResponse(response.errorBody().string(), response.message());
                                if (errorResp.equals("Token has expired and can no longer be refreshed")) {
                                    getView().onTokenExpired();
                                } else {
                                    getView().showError(errorResp, response.code());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }, memberNo, id);

            subscriptions.add(sub);
        }
    }
}
