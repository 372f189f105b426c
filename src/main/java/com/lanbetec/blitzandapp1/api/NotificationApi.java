/*
 * Retrofit interface for a member's notifications: listing them, counting unread ones, and marking
 * one as read or deleting it. Every call sends the member id in the memberid header, and the two
 * per-notification calls also put the notification id in the path.
 */
package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationCountResponse;
import com.lanbetec.blitzandapp1.data.network.response.NotificationResponse;
import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NotificationApi {

    @GET("notifications")
    Observable<Response<NotificationResponse>> getNotifications(
            @Header(value = "memberid") String memberId
    );

    /**
     * Marking as read is a POST with no body; the notification is named only by its path id.
     */
    @POST("notifications/{notifID}/read")
    Observable<Response<BaseResponse>> markNotificationRead(
            @Header(value = "memberid") String memberId,
            @Path(value = "notifID") String notifId
    );

    /**
     * Returns just the unread count, so a badge can be refreshed without fetching the full list.
     */
    @GET("notifications/unread-count")
    Observable<Response<NotificationCountResponse>> getUnreadCount(
            @Header(value = "memberid") String memberId
    );

    /**
     * Deletion also uses POST rather than DELETE, with the id in the path and no body.
     */
    @POST("notifications/{notifID}/delete")
    Observable<Response<BaseResponse>> deleteNotification(
            @Header(value = "memberid") String memberId,
            @Path(value = "notifID") String notifId
    );
}
