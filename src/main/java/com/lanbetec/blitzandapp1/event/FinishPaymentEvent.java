package com.lanbetec.blitzandapp1.event;

/**
 * Posted when a payment flow ends (a payment screen is left); the booking and payment screens close on it.
 */
public class FinishPaymentEvent {
}
