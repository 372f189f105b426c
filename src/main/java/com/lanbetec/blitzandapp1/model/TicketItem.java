/*
 * Holds one booked ticket, decoded from JSON by Gson through the @SerializedName keys and passed
 * between Android components as a Parcelable. No public constructor is declared, so instances come
 * from Gson decoding or from CREATOR rebuilding one from a Parcel. A Parcel stores no field names,
 * so writeToParcel and the Parcel constructor must handle all nineteen fields in the same
 * sequence. The seats and conces lists are nested inside the parcel as generic lists.
 */
package com.lanbetec.blitzandapp1.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbetec.blitzandapp1.data.network.response.booking.SnackCnxItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketItem implements Parcelable {
    @SerializedName("auditorium_name")
    private String auditoriumName;
    @SerializedName("cinema_name")
    private String cinemaName;
    @SerializedName("pass_key")
    private String passKey;
    @SerializedName("movie_name")
    private String movieName;
    @SerializedName("movie_image_url")
    private String movieImageUrl;
    @SerializedName("movie_format")
    private String movieFormat;
    @SerializedName("movie_duration")
    private long movieDuration;
    @SerializedName("movie_censor_rating")
    private String movieCensorRating;
    @SerializedName("movie_date")
    private String movieDate;
    @SerializedName("movie_start_time")
    private String movieStartTime;
    @SerializedName("movie_end_time")
    private String movieEndTime;
    @SerializedName("sales_id")
    private String salesId;
    @SerializedName("sales_id_barcode")
    private String salesIdBarcode;
    @SerializedName("is_redeemed")
    private boolean isRedeemed;
    @SerializedName("booking_code")
    private String bookingCode;
    /**
     * Stays null when decoding finds no "seats" key, and reads back as null from a parcel if it
     * was written null, so callers of getSeats must handle null as well as an empty list.
     */
    @SerializedName("seats")
    private List<Seat> seats = null;
    @SerializedName("conces")
    private List<SnackCnxItem> conces = null;
    @SerializedName("pickup_date")
    private String pickup_date;
    @SerializedName("product_name")
    private String product_name;


    /**
     * Reads values in exactly the order writeToParcel writes them, which starts with salesId
     * rather than following declaration order. A field added in only one of the two methods shifts
     * every later value, for example putting a string where movieDuration's long is expected.
     */
    protected TicketItem(Parcel in) {
        salesId = in.readString();
        movieName = in.readString();
        movieImageUrl = in.readString();
        movieFormat = in.readString();
        movieDuration = in.readLong();
        movieCensorRating = in.readString();
        cinemaName = in.readString();
        auditoriumName = in.readString();
        movieDate = in.readString();
        movieStartTime = in.readString();
        movieEndTime = in.readString();
        salesIdBarcode = in.readString();
        // The boolean travels as a single byte, written as 1 or 0; any non-zero byte reads back as
        // true.
        isRedeemed = in.readByte() != 0;
        bookingCode = in.readString();
        passKey = in.readString();
        // Seat's class loader lets the Parcel instantiate the Seat elements that writeList stored,
        // and the next line does the same for conces with SnackCnxItem's loader.
        seats = in.readArrayList(Seat.class.getClassLoader());
        conces = in.readArrayList(SnackCnxItem.class.getClassLoader());
        pickup_date = in.readString();
        product_name = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild TicketItem objects and
     * arrays from a Parcel.
     */
    public static final Creator<TicketItem> CREATOR = new Creator<TicketItem>() {
        @Override
        public TicketItem createFromParcel(Parcel in) {
            return new TicketItem(in);
        }

        @Override
        public TicketItem[] newArray(int size) {
            return new TicketItem[size];
        }
    };

    /**
     * Returns the single shared CREATOR instance.
     */
    public static Creator<TicketItem> getCREATOR() {
        return CREATOR;
    }

    public String getAuditoriumName() {
        return auditoriumName;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public List<SnackCnxItem> getConces() {
        return conces;
    }

    public String getMovieCensorRating() {
        return movieCensorRating;
    }

    public String getMovieDate() {
        return movieDate;
    }

    public long getMovieDuration() {
        return movieDuration;
    }

    public String getMovieEndTime() {
        return movieEndTime;
    }

    public String getMovieFormat() {
        return movieFormat;
    }

    public String getMovieImageUrl() {
        return movieImageUrl;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getMovieStartTime() {
        return movieStartTime;
    }

    public String getPassKey() {
        return passKey;
    }

    public String getPickup_date() {
        return pickup_date;
    }

    public String getProduct_name() {
        return product_name;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getSalesIdBarcode() {
        return salesIdBarcode;
    }

    public List<Seat> getSeats() {
        return seats;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(salesId);
        parcel.writeString(movieName);
        parcel.writeString(movieImageUrl);
        parcel.writeString(movieFormat);
        parcel.writeLong(movieDuration);
        parcel.writeString(movieCensorRating);
        parcel.writeString(cinemaName);
        parcel.writeString(auditoriumName);
        parcel.writeString(movieDate);
        parcel.writeString(movieStartTime);
        parcel.writeString(movieEndTime);
        parcel.writeString(salesIdBarcode);
        parcel.writeByte((byte) (isRedeemed ? 1 : 0));
        parcel.writeString(bookingCode);
        parcel.writeString(passKey);
        // writeList writes each element by its runtime type, so Seat and SnackCnxItem elements
        // must be types a Parcel can write, such as Parcelable.
        parcel.writeList(seats);
        parcel.writeList(conces);
        parcel.writeString(pickup_date);
        parcel.writeString(product_name);
    }
}
