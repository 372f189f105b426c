package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;

import com.lanbetec.blitzandapp1.api.NotificationApi;
import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationResponse;
import com.lanbetec.blitzandapp1.features.ApiServiceBase;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;

import g.b.e_2;
import g.b.k.b_2;
import n.m_2;

import java.util.ArrayList;
import java.util.List;

public class NotificationRepository extends ApiServiceBase<NotificationApi> {
    public NotificationRepository(Context context, TokenStore tokenStore, AuthInterceptor authInterceptor) {
        super(context, tokenStore, authInterceptor);
    }

    @Override
    public Class<NotificationApi> getServiceClass() {
        return NotificationApi.class;
    }

    private e_2<m_2<NotificationResponse>> fetchNotifications(String user) {
        return getService().getNotifications(user).p(response -> response);
    }

    private e_2<m_2<BaseResponse>> sendNotificationAction(String user, String message) {
        return getService().sendNotificationAction(user, message).p(response -> response);
    }

    private e_2<m_2<BaseResponse>> sendNotificationUpdate(String user, String message) {
        return getService().sendNotificationUpdate(user, message).p(response -> response);
    }

    private e_2<m_2<NotificationCountResponse>> fetchNotificationCount(String user){
        return getService().getNotificationCount(user).p(response -> response);
    }

    /**
     * As with every loader here, the result of D is dropped, and the listener itself is what
     * addDisposable receives.
     */
    public b_2 loadNotifications(g.b.o.a<m_2<NotificationResponse>> listener, String user) {
        fetchNotifications(user)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadNotificationAction(g.b.o.a<m_2<BaseResponse>> listener, String user, String message) {
        sendNotificationAction(user, message)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadNotificationUpdate(g.b.o.a<m_2<BaseResponse>> listener, String user, String message) {
        sendNotificationUpdate(user, message)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    public b_2 loadNotificationCount(g.b.o.a<m_2<NotificationCountResponse>> listener, String user){
        fetchNotificationCount(user)
                .C(g.b.q.a.c())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }

    /**
     * One sendNotificationAction request is built per id, in list order. Each id is passed as the
     * message argument, and a duplicate id gets its own request. A null list throws
     * NullPointerException from the loop; an empty list hands q an empty list.
     */
    public b_2 loadNotificationActions(g.b.o.a<m_2<BaseResponse>> listener, String user, List<String> notificationIds) {
        List<e_2<m_2<BaseResponse>>> singles = new ArrayList<>();
        for ( String id : notificationIds ) {
            singles.add(sendNotificationAction(user, id));
        }
        // Unlike every other loader in these repositories, this chain passes g.b.q.a.b() to C
        // instead of g.b.q.a.c().
        e_2.q(singles)
                .C(g.b.q.a.b())
                .r(g.b.j.c.a.a())
                .D(listener);
        return addDisposable(listener);
    }
}
