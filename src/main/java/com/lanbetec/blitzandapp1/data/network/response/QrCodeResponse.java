/*
 * Reads a QR code string from data.qr_code; getData returns null when data is missing, so check it
 * before calling getQrCode.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class QrCodeResponse extends BaseResponse {

    @SerializedName("data")
    private QrCodeData data;

    public QrCodeData getData() {
        return this.data;
    }

    public static class QrCodeData {

        @SerializedName("qr_code")
        private String qrCode;

        public String getQrCode() {
            return this.qrCode;
        }
    }
}
