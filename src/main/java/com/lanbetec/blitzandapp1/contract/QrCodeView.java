/*
 * Callbacks for a QR screen: hide the loader, show a code with its data, report logout success.
 */
package com.lanbetec.blitzandapp1.contract;

import com.lanbetec.blitzandapp1.base.BaseView;
import com.lanbetec.blitzandapp1.data.network.response.QrCodeResponse;

public interface QrCodeView extends BaseView {

    void hideLoading();

    void showQrCode(String code, QrCodeResponse.QrCodeData qrCodeData);

    void onLogoutSuccess();
}
