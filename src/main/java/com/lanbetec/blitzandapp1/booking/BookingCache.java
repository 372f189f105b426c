/*
 * Keeps the state of one booking in progress in fields and in the "pref_booking" preference group:
 * the chosen cinema, movie, room, date and show time, plus the seat map, picked seats, vouchers,
 * coupon, snacks and order. Each setter assigns its field and writes it at once under a "b_" key.
 * Most getters return the field and, while it is unset, first reload it from storage, so values
 * carry over to a new instance. A new selection set through setSelection wipes the vouchers,
 * seats, coupon and point tied to the previous one.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import com.lanbetec.blitzandapp1.base.BasePrefStore;
import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.data.network.response.booking.BookData;
import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;
import com.lanbetec.blitzandapp1.data.network.response.schedule.Schedule;
import com.lanbetec.blitzandapp1.data.network.response.schedule.ScheduleType;
import com.lanbetec.blitzandapp1.data.network.response.seat.SeatData;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.model.CouponAvailable;
import com.lanbetec.blitzandapp1.model.Seat;
import com.lanbetec.blitzandapp1.model.VoucherAvailable;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;

public class BookingCache extends BasePrefStore {
    private CinemaModel cinema;
    private MovieResponse.MovieData movie;
    private ScheduleType room;
    private long date;
    private Schedule time;
    /**
     * -1 marks the point as not yet loaded; getPoint reads storage whenever it sees -1, and
     * clearPoint puts it back to -1.
     */
    private int point = -1;

    private List<VoucherAvailable> vouchers;
    private List<Seat> seats;
    private CouponAvailable ecoupon;
    private BookData orderData;
    private SeatData allSeats;
    private List<SnackCnxItem> snacks;

    public BookingCache(Context context, Gson preferenceStore) {
        super(context, preferenceStore);
    }

    /**
     * Stands in an empty list when storage yields null, so getVouchers never hands back null.
     */
    public void loadVouchers() {
        vouchers = getDataList("b_voucher", VoucherAvailable.class);

        if (vouchers == null) {
            vouchers = new ArrayList<>();
        }
    }

    public void saveAllSeats() {
        saveData("b_all_seats", allSeats);
    }

    public void saveSelection() {
        // Each selection value goes under its own key so that loadSelection can read them back one
        // by one.
        saveData("b_cinema", cinema);
        saveData("b_movie", movie);
        saveData("b_room", room);
        saveData("b_date", date);
        saveData("b_time", time);

        // A new selection drops the choices made for the previous one
        clearVouchers();
        clearSeats();
        clearCoupon();
        clearPoint();
    }

    public void saveCoupon() {
        saveData("b_ecoupon", ecoupon);
    }

    public void saveOrderData() {
        saveData("b_order_data", orderData);
    }

    public void saveSeats() {
        saveData("b_seats", seats);
    }

    public void saveSnacks() {
        saveData("b_snacks", snacks);
    }

    public void saveVouchers() {
        saveData("b_voucher", vouchers);
    }

    public void setAllSeats(SeatData allSeats) {
        this.allSeats = allSeats;
        saveAllSeats();
    }

    /**
     * Replaces the whole selection at once and persists it through saveSelection, which also
     * clears vouchers, seats, coupon and point; call setSeats or setVouchers after this, not
     * before, or their values are wiped.
     */
    public void setSelection(CinemaModel cinema,
                             MovieResponse.MovieData movie,
                             ScheduleType room,
                             long date,
                             Schedule time) {
        this.cinema = cinema;
        this.movie = movie;
        this.room = room;
        this.date = date;
        this.time = time;

        saveSelection();
    }

    public void setCoupon(CouponAvailable ecoupon) {
        this.ecoupon = ecoupon;

        saveCoupon();
    }

    public void setOrderData(BookData orderData) {
        this.orderData = orderData;

        saveOrderData();
    }

    public void setSeats(List<Seat> seats) {
        this.seats = seats;

        saveSeats();
    }

    public void setSnacks(List<SnackCnxItem> snacks) {
        this.snacks = snacks;
        saveSnacks();
    }

    public void setVouchers(List<VoucherAvailable> vouchers) {
        this.vouchers = vouchers;

        saveVouchers();
    }

    /**
     * Deletes only the listed stored keys: the fields are not reset, so in this instance the
     * getters still return the old in-memory values, while a new instance finds these keys gone.
     * The stored date and the voucher, seat, coupon and point keys are left in place.
     */
    public void clearSelection() {
        clearData("b_cinema");
        clearData("b_movie");
        clearData("b_room");
        clearData("b_time");
        clearData("b_order_data");
        clearData("b_all_seats");
        clearData("b_snacks");
    }

    public void clearAllSeats() {
        allSeats = null;
        clearData("b_all_seats");
    }

    public void clearPoint() {
        point = -1;
        clearData("b_point");
    }

    public void clearCoupon() {
        ecoupon = null;
        clearData("b_ecoupon");
    }

    public void clearSeats() {
        seats = null;
        clearData("b_seats");
    }

    public void clearSnacks() {
        snacks = null;
        clearData("b_snacks");
    }

    public void clearVouchers() {
        vouchers = null;
        clearData("b_voucher");
    }

    @Override
    public String getPreferencesGroup() {
        return "pref_booking";
    }

    public SeatData getAllSeats() {
        if (allSeats == null) {
            loadAllSeats();
        }

        return allSeats;
    }

    public int getPoint() {
        // Compares against the -1 sentinel because point is a primitive and cannot be null; if the
        // stored value is itself -1, every call reads storage again.
        if (-1 == point) {
            loadPoint();
        }

        return point;
    }

    /**
     * A null cinema, movie, room or time triggers loadSelection, which overwrites all five
     * selection fields, date included, with the stored values.
     */
    public CinemaModel getCinema() {
        if (cinema == null) {
            loadSelection();
        }

        return cinema;
    }

    /**
     * No lazy load here: date holds a value only after setSelection or loadSelection ran, for
     * example through getCinema; on a fresh instance it is 0 until then.
     */
    public long getDate() {
        return date;
    }

    public CouponAvailable getCoupon() {
        if (ecoupon == null) {
            loadCoupon();
        }

        return ecoupon;
    }

    public MovieResponse.MovieData getMovie() {
        if (movie == null) {
            loadSelection();
        }

        return movie;
    }

    public BookData getOrderData() {
        if (orderData == null) {
            loadOrderData();
        }

        return orderData;
    }

    public ScheduleType getRoom() {
        if (room == null) {
            loadSelection();
        }

        return room;
    }

    public List<Seat> getSeats() {
        if (seats == null) {
            loadSeats();
        }

        return seats;
    }

    public List<SnackCnxItem> getSnacks() {
        if (snacks == null) {
            loadSnacks();
        }

        return snacks;
    }

    public Schedule getTime() {
        if (time == null) {
            loadSelection();
        }

        return time;
    }

    /**
     * Never null, since loadVouchers replaces a null result with an empty list.
     */
    public List<VoucherAvailable> getVouchers() {
        if (vouchers == null) {
            loadVouchers();
        }

        return vouchers;
    }

    public void loadAllSeats() {
        allSeats = getData("b_all_seats", SeatData.class);
    }

    /**
     * Reads all five selection values together, so it also replaces fields that were already set
     * in memory.
     */
    public void loadSelection() {
        cinema = getData("b_cinema", CinemaModel.class);
        movie = getData("b_movie", MovieResponse.MovieData.class);
        room = getData("b_room", ScheduleType.class);
        date = getLong("b_date");
        time = getData("b_time", Schedule.class);
    }

    public void loadPoint() {
        point = getInteger("b_point");
    }

    public void loadCoupon() {
        ecoupon = getData("b_ecoupon", CouponAvailable.class);
    }

    public void loadOrderData() {
        orderData = getData("b_order_data", BookData.class);
    }

    public void loadSeats() {
        seats = getDataList("b_seats", Seat.class);
    }

    public void loadSnacks() {
        snacks = getDataList("b_snacks", SnackCnxItem.class);
    }

    /**
     * The order under the name the coupon presenters use (same value as getOrderData).
     */
    public BookData getBooking() {
        return getOrderData();
    }

    /**
     * Stores the order, as setOrderData does.
     */
    public void setBookingData(BookData bookingData) {
        setOrderData(bookingData);
    }

    /**
     * The seat map of the chosen schedule (same value as getAllSeats).
     */
    public SeatData getSeatLayout() {
        return getAllSeats();
    }

    /**
     * The chosen auditorium (schedule type) of the selection (same value as getRoom).
     */
    public ScheduleType getAuditorium() {
        return getRoom();
    }

    /**
     * The chosen show time of the selection (same value as getTime).
     */
    public Schedule getSchedule() {
        return getTime();
    }
}
