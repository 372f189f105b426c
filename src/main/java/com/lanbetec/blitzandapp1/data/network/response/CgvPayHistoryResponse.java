/*
 * Parses a payment history response nested three levels deep: data holds a list of cards, each
 * card has a number and a list of transactions, and each transaction carries amount, balance,
 * name, type and separate date and time strings. Gson fills the private fields by reflection, and
 * with no setters, instances come only from parsing.
 */
package com.lanbetec.blitzandapp1.data.network.response;

import com.lanbetec.blitzandapp1.data.network.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CgvPayHistoryResponse extends BaseResponse {

    public static class CgvPayHistoryTransaction {

        /**
         * amount and balance are long, so values beyond the int range parse without overflow; a
         * missing key leaves 0, which looks the same as a real zero.
         */
        @SerializedName("amount")
        private long amount;

        @SerializedName("balance")
        private long balance;

        /**
         * Date and time arrive as two separate strings and are returned unparsed.
         */
        @SerializedName("date")
        private String date;

        @SerializedName("name")
        private String name;

        @SerializedName("time")
        private String time;

        @SerializedName("type")
        private String type;

        public long getAmount() {
            return amount;
        }

        public long getBalance() {
            return balance;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }

    public static class CgvPayHistoryCard {

        @SerializedName("number")
        private String number;

        @SerializedName("transactions")
        private List<CgvPayHistoryTransaction> transactions;

        public String getNumber() {
            return number;
        }

        public List<CgvPayHistoryTransaction> getTransactions() {
            return transactions;
        }
    }

    public static class CgvPayHistoryData {

        @SerializedName("cards")
        private List<CgvPayHistoryCard> cards;

        public List<CgvPayHistoryCard> getCards() {
            return cards;
        }
    }

    /**
     * Null when data is absent; cards and transactions can likewise be null, so each level needs a
     * check.
     */
    @SerializedName("data")
    private CgvPayHistoryData data;

    public CgvPayHistoryData getData() {
        return data;
    }
}
