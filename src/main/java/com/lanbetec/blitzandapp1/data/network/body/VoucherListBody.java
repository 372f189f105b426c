/*
 * Request body wrapping a list of VoucherInput under the key vouchers; the constructor stores the
 * list reference as passed.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.lanbetec.blitzandapp1.model.VoucherInput;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherListBody {

    @SerializedName("vouchers")
    List<VoucherInput> vouchers;

    public VoucherListBody(List<VoucherInput> vouchers) {
        this.vouchers = vouchers;
    }
}
