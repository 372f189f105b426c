/*
 * Callbacks through which a presenter shows a loader and the list of available vouchers.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;

import java.util.List;

public interface VoucherView extends BaseView {

    void showVouchers(List<VoucherAvailable> voucherList);

    void showLoading();

}
