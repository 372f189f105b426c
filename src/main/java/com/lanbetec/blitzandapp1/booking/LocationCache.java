/*
 * Caches the location list in memory and in the "loc" preference group under "loc_loc", reading
 * storage on first access. The recent-locations list lives only in its field. Setting or clearing
 * the full list updates both the field and storage.
 */
package com.lanbetec.blitzandapp1.booking;

import android.content.Context;

import com.lanbetec.blitzandapp1.base.BasePrefStore;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;

import java.util.List;
import com.google.gson.Gson;

public class LocationCache extends BasePrefStore {
    private List<LocationResponse.LocationData> locations;
    private List<LocationResponse.LocationData> recentLocations;

    public LocationCache(Context context, Gson preferenceStore) {
        super(context, preferenceStore);
    }

    public List<LocationResponse.LocationData> getLocations() {
        // While the field is null, each call goes through loadLocations, which reads storage and
        // keeps the result in the field.
        return locations ==  null? loadLocations() : locations;
    }

    public List<LocationResponse.LocationData> getRecentLocations() {
        // Memory only: null until setRecentLocations runs on this instance, and not carried over
        // to a new one.
        return recentLocations;
    }

    public List<LocationResponse.LocationData> loadLocations() {
        locations = getDataList("loc_loc", LocationResponse.LocationData.class);

        return locations;
    }

    public void setLocations(List<LocationResponse.LocationData> locations) {
        this.locations = locations;

        saveData("loc_loc", locations);
    }

    public void setRecentLocations(List<LocationResponse.LocationData> recentLocations) {
        this.recentLocations = recentLocations;
    }

    @Override
    public String getPreferencesGroup() {
        return "loc";
    }

    /**
     * Drops the full list, in memory and in storage.
     */
    public void clearLocations() {
        locations = null;
        clearData("loc_loc");
    }
}
