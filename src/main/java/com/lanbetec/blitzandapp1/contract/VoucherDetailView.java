/*
 * Callbacks through which a presenter shows a loader and a single voucher's details.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.VoucherDetail;

public interface VoucherDetailView extends BaseView {

    void showLoading();

    void showVoucherDetail(VoucherDetail voucherDetail);

}
