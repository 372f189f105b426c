/*
 * Callbacks for a notification list covering list, loading, error and empty states, a read result,
 * and separate callbacks for single and plural deletion.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.Notification;

import java.util.List;

public interface NotificationView extends BaseView {

    void showNotifications(List<Notification> notificationList);

    void showLoading();

    void hideLoading();

    void showError();

    void showEmpty();

    void onNotificationsDeleted();

    void onNotificationDeleted();

    void onNotificationRead();
}
