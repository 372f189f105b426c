/*
 * Top-level row of an expandable multi-type list, either a cinema with item type 0 or a movie with
 * item type 1, depending on which constructor is used. Its children are BookingSubGroup rows, held
 * by the AbstractExpandableItem base class. Only the field matching the constructor is set, so the
 * other getter returns null.
 */
package com.lanbetec.blitzandapp1.model.dummy;

import com.lanbetec.blitzandapp1.data.network.response.MovieResponse;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BookingGroup extends AbstractExpandableItem<BookingSubGroup> implements MultiItemEntity {
    private int type;
    private CinemaModel cinema;
    private MovieResponse.MovieData movie;

    public BookingGroup(CinemaModel cinema) {
        this.cinema = cinema;
        type = 0;
    }

    public BookingGroup(MovieResponse.MovieData movie) {
        this.movie = movie;
        type = 1;
    }

    public CinemaModel getCinema() {
        return cinema;
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Level 0 marks this row as the outermost tier of the expandable list, above the subgroup
     * rows.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public MovieResponse.MovieData getMovie() {
        return movie;
    }
}
