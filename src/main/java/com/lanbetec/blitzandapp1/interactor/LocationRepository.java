package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;
import android.location.Location;

import com.lanbetec.blitzandapp1.api.LocationApi;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.event.LocationListHolder;
import com.lanbetec.blitzandapp1.features.BaseApiService;
import com.lanbetec.blitzandapp1.booking.LocationCache;

import g.b.e_2;
import g.b.k.b_2;
import g.b.m.a;
import g.b.m.d_2;

import java.util.List;

import n.m_2;

import org.greenrobot.eventbus.c_2;

public class LocationRepository extends BaseApiService<LocationApi> {

    /**
     * Receives each successful list: loadLocation fills the main list, loadLocationFor the recent
     * one.
     */
    private LocationCache locationStore;

    public LocationRepository(Context context, LocationCache locationStore) {
        super(context);
        this.locationStore = locationStore;
    }

    @Override
    public Class<LocationApi> getServiceClass() {
        return LocationApi.class;
    }

    /**
     * With no device location the unfiltered list is requested; otherwise longitude is passed
     * before latitude.
     */
    private e_2<m_2<LocationResponse>> requestLocationFor(Location location) {
        if (location == null) {
            return getService().getLocations();
        } else {
            return getService().getLocationsNear(location.getLongitude(), location.getLatitude());
        }
    }

    private e_2<m_2<LocationResponse>> requestLocation() {
        return getService().getCities();
    }

    public b_2 loadLocation(d_2<m_2<LocationResponse>> onSuccess, d_2<Throwable> onError,
                           a onComplete) {
        return addDisposable(requestLocation().C(g.b.q.a.c()).r(g.b.j.c.a.a())
                .z(locationListResponse -> {
                    // A null response or null a() skips caching and the LocationListHolder, but
                    // onSuccess still receives the response.
                    if (locationListResponse != null && locationListResponse.a() != null) {
                        // The cache is written before the holder is sent, so code reacting to it
                        // reads the new list from locationStore.
                        locationStore.setLocations(locationListResponse.a().getData());
                        c_2.c().l(new LocationListHolder(locationListResponse.a().getData()));
                    }
                    // onSuccess is optional; when null, only the cache and holder are updated.
                    if (onSuccess != null) {
                        onSuccess.a(locationListResponse);
                    }
                }, onError, onComplete));
    }

    public b_2 loadLocationFor(d_2<m_2<LocationResponse>> onSuccess, d_2<Throwable> onError,
                           a onComplete, Location currentLocation) {
        return addDisposable(requestLocationFor(currentLocation).C(g.b.q.a.c()).r(g.b.j.c.a.a())
                .z(locationListResponse -> {
                    // Same null handling as loadLocation, but the data goes to the recent list
                    // instead of the main one.
                    if (locationListResponse != null && locationListResponse.a() != null) {
                        locationStore.setRecentLocations(locationListResponse.a().getData());
                        c_2.c().l(new LocationListHolder(locationListResponse.a().getData()));
                    }
                    if (onSuccess != null) {
                        onSuccess.a(locationListResponse);
                    }
                }, onError, onComplete));
    }

    /**
     * Reads the cache only; no request is made.
     */
    public List<LocationResponse.LocationData> getStoredLocations() {
        return locationStore.getLocations();
    }

    public List<LocationResponse.LocationData> getRecentLocations() {
        return locationStore.getRecentLocations();
    }

}
