/*
 * Models one membership card from the profile response; Gson fills it from upper-case JSON keys,
 * and it also passes between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same sixteen values in the same order: the fourteen JSON fields,
 * then the two local flags. The selected and disconnected flags have no JSON key and change only
 * through their setters; ProfileModel.getFilteredCardData keeps only cards whose disconnected flag
 * is false. getItemType lets a multi-type list adapter choose the card layout.
 */
package com.lanbetec.blitzandapp1.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class CardData implements MultiItemEntity, Parcelable {

    @SerializedName("CRD_ISSU_THAT_NM")
    private String cardIssuerName;

    @SerializedName("MBR_CRD_NM")
    private String memberCardName;

    @SerializedName("MBR_CRD_NO")
    private String memberCardNo;

    @SerializedName("REF_MBR_CRD_NO")
    private String refMemberCardNo;

    @SerializedName("DATEENTERED")
    private String dateEntered = "null";

    @SerializedName("MBR_CRD_STATUS_CD")
    private String memberCardStatusCode;

    @SerializedName("RM_AMT")
    private long amount;

    @SerializedName("MBR_CRD_STATUS_NM")
    private String memberCardStatusName;

    @SerializedName("PIN_YN")
    private String pinYn;

    @SerializedName("ORD_TGT_YN")
    private String orderTargetYn;

    @SerializedName("MBR_CRD_CD")
    private String memberCardCode;

    @SerializedName("MBR_CRD_TYPE_NM")
    private String memberCardTypeName;

    @SerializedName("CRD_ISSUE_DY")
    private String cardIssueDate;

    @SerializedName("CRD_ISSUE_THAT")
    private String cardIssueThat;

    /**
     * These UI flags have no serialized name, but they still travel through the parcel as its last
     * two bytes.
     */
    private boolean selected = false;
    private boolean disconnected = true;

    /**
     * Reads values back in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value into the wrong field, so, for example, amount would be read from a
     * string slot.
     */
    protected CardData(Parcel in) {
        cardIssuerName = in.readString();
        memberCardName = in.readString();
        memberCardNo = in.readString();
        refMemberCardNo = in.readString();
        dateEntered = in.readString();
        memberCardStatusCode = in.readString();
        amount = in.readLong();
        memberCardStatusName = in.readString();
        pinYn = in.readString();
        orderTargetYn = in.readString();
        memberCardCode = in.readString();
        memberCardTypeName = in.readString();
        cardIssueDate = in.readString();
        cardIssueThat = in.readString();
        // Any non-zero byte becomes true, which matches the 1 or 0 written for each flag.
        selected = in.readByte() != 0;
        disconnected = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild CardData from a parcel and to size arrays of it.
     */
    public static final Creator<CardData> CREATOR = new Creator<CardData>() {
        @Override
        public CardData createFromParcel(Parcel in) {
            return new CardData(in);
        }

        @Override
        public CardData[] newArray(int size) {
            return new CardData[size];
        }
    };

    public long getAmount() {
        return amount;
    }

    public String getCardIssueDate() {
        return cardIssueDate;
    }

    public String getDateEntered() {
        return dateEntered;
    }

    @Override
    public int getItemType() {
        // Every card returns the constant view type 1, so a multi-item adapter maps all cards to
        // one layout.
        return 1;
    }

    public String getMemberCardCode() {
        return memberCardCode;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public String getMemberCardNo() {
        return memberCardNo;
    }

    public String getMemberCardStatusCode() {
        return memberCardStatusCode;
    }

    public String getMemberCardStatusName() {
        return memberCardStatusName;
    }

    public String getMemberCardTypeName() {
        return memberCardTypeName;
    }

    public String getRefMemberCardNo() {
        return refMemberCardNo;
    }

    public String getcRDISSUETHAT() {
        return cardIssueThat;
    }

    public String getcRDISSUTHATNM() {
        return cardIssuerName;
    }

    public String getoRDTGTYN() {
        return orderTargetYn;
    }

    public String getpINYN() {
        return pinYn;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardIssuerName);
        dest.writeString(memberCardName);
        dest.writeString(memberCardNo);
        dest.writeString(refMemberCardNo);
        dest.writeString(dateEntered);
        dest.writeString(memberCardStatusCode);
        // amount is the only long; it sits between the sixth and seventh strings, and the
        // constructor reads it at that same point.
        dest.writeLong(amount);
        dest.writeString(memberCardStatusName);
        dest.writeString(pinYn);
        dest.writeString(orderTargetYn);
        dest.writeString(memberCardCode);
        dest.writeString(memberCardTypeName);
        dest.writeString(cardIssueDate);
        dest.writeString(cardIssueThat);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (disconnected ? 1 : 0));
    }
}
