/*
 * Groups PaymentStep items under a header string passed to CommonGroup.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.model.dummy.CommonGroup;

public class PaymentMethod extends CommonGroup<PaymentStep> {
    public PaymentMethod(String header) {
        super(header);
    }
}
