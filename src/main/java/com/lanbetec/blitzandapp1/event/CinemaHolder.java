/*
 * Event wrapper that exposes one CinemaModel, set by the constructor and never reassigned
 * afterwards.
 */
package com.lanbetec.blitzandapp1.event;

import com.lanbetec.blitzandapp1.model.CinemaModel;

/**
 * Cinema holder.
 */

public class CinemaHolder {

    private CinemaModel cinema;


    public CinemaHolder(String id, CinemaModel cinema) {
        this.cinema = cinema;
    }

    /**
     * get cinema item
     */
    public CinemaModel getCinema() {
        // Returns the same instance given to the constructor, which may be null.
        return cinema;
    }
}
