/*
 * Event wrapper that carries a list of LocationData entries, fixed at construction, to the event's
 * receivers.
 */
package com.lanbetec.blitzandapp1.event;

import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;

import java.util.List;

/**
 * LocationListHolder.
 */

public class LocationListHolder {

    /**
     * Get the location list
     */
    public List<LocationResponse.LocationData> getLocations() {
        // Returns the list reference passed in, not a copy, so changes made through either side
        // are shared.
        return locations;
    }

    private List<LocationResponse.LocationData> locations;


    /**
     * A null list is stored as is.
     */
    public LocationListHolder( List<LocationResponse.LocationData> locations) {
        this.locations = locations;
    }

}
