package com.lanbetec.blitzandapp1.model.dummy;

/**
 * A ticket price of a screen type for a group of days (e.g. Monday - Thursday).
 */
public class CinemaPrice {
    private String days;
    private int price;

    public CinemaPrice(String days, int price) {
        this.days = days;
        this.price = price;
    }

    public String getDays() {
        return days;
    }

    public int getPrice() {
        return price;
    }
}
