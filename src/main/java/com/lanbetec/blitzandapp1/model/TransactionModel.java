/*
 * Read-only Gson target for one transaction entry: movie date and times, cinema name, type,
 * amount, transaction date and time, sales id and insurance id, each taken from the matching JSON
 * key. Dates and times stay the raw response strings with no parsing. Keys missing from the JSON
 * leave their fields null, or 0 for amount.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class TransactionModel {

    /**
     * The completion flag arrives as a String rather than a boolean, so callers compare its text
     * instead of testing it directly.
     */
    @SerializedName("is_complete")
    private String iscomplete;
    @SerializedName("name")
    private String name;
    @SerializedName("movie_date")
    private String movieDate;
    @SerializedName("movie_start_time")
    private String movieStartTime;
    @SerializedName("movie_end_time")
    private String movieEndTime;
    @SerializedName("cinema_name")
    private String cinemaName;
    @SerializedName("type")
    private String type;
    /**
     * A long, so whole-number amounts beyond the int range still decode.
     */
    @SerializedName("amount")
    private long amount;
    @SerializedName("transaction_time")
    private String transactionTime;
    @SerializedName("transaction_date")
    private String transactionDate;
    @SerializedName("sales_id")
    private String salesId;
    @SerializedName("insurance_id")
    private String insurance_id;

    public long getAmount() {
        return amount;
    }

    public String getCinemaName() {
        return cinemaName;
    }

    public String getIscomplete() {
        return iscomplete;
    }

    public String getMovieDate() {
        return movieDate;
    }

    public String getMovieEndTime() {
        return movieEndTime;
    }

    public String getMovieStartTime() {
        return movieStartTime;
    }

    public String getName() {
        return name;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getType() {
        return type;
    }

    public String getInsurance_id() {
        return insurance_id;
    }
}
