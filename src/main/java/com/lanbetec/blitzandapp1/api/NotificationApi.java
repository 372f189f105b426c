package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationResponse;
import g.b.e_2;
import n.m_2;
import n.s.f_2;
import n.s.i_2;
import n.s.n_2;
import n.s.r;

/**
 * Every call is keyed by memberid, so notifications and counts are per member.
 */
public interface NotificationApi {

    @f_2("notifications")
    e_2<m_2<NotificationResponse>> getNotifications(
            @i_2(value = "memberid") String memberId
    );

    @n_2("notifications/{notifID}/read")
    e_2<m_2<BaseResponse>> markNotificationRead(
            @i_2(value = "memberid") String memberId,
            @r(value = "notifID") String notifId
    );

    @f_2("notifications/unread-count")
    e_2<m_2<NotificationCountResponse>> getUnreadCount(
            @i_2(value = "memberid") String memberId
    );

    /**
     * Like markNotificationRead, this needs both the member and the notification id.
     */
    @n_2("notifications/{notifID}/delete")
    e_2<m_2<BaseResponse>> deleteNotification(
            @i_2(value = "memberid") String memberId,
            @r(value = "notifID") String notifId
    );
}
