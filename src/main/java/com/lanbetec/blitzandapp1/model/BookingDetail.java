/*
 * One entry in a booking breakdown, tagged by an int from the nested Type constants. It is either
 * a text line with a name and a value, an e-coupon with its value, or ticket and concession lists.
 * Each constructor fixes the type and fills only the fields that kind of entry uses, so the rest
 * stay null or zero. setEcoupon turns an existing entry into an e-coupon entry by setting the
 * coupon, value and type together.
 */
package com.lanbetec.blitzandapp1.model;

import com.lanbetec.blitzandapp1.data.network.response.booking.BookItem;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;

import java.util.List;

/**
 * Booking detail.
 */

public class BookingDetail {

    /**
     * Set only for ECOUPON entries, through the coupon constructor or setEcoupon.
     */
    private CouponAvailable ecoupon;
    private List<SnackCnxItem> bookConce;
    private List<BookItem> bookItems;
    private long value;
    /**
     * Holds one of the Type constants. Type is a plain annotation, so the compiler does not
     * restrict this int to those values.
     */
    @Type
    private int type;
    private String name;


    /**
     * Name and value entry with a type chosen by the caller, such as VOUCHER (1) or PROMO (3).
     */
    public BookingDetail(long value, String name, @Type int type) {
        this.value = value;
        this.name = name;
        this.type = type;
    }

    /**
     * Defaults the type to TEXT (2).
     */
    public BookingDetail(long value, String name) {
        this.value = value;
        this.name = name;
        this.type = Type.TEXT;
    }

    /**
     * The name stays null for coupon entries.
     */
    public BookingDetail(CouponAvailable ecoupon, long value) {
        this.ecoupon = ecoupon;
        this.type = Type.ECOUPON;
        this.value = value;
    }


    /**
     * The value stays 0 and the name stays null. The caller picks the type, so nothing ties these
     * lists to a particular constant.
     */
    public BookingDetail(List<BookItem> bookItems, List<SnackCnxItem> bookConces, @Type int type) {
        this.bookItems = bookItems;
        this.bookConce = bookConces;
        this.type = type;
    }

    /**
     * BookConcession data
     */
    public List<SnackCnxItem> getBookConces() {
        return bookConce;
    }

    /**
     * BookItem data(Ticket)
     */
    public List<BookItem> getBookItems() {
        return bookItems;
    }

    /**
     * ECoupon instance
     */
    public CouponAvailable getEcoupon() {
        return ecoupon;
    }

    /**
     * Get the name.
     */
    public String getName() {
        return name;
    }

    /**
     * Get the type.
     */
    @Type
    public int getType() {
        return type;
    }

    /**
     * Get the value of type.
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets {@link #bookConce}
     */
    public void setBookConces(List<SnackCnxItem> bookConces) {
        this.bookConce = bookConces;
    }

    /**
     * Sets {@link #bookItems}
     */
    public void setBookItems(List<BookItem> bookItems) {
        this.bookItems = bookItems;
    }

    /**
     * Sets ecoupon and its value.
     */
    public void setEcoupon(CouponAvailable ecoupon, long value) {
        // Setting all three fields at once keeps the type consistent with the coupon and value it
        // describes.
        this.ecoupon = ecoupon;
        this.value = value;
        this.type = Type.ECOUPON;
    }


    /**
     * Type of booking entry.
     */
    public @interface Type {
        /**
         * Text entry.
         */
        int TEXT = 2;

        /**
         * E-Coupon entry.
         */
        int ECOUPON = 0;

        /**
         * Vouchers entry.
         */
        int VOUCHER = 1;

        /**
         * Promo entry.
         */
        int PROMO = 3;
    }
}
