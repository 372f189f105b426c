package com.lanbetec.blitzandapp1.event;

/**
 * Posted when the notification list is left, so that the home screens refresh their unread badge.
 */
public class NotificationRefreshEvent {
}
