/*
 * Holds the data object of a BookResponse: one booking as Gson reads it, with each field bound to
 * the JSON key of the same name. It groups the booking identity, the schedule and seats, the money
 * amounts, the payment details for several methods, an applied discount, and four nested lists.
 * BookItem, SnackCnxItem, CouponAvailable and VoucherAvailable entries fill those lists. Nothing
 * here checks or computes anything: every getter hands back the parsed value, so absent keys
 * surface as null for strings and lists and 0 for numbers.
 */
package com.lanbetec.blitzandapp1.data.network.response.booking;

import com.lanbetec.blitzandapp1.model.CouponAvailable;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class BookData {

    /**
     * Numeric booking id. It is kept apart from booking_code, which is the string form carried
     * under its own key.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("booking_code")
    private String booking_code;
    @SerializedName("virtual_account_bank_name")
    private String virtual_account_bank_name;
    @SerializedName("virtual_account_bank_number")
    private String virtual_account_bank_number;
    @SerializedName("alfamart_payment_code")
    private String alfamart_payment_code;
    @SerializedName("indomaret_payment_code")
    private String indomaret_payment_code;
    /**
     * Dates and times stay as raw strings, so any parsing or formatting is up to the caller.
     */
    @SerializedName("expired_date")
    private String expired_date;

    @SerializedName("complete_date")
    private String complete_date;
    /**
     * All money values are longs, so they hold whole units without rounding; an absent amount
     * reads as 0, the same as a real zero.
     */
    @SerializedName("sub_total_amount")
    private long sub_total_amount;
    @SerializedName("total_amount")
    private long total_amount;
    @SerializedName("insurance_fee")
    private long insurance_fee;
    @SerializedName("convenience_fee")
    private long convenience_fee;
    /**
     * pass_key and sales_id are opaque strings passed through as received.
     */
    @SerializedName("pass_key")
    private String pass_key;

    @SerializedName("sales_id")
    private String sales_id;
    @SerializedName("movie_name")
    private String movie_name;
    @SerializedName("movie_image_url")
    private String movie_image_url;
    @SerializedName("cinema_name")
    private String cinema_name;
    @SerializedName("auditorium_name")
    private String auditorium_name;
    @SerializedName("coupon_number")
    private String coupon_number;

    @SerializedName("schedule_date")
    private String schedule_date;
    @SerializedName("schedule_start_time")
    private String schedule_start_time;
    @SerializedName("schedule_end_time")
    private String schedule_end_time;
    @SerializedName("movie_format")
    private String movie_format;
    /**
     * Schedule id as an int, separate from the string date and time fields above.
     */
    @SerializedName("movie_schedule_id")
    private int movie_schedule_id;

    /**
     * Only the fields for the chosen payment method are expected to be filled; the others arrive
     * null, and callers pick by payment_method.
     */
    @SerializedName("payment_method")
    private String payment_method;
    @SerializedName("payment_gateway_reference_number")
    private String payment_gateway_reference_number;
    @SerializedName("payment_gateway_transaction_id")
    private String payment_gateway_transaction_id;
    /**
     * Checkout addresses and deep links are kept as plain strings and are not checked as URLs
     * here.
     */
    @SerializedName("dana_checkouturl")
    private String dana_checkouturl;
    @SerializedName("gopay_deeplink")
    private String gopay_deeplink;
    @SerializedName("kredivo_checkouturl")
    private String kredivo_checkouturl;
    @SerializedName("credit_card_callback_url")
    private String credit_card_callback_url;
    @SerializedName("cashbac_deeplink")
    private String cashbac_deeplink;

    @SerializedName("discount_code")
    private String discount_code;
    @SerializedName("discount_name")
    private String discount_name;
    /**
     * Discount amount as a long, defaulting to 0 when no discount is applied.
     */
    @SerializedName("discount_value")
    private long discount_value;

    /**
     * Seat lines of the booking, each a BookItem with its own price and discount.
     */
    @SerializedName("items")
    private List<BookItem> items;

    /**
     * Concession lines reuse SnackCnxItem, the same type used for the snack menu.
     */
    @SerializedName("conces")
    private List<SnackCnxItem> conces;

    /**
     * Coupons and vouchers come as their own lists and may be null rather than empty when absent.
     */
    @SerializedName("coupons")
    private List<CouponAvailable> coupons;

    @SerializedName("vouchers")
    private List<VoucherAvailable> vouchers;

    public String getAlfamart_payment_code() {
        return alfamart_payment_code;
    }

    public String getAuditorium_name() {
        return auditorium_name;
    }

    public String getBooking_code() {
        return booking_code;
    }

    public String getCashbac_deeplink() {
        return cashbac_deeplink;
    }

    public String getCinema_name() {
        return cinema_name;
    }

    public String getComplete_date() {
        return complete_date;
    }

    /**
     * Returns the parsed list itself, so changes made through it alter this booking's data.
     */
    public List<SnackCnxItem> getConces() {
        return conces;
    }

    public long getConvenience_fee() {
        return convenience_fee;
    }

    public String getCoupon_number() {
        return coupon_number;
    }

    public List<CouponAvailable> getCoupons() {
        return coupons;
    }

    public String getCredit_card_callback_url() {
        return credit_card_callback_url;
    }

    public String getDana_checkouturl() {
        return dana_checkouturl;
    }

    public String getDiscount_code() {
        return discount_code;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public long getDiscount_value() {
        return discount_value;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public String getGopay_deeplink() {
        return gopay_deeplink;
    }

    public int getId() {
        return id;
    }

    public String getIndomaret_payment_code() {
        return indomaret_payment_code;
    }

    public long getInsurance_fee() {
        return insurance_fee;
    }

    public List<BookItem> getItems() {
        return items;
    }

    public String getKredivo_checkouturl() {
        return kredivo_checkouturl;
    }

    public String getMovie_format() {
        return movie_format;
    }

    public String getMovie_image_url() {
        return movie_image_url;
    }

    public String getMovie_name() {
        return movie_name;
    }

    public int getMovie_schedule_id() {
        return movie_schedule_id;
    }

    public String getPass_key() {
        return pass_key;
    }

    public String getPayment_gateway_reference_number() {
        return payment_gateway_reference_number;
    }

    public String getPayment_gateway_transaction_id() {
        return payment_gateway_transaction_id;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getSales_id() {
        return sales_id;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getSchedule_end_time() {
        return schedule_end_time;
    }

    public String getSchedule_start_time() {
        return schedule_start_time;
    }

    public long getSub_total_amount() {
        return sub_total_amount;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public String getVirtual_account_bank_name() {
        return virtual_account_bank_name;
    }

    public String getVirtual_account_bank_number() {
        return virtual_account_bank_number;
    }

    public List<VoucherAvailable> getVouchers() {
        return vouchers;
    }
}
