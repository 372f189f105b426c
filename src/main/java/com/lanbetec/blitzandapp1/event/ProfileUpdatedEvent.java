package com.lanbetec.blitzandapp1.event;

/**
 * Posted after the profile (name, address) was edited, so that the profile screen reloads it.
 */
public class ProfileUpdatedEvent {
}
