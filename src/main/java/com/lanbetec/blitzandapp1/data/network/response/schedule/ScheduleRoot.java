/*
 * Models the top rows of a two-level expandable schedule list. Each cinema or movie parsed from
 * JSON is a level-0 row, and its children are the ScheduleType entries read from schedule_types.
 * The two subclasses differ in the JSON fields they read and in the item type they report: 0 for a
 * cinema, 1 for a movie. A multi-type adapter can use that type to choose a row layout. The
 * children list is created on first add and stays null when the JSON omits it, so each sub-item
 * method handles null before using it.
 */
package com.lanbetec.blitzandapp1.data.network.response.schedule;

import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.lanbetec.blitzandapp1.model.CinemaModel;
import com.lanbetec.blitzandapp1.utils.Utils;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public abstract class ScheduleRoot extends AbstractExpandableItem<ScheduleType> implements MultiItemEntity {

    @SerializedName("schedule_types")
    private List<ScheduleType> scheduleTypes;

    /**
     * Every cinema and movie row reports level 0, the top of the expandable hierarchy;
     * ScheduleType children do not declare a level of their own here.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void addSubItem(int position, ScheduleType item) {
        // Inserts only at an index that already exists. Any other position falls through to
        // appending, including a position equal to the size, a negative value or a null list. For
        // example, with three children, position 5 adds the item at index 3.
        if (scheduleTypes != null && position >= 0 && position < scheduleTypes.size()) {
            scheduleTypes.add(position, item);
        } else {
            addSubItem(item);
        }
    }

    @Override
    public void addSubItem(ScheduleType item) {
        // Created on first use because Gson leaves the field null when schedule_types is absent
        // from the JSON.
        if (scheduleTypes == null) {
            scheduleTypes = new ArrayList<>();
        }

        scheduleTypes.add(item);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it alter this row's
     * children; it is null when nothing was parsed or added.
     */
    public List<ScheduleType> getScheduleTypes() {
        return scheduleTypes;
    }

    @Override
    public ScheduleType getSubItem(int index) {
        // Returns null instead of throwing when the list is null or empty, or when the index is at
        // or past the end. The index must not be negative, because that case is not caught here.
        if (hasSubItem() && index < scheduleTypes.size()) {
            return scheduleTypes.get(index);
        }

        return null;
    }

    @Override
    public int getSubItemPosition(ScheduleType subItem) {
        // ScheduleType does not override equals, so indexOf matches by identity. The result is -1
        // when the item is absent or there is no list.
        return scheduleTypes != null ? scheduleTypes.indexOf(subItem) : -1;
    }

    @Override
    public List<ScheduleType> getSubItems() {
        return scheduleTypes;
    }

    @Override
    public boolean hasSubItem() {
        return scheduleTypes != null && scheduleTypes.size() > 0;
    }

    @Override
    public void setSubItems(List<ScheduleType> subItems) {
        // Stores the given list itself, so later edits through either reference show in both;
        // passing null leaves the row with no children.
        this.scheduleTypes = subItems;
    }

    public static class ScheduleCinema extends ScheduleRoot {

        /**
         * The default of 0 remains when the JSON omits a coordinate, since Gson runs the implicit
         * no-arg constructor and its initializers.
         */
        @SerializedName("longitude")
        private double longitude = 0;
        @SerializedName("latitude")
        private double latitude = 0;

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("distance")
        private double distance;

        public CinemaModel getCinemaData() {
            // Builds a fresh CinemaModel on each call from the parsed id, name, coordinates and
            // distance, passing empty strings as the second, fourth and fifth arguments.
            return new CinemaModel(id, "", name, "", "", longitude, latitude, distance);
        }

        public double getDistance() {
            return distance;
        }

        public String getId() {
            return id;
        }

        @Override
        public int getItemType() {
            // Item type 0 marks a cinema row, distinct from 1 for a movie and the default 2 of
            // ScheduleType.
            return 0;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }
    }

    public static class ScheduleMovie extends ScheduleRoot {

        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        @SerializedName("censor_rating")
        private String censorRating;

        @SerializedName("genre")
        private String genre;

        @SerializedName("duration")
        private int duration;

        @SerializedName("image_url")
        private String imageUrl;

        public String getCensorRating() {
            return censorRating;
        }

        public int getDuration() {
            return duration;
        }

        public String getGenre() {
            // Returns the genre after passing it through Utils.capsGenre, whereas getMovieData
            // hands over the raw parsed value.
            return Utils.capsGenre(genre);
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        @Override
        public int getItemType() {
            // Item type 1 marks a movie row, so the adapter can tell it apart from cinema rows (0)
            // and schedule type children (2).
            return 1;
        }

        public MovieResponse.MovieData getMovieData() {
            // Creates a new MovieResponse.MovieData on each call from the parsed fields, with the
            // constant 1 as the fourth argument and the genre not run through capsGenre.
            return new MovieResponse.MovieData(id, name, imageUrl, 1, genre, duration, censorRating);
        }

        public String getName() {
            return name;
        }
    }
}
