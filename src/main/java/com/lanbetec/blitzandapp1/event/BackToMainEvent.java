package com.lanbetec.blitzandapp1.event;

/**
 * Posted when the transaction history goes back to the main screen.
 */
public class BackToMainEvent {
}
