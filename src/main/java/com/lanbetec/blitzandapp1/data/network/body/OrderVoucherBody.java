/*
 * Request body pairing an order id with a list of VoucherInput entries, which Gson sends as a JSON
 * array.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.lanbetec.blitzandapp1.model.VoucherInput;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderVoucherBody {
    @SerializedName("order_id")
    private int order_id;
    /**
     * Package-private, so classes in this package can reassign it.
     */
    @SerializedName("vouchers")
    List<VoucherInput> vouchers;

    public OrderVoucherBody(int order_id, List<VoucherInput> vouchers) {
        this.order_id = order_id;
        this.vouchers = vouchers;
    }
}
