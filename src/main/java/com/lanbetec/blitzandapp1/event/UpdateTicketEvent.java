package com.lanbetec.blitzandapp1.event;

/**
 * Posted when the stored tickets or the upcoming count changed, so that the screens showing them re-read them.
 */
public class UpdateTicketEvent {
}
