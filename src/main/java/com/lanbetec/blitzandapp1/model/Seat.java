/*
 * Holds a cinema seat parsed by Gson, with its position, price, grade, group and availability,
 * plus a local selected flag. getType turns is_seat, selected, is_available and grade into a
 * SeatType code on each call, so changing selection or availability changes the reported type at
 * once. Being Serializable lets a whole Seat go through Java serialization.
 */
package com.lanbetec.blitzandapp1.model;

import com.google.gson.annotations.SerializedName;

public class Seat implements java.io.Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("number")
    private String number;
    @SerializedName("row_name")
    private String row_name;
    @SerializedName("floor")
    private int floor;
    @SerializedName("price")
    private long price;
    @SerializedName("color")
    private String color;
    @SerializedName("grade")
    private String grade;
    @SerializedName("group")
    private String group;

    @SerializedName("is_seat")
    private boolean is_seat;
    @SerializedName("is_available")
    private boolean is_available;

    @SeatType
    private int type;
    private boolean selected;

    /**
     * The seat codes are int constants kept inside an annotation type, which also marks the int
     * fields and return values that hold them.
     */
    public @interface SeatType{
        int AVAILABLE = 0;
        int TAKEN = 1;
        int INVALID = 2;
        int SELECTED = 3;
        int SWEETBOX = 4;
        int VELVET = 5;
        int GOLD_CLASS = 6;
        int SKY = 7;
    }

    public String getColor() {
        return color;
    }

    public int getFloor() {
        return floor;
    }

    public String getGrade() {
        return grade;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public long getPrice() {
        return price;
    }

    public String getRow_name() {
        return row_name;
    }

    @SeatType
    public int getType() {
        // The checks run in order: not a seat gives INVALID, selected wins over availability,
        // unavailable gives TAKEN, then the grade decides; for example, an available seat with
        // grade "Velvet" gives VELVET, and the same seat once selected gives SELECTED.
        if(is_seat) {
            if(selected){
                return SeatType.SELECTED;
            }else if (!is_available) return SeatType.TAKEN;
            // a seat without a grade falls through to INVALID
            if (grade != null) {
                // The match is case-sensitive: only the exact string "Velvet" gives VELVET, and
                // every other non-null grade gives AVAILABLE.
                switch (grade) {
                    case "Velvet":
                        return SeatType.VELVET;
                    default:
                        return SeatType.AVAILABLE;
                }
            }
        }
        return SeatType.INVALID;
    }

    public boolean isIs_available() {
        return is_available;
    }

    public boolean isIs_seat() {
        return is_seat;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_available(boolean is_available) {
        this.is_available = is_available;
    }

    public void setIs_seat(boolean is_seat) {
        this.is_seat = is_seat;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setRow_name(String row_name) {
        this.row_name = row_name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(@SeatType int type) {
        this.type = type;
    }
}
