package com.lanbetec.blitzandapp1.api;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;
import com.lanbetec.blitzandapp1.data.network.body.VoucherBody;
import com.lanbetec.blitzandapp1.data.network.body.VoucherListBody;
import com.lanbetec.blitzandapp1.data.network.response.VoucherDetailResponse;
import com.lanbetec.blitzandapp1.data.network.response.VoucherListResponse;
import g.b.e_2;
import n.m_2;
import n.s.a;
import n.s.f_2;
import n.s.i_2;
import n.s.n_2;
import n.s.r;

/**
 * Only registerVoucher sends memberid. Detail is looked up by voucher id alone, and the list is
 * requested through a VoucherListBody.
 */
public interface VoucherApi {

    @n_2("membership/vouchers/register")
    e_2<m_2<BaseResponse>> registerVoucher(
            @i_2(value = "memberid") String memberId,
            @a VoucherBody voucherBody
    );

    @f_2("membership/vouchers/{voucherID}")
    e_2<m_2<VoucherDetailResponse>> getVoucherDetail(
            @r(value = "voucherID") String voucherId
    );

    /**
     * Listing is sent as a body on the same annotation as registration, not as a path or member
     * id.
     */
    @n_2("membership/vouchers")
    e_2<m_2<VoucherListResponse>> getVouchers(
            @a VoucherListBody voucherListBody
    );
}
