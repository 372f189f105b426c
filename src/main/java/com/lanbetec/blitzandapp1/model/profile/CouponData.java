/*
 * Models one coupon from the profile response: Gson fills the fields from upper-case JSON keys,
 * and the object passes between Android components as a Parcelable by writing and reading its
 * twelve strings in a fixed order. It has only getters, so once created, its values change only
 * through deserialization or unparceling.
 */
package com.lanbetec.blitzandapp1.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponData implements Parcelable {

    //발급일
    @SerializedName("ISSU_DY")
    private String issueDate = "";

    //쿠폰코드
    @SerializedName("CPN_NO")
    private String couponNumber = "";

    //관리자승인 YN
    @SerializedName("MANAGER_APRV_YN")
    private String managerApprove = "";

    @SerializedName("ON_CUST_NOTY_CONT")
    private String onCustomerNotifyContent = "";

    @SerializedName("CPN_STATUS_CD")
    private String couponStatusCode = "";

    @SerializedName("DSC_NM")
    private String discountName = "";

    @SerializedName("DSC_CD")
    private String discountCode = "";

    @SerializedName("AUTH_NO")
    private String authNumber = "";

    @SerializedName("DSC_TGT_CD")
    private String discountTargetCode = "";

    @SerializedName("CPN_STATUS_NM")
    private String couponStatusName = "";

    /**
     * The validity end and start dates are kept as the raw strings from the response; this class
     * does no date parsing or comparison.
     */
    @SerializedName("DSC_AVL_TO_DY")
    private String expiredDate = "";

    @SerializedName("DSC_AVL_FR_DY")
    private String startDate = "";

    /**
     * Reads the twelve strings in the same order writeToParcel writes them. The two sides must
     * stay aligned because a Parcel carries no field names, and a swapped pair would quietly
     * exchange values such as the start and end dates.
     */
    protected CouponData(Parcel in) {
        issueDate = in.readString();
        couponNumber = in.readString();
        managerApprove = in.readString();
        onCustomerNotifyContent = in.readString();
        couponStatusCode = in.readString();
        discountName = in.readString();
        discountCode = in.readString();
        authNumber = in.readString();
        discountTargetCode = in.readString();
        couponStatusName = in.readString();
        expiredDate = in.readString();
        startDate = in.readString();
    }

    /**
     * Lets Android rebuild coupons from a parcel and allocate typed arrays of them.
     */
    public static final Creator<CouponData> CREATOR = new Creator<CouponData>() {
        @Override
        public CouponData createFromParcel(Parcel in) {
            return new CouponData(in);
        }

        @Override
        public CouponData[] newArray(int size) {
            return new CouponData[size];
        }
    };

    public String getAuthNumber() {
        return authNumber;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public String getCouponStatusCode() {
        return couponStatusCode;
    }

    public String getCouponStatusName() {
        return couponStatusName;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountTargetCode() {
        return discountTargetCode;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getManagerApprove() {
        return managerApprove;
    }

    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns the customer notice text stored under ON_CUST_NOTY_CONT.
     */
    public String getoNCUSTNOTYCONT() {
        return onCustomerNotifyContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.readString reads back null for a string written as null, so null fields survive the
     * round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(issueDate);
        dest.writeString(couponNumber);
        dest.writeString(managerApprove);
        dest.writeString(onCustomerNotifyContent);
        dest.writeString(couponStatusCode);
        dest.writeString(discountName);
        dest.writeString(discountCode);
        dest.writeString(authNumber);
        dest.writeString(discountTargetCode);
        dest.writeString(couponStatusName);
        dest.writeString(expiredDate);
        dest.writeString(startDate);
    }
}
