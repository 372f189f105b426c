/*
 * Event wrapper that carries one LocationData received from the location API to whoever handles
 * the event.
 */
package com.lanbetec.blitzandapp1.event;

import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;

/**
 * Location holder.
 */

public class LocationHolder {

    /**
     * Set only in the constructor; no setter exists.
     */
    private LocationResponse.LocationData location;


    /**
     * Stores the reference as passed, which may be null.
     */
    public LocationHolder(LocationResponse.LocationData location) {
        this.location = location;
    }

    /**
     * Get location data fetched by api
     */
    public LocationResponse.LocationData getLocation() {
        return location;
    }
}
