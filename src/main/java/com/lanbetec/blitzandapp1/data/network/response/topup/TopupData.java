/*
 * Carries one top-up transaction parsed from JSON and lets it travel between Android components as
 * a Parcelable. It covers card, payment method, promo, amounts, gateway references, virtual
 * account details and completion date. Gson fills the fields from their snake_case keys;
 * writeToParcel flattens them into a Parcel, and CREATOR rebuilds an instance through the Parcel
 * constructor. A Parcel stores no field names, so those two methods must handle the same eighteen
 * fields in the same order with the same types.
 */
package com.lanbetec.blitzandapp1.data.network.response.topup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TopupData implements Parcelable {
    /**
     * Reads values by position, in exactly the order writeToParcel writes them: a long, three
     * strings, a long, two strings, three longs, then eight strings. Adding, removing or
     * reordering a field here without the same change there shifts every later read onto the wrong
     * value. This is the only constructor, so Gson cannot call it and allocates parsed instances
     * without running any constructor.
     */
    protected TopupData(Parcel in) {
        id = in.readLong();
        cardNumber = in.readString();
        expiredDate = in.readString();
        paymentMethod = in.readString();
        subTotalAmount = in.readLong();
        promoNumber = in.readString();
        promoName = in.readString();
        additionalValue = in.readLong();
        convenienceFee = in.readLong();
        totalAmount = in.readLong();
        salesId = in.readString();
        bookingCode = in.readString();
        paymentGatewayReferenceNumber = in.readString();
        paymentGatewayTransactionId = in.readString();
        creditCardCallbackUrl = in.readString();
        virtualAccountBankName = in.readString();
        virtualAccountBankNumber = in.readString();
        completeDate = in.readString();
    }

    /**
     * Android's Parcelable mechanism requires this public static CREATOR field to rebuild
     * TopupData instances from a Parcel.
     */
    public static final Creator<TopupData> CREATOR = new Creator<TopupData>() {
        @Override
        public TopupData createFromParcel(Parcel in) {
            return new TopupData(in);
        }

        @Override
        public TopupData[] newArray(int size) {
            // Allocates an array of the requested size with every slot null, for unparcelling
            // arrays of this type.
            return new TopupData[size];
        }
    };

    public String getBookingCode() {
        return bookingCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public long getConvenienceFee() {
        return convenienceFee;
    }

    public String getCreditCardCallbackUrl() {
        return creditCardCallbackUrl;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public long getId() {
        return id;
    }

    public String getPaymentGatewayReferenceNumber() {
        return paymentGatewayReferenceNumber;
    }

    public String getPaymentGatewayTransactionId() {
        return paymentGatewayTransactionId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPromoName() {
        return promoName;
    }

    public String getPromoNumber() {
        return promoNumber;
    }

    public String getSalesId() {
        return salesId;
    }

    public long getSubTotalAmount() {
        return subTotalAmount;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public String getVirtualAccountBankName() {
        return virtualAccountBankName;
    }

    public String getVirtualAccountBankNumber() {
        return virtualAccountBankNumber;
    }

    public long getAdditionalValue() {
        return additionalValue;
    }

    @SerializedName("id")
    private long id;

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("expired_date")
    private String expiredDate;

    @SerializedName("payment_method")
    private String paymentMethod;

    /**
     * The four amount fields (sub_total_amount, additional_value, convenience_fee, total_amount)
     * are kept as separate longs. No code here checks that the total matches the other amounts.
     */
    @SerializedName("sub_total_amount")
    private long subTotalAmount;

    @SerializedName("promo_number")
    private String promoNumber;

    @SerializedName("promo_name")
    private String promoName;

    @SerializedName("additional_value")
    private long additionalValue;

    @SerializedName("convenience_fee")
    private long convenienceFee;

    @SerializedName("total_amount")
    private long totalAmount;

    @SerializedName("sales_id")
    private String salesId;

    @SerializedName("booking_code")
    private String bookingCode;

    @SerializedName("payment_gateway_reference_number")
    private String paymentGatewayReferenceNumber;

    @SerializedName("payment_gateway_transaction_id")
    private String paymentGatewayTransactionId;

    @SerializedName("credit_card_callback_url")
    private String creditCardCallbackUrl;

    @SerializedName("virtual_account_bank_name")
    private String virtualAccountBankName;

    @SerializedName("virtual_account_bank_number")
    private String virtualAccountBankNumber;

    @SerializedName("complete_date")
    private String completeDate;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes defines the Parcel layout that the Parcel constructor reads
        // back. writeString accepts null, and readString returns it as null, so absent JSON
        // strings survive the round trip.
        parcel.writeLong(id);
        parcel.writeString(cardNumber);
        parcel.writeString(expiredDate);
        parcel.writeString(paymentMethod);
        parcel.writeLong(subTotalAmount);
        parcel.writeString(promoNumber);
        parcel.writeString(promoName);
        parcel.writeLong(additionalValue);
        parcel.writeLong(convenienceFee);
        parcel.writeLong(totalAmount);
        parcel.writeString(salesId);
        parcel.writeString(bookingCode);
        parcel.writeString(paymentGatewayReferenceNumber);
        parcel.writeString(paymentGatewayTransactionId);
        parcel.writeString(creditCardCallbackUrl);
        parcel.writeString(virtualAccountBankName);
        parcel.writeString(virtualAccountBankNumber);
        parcel.writeString(completeDate);
    }
}
