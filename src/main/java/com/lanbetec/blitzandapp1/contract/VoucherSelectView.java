/*
 * Callbacks for a voucher picker: each voucher toggles with a selected flag, the selection can be
 * cleared, and separate callbacks confirm member and regular voucher application.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;

public interface VoucherSelectView extends BaseView {

    void selectVoucher(VoucherAvailable voucher, boolean selected);

    void clearSelection();

    void showLoading();

    void hideLoading();

    void onMemberVouchersApplied();

    void onVouchersApplied();

    void onVoucherToggled(VoucherAvailable voucher, boolean selected);
}
