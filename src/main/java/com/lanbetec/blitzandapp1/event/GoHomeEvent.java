package com.lanbetec.blitzandapp1.event;

/**
 * Posted when the booking-complete screen goes back to the home screen.
 */
public class GoHomeEvent {
}
