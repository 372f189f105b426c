/*
 * Wraps NotificationApi calls that list notifications, delete one, mark one read and count unread
 * ones, and subscribes each one for a DisposableObserver listener. Private fetch methods build the
 * request from getService(). The public loaders run it on a new thread, deliver on the Android
 * main thread and register the listener through addDisposable. loadNotificationActions sends one
 * delete per id and merges all the responses into a single stream for one listener.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.NotificationApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NotificationRepository extends ApiServiceBase<NotificationApi> {
    /**
     * All three arguments go unchanged to the ApiServiceBase constructor.
     */
    public NotificationRepository(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    @Override
    public Class<NotificationApi> getServiceClass() {
        // The class literal matches the NotificationApi type argument of ApiServiceBase.
        return NotificationApi.class;
    }

    private Observable<Response<NotificationResponse>> fetchNotifications(String user) {
        return getService().getNotifications(user).map(response -> response);
    }

    /**
     * The message argument becomes the second argument of deleteNotification, so both
     * loadNotificationAction and loadNotificationActions issue delete requests.
     */
    private Observable<Response<BaseResponse>> sendNotificationAction(String user, String message) {
        return getService().deleteNotification(user, message).map(response -> response);
    }

    /**
     * Passes user and message to markNotificationRead; loadNotificationUpdate is its only caller
     * here.
     */
    private Observable<Response<BaseResponse>> sendNotificationUpdate(String user, String message) {
        return getService().markNotificationRead(user, message).map(response -> response);
    }

    /**
     * Requests getUnreadCount for the user, which loadNotificationCount consumes.
     */
    private Observable<Response<NotificationCountResponse>> fetchNotificationCount(String user){
        return getService().getUnreadCount(user).map(response -> response);
    }

    /**
     * As with every loader here, the result of subscribeWith is dropped, and the listener itself is what
     * addDisposable receives.
     */
    public Disposable loadNotifications(DisposableObserver<Response<NotificationResponse>> listener, String user) {
        fetchNotifications(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * Sends a single deleteNotification request and reports its Response to listener on the main
     * thread.
     */
    public Disposable loadNotificationAction(DisposableObserver<Response<BaseResponse>> listener, String user, String message) {
        sendNotificationAction(user, message)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    public Disposable loadNotificationUpdate(DisposableObserver<Response<BaseResponse>> listener, String user, String message) {
        sendNotificationUpdate(user, message)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * The unread-count Response reaches listener on the main thread.
     */
    public Disposable loadNotificationCount(DisposableObserver<Response<NotificationCountResponse>> listener, String user){
        fetchNotificationCount(user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }

    /**
     * One sendNotificationAction request is built per id, in list order. Each id is passed as the
     * message argument, and a duplicate id gets its own request. A null list throws
     * NullPointerException from the loop; an empty list hands merge an empty list.
     */
    public Disposable loadNotificationActions(DisposableObserver<Response<BaseResponse>> listener, String user, List<String> notificationIds) {
        // With three ids, the listener can see up to three onNext calls and a single onComplete
        // once all three requests finish. The first failed request ends the merged stream through
        // onError, and later responses are not delivered. An empty list makes merge complete at
        // once, so only onComplete runs.
        List<Observable<Response<BaseResponse>>> singles = new ArrayList<>();
        for ( String id : notificationIds ) {
            singles.add(sendNotificationAction(user, id));
        }
        // Unlike every other loader in these repositories, this chain passes Schedulers.io() to subscribeOn
        // instead of Schedulers.newThread().
        Observable.merge(singles)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(listener);
        return addDisposable(listener);
    }
}
