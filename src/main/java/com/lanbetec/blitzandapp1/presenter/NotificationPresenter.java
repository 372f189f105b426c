/*
 * Lists, deletes and marks read the current member's notifications through NotificationRepository
 * and reports each outcome to a NotificationView. Each call identifies the member by the number in
 * the session profile, or by an empty string when no profile is loaded. Single-item operations
 * signal success from onNext on a 200. The bulk delete collects failures in a per-request flag and
 * signals success only from onComplete. A 500 carrying the token-expiry text becomes
 * onSessionExpired() in the delete and mark-read paths; listing reports every non-200 through
 * showError.
 */
package com.lanbetec.blitzandapp1.presenter;

import com.lanbetec.blitzandapp1.base.ViewReference;
import com.lanbetec.blitzandapp1.contract.NotificationView;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationResponse;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.interactor.NotificationRepository;
import com.lanbetec.blitzandapp1.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

import retrofit2.Response;

public class NotificationPresenter extends ViewReference<NotificationView> {
    private NotificationRepository notificationRepository;
    private ProfileCache session;

    public NotificationPresenter(NotificationRepository notificationRepository, ProfileCache session) {
        this.notificationRepository = notificationRepository;
        this.session = session;
    }

    /**
     * Deletes several notifications in one request. Success is signalled from onComplete(), not from the
     * response handler.
     */
    public void deleteNotifications(List<String> messages) {
        notificationRepository.loadNotificationActions(new DisposableObserver<Response<BaseResponse>>() {

            // Belongs to this observer instance, so every deleteNotifications call starts with it
            // false.
            private boolean failed;

            @Override
            public void onComplete() {
                // Under the RxJava contract onComplete never follows onError, so a transport
                // failure never reports deletion. If the view was detached during onNext, failed
                // stays false and success can still be reported to a view attached by now.
                if (!failed && getView() != null) {
                    getView().onNotificationsDeleted();
                }
            }

            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> result) {
                if (getView() == null) return;
                // Only failures are handled here. A 200 does nothing, leaving success to onComplete()
                // above.
                if (result.code() != 200) {
                    failed = true;
                    // For example, a 500 with the token-expiry text calls onSessionExpired(), a
                    // 500 with any other text calls showError(text, 500), and a 404 calls
                    // showError(text, 404).
                    if(result.code() == 500) {
                        try {
                            String errorResponse = Utils.getErrorResponse(result.errorBody().string(), result.message());
                            if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                                getView().onSessionExpired();
                            } else {
                                getView().showError(errorResponse, result.code());
                            }
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        String message = "";
                        try{
                            message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        } catch(Exception e){
                            e.printStackTrace();
                        }
                        getView().showError(message, result.code());
                    }
                }
            }
        }, session.getProfile() != null ? session.getProfile().getMemberData().getMemberNo() : "", messages);
    }

    /**
     * Unlike the bulk delete, success is reported straight from onNext on a 200, and onComplete
     * does nothing.
     */
    public void deleteNotification(String message) {
        notificationRepository.loadNotificationAction(new DisposableObserver<Response<BaseResponse>>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> result) {
                if (getView() == null) return;
                if (result.code() == 200) {
                    getView().onNotificationDeleted();
                } else if(result.code() == 500) {
                    try {
                        String errorResponse = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                            getView().onSessionExpired();
                        } else {
                            getView().showError(errorResponse, result.code());
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    String message = "";
                    try{
                        message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    getView().showError(message, result.code());
                }
            }
        }, session.getProfile() != null ? session.getProfile().getMemberData().getMemberNo() : "", message);
    }

    /**
     * There is no token-expiry branch here. A 500 goes to showError like any other non-200 code,
     * and a 200 with a null body shows nothing.
     */
    public void loadNotifications() {
        notificationRepository.loadNotifications(new DisposableObserver<Response<NotificationResponse>>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<NotificationResponse> result) {
                if (getView() == null) return;
                if (result.code() == 200) {
                    if (result.body() != null){

                        getView().showNotifications(result.body().getData());
                    }
                } else {
                    String message = "";
                    try{
                        message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    getView().showError(message, result.code());
                }
            }
        }, session.getProfile() != null ? session.getProfile().getMemberData().getMemberNo() : "");
    }

    /**
     * Marks the notification with the given id as read. A 200 calls onNotificationRead() whatever
     * the body contains.
     */
    public void markNotificationRead(String id) {
        notificationRepository.loadNotificationUpdate(new DisposableObserver<Response<BaseResponse>>() {

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                if(getView() != null) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onNext(Response<BaseResponse> result) {
                if (getView() == null) return;
                if (result.code() == 200) {
                    getView().onNotificationRead();
                } else if(result.code() == 500) {
                    try {
                        String errorResponse = Utils.getErrorResponse(result.errorBody().string(), result.message());
                        if(errorResponse.equals("Token has expired and can no longer be refreshed")){
                            getView().onSessionExpired();
                        } else {
                            getView().showError(errorResponse, result.code());
                        }
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                } else {
                    String message = "";
                    try{
                        message = Utils.getErrorResponse(result.errorBody().string(), result.message());
                    } catch(Exception e){
                        e.printStackTrace();
                    }
                    getView().showError(message, result.code());
                }
            }
        }, session.getProfile() != null ? session.getProfile().getMemberData().getMemberNo() : "", id);
    }
}
