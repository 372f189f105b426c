/*
 * Callbacks for a points screen; one CgvPayHistoryData type feeds both the point-history and
 * pay-history displays, and showQrCode gets the code string together with its response data.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.CgvPayHistoryResponse;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;

public interface CgvPointView extends BaseView {

    void showLoading();

    void showPointHistory(CgvPayHistoryResponse.CgvPayHistoryData cgvData);

    void showQrCode(String code, QrCodeResponse.QrCodeData qrCodeData);

    void showPayHistory(CgvPayHistoryResponse.CgvPayHistoryData cgvData);
}
