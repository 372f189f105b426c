package com.lanbetec.blitzandapp1.event;

/**
 * Posted when the bank-transfer screen goes back to the payment choice.
 */
public class BackFromPaymentEvent {
}
