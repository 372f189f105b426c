/*
 * Holds one numbered payment instruction: a step label and its text, both strings, fixed at
 * construction.
 */
package com.lanbetec.blitzandapp1.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PaymentStep implements MultiItemEntity {

    private String num;
    private String text;

    public PaymentStep(String num, String text) {
        this.num = num;
        this.text = text;
    }

    public String getNum() {
        return num;
    }

    public String getText() {
        return text;
    }

    /**
     * All steps report item type 1 for the multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
