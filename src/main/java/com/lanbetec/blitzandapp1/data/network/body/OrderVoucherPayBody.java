/*
 * Voucher payment request body holding the order id, the voucher list as a JSON array, and the
 * member grade and tier ids as strings.
 */
package com.lanbetec.blitzandapp1.data.network.body;

import com.lanbetec.blitzandapp1.model.VoucherInput;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderVoucherPayBody {
    @SerializedName("order_id")
    private int order_id;
    /**
     * Package-private, unlike the other fields.
     */
    @SerializedName("vouchers")
    List<VoucherInput> vouchers;
    @SerializedName("member_grade_id")
    private String memberGradeId;
    @SerializedName("member_tier_id")
    private String memberTierId;

    /**
     * The list is stored by reference; edits made to it before serialization appear in the
     * request.
     */
    public OrderVoucherPayBody(int order_id, List<VoucherInput> vouchers, String memberGradeId, String memberTierId) {
        this.order_id = order_id;
        this.vouchers = vouchers;
        this.memberGradeId = memberGradeId;
        this.memberTierId = memberTierId;
    }
}
