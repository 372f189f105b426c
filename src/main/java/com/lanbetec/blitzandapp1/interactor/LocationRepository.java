/*
 * Fetches location lists from a LocationApi service and keeps them in a LocationCache.
 * loadLocation gets the city list into the cache's full list, and loadLocationFor gets a
 * location-based list into its recent list. Both run the request on a new thread, handle the
 * result on the Android main thread, store the data, post it as a LocationListHolder on the
 * default EventBus, and finally call the caller's onSuccess. The getters read back from the cache
 * without any request, so they reflect only the most recent successful load.
 */
package com.lanbetec.blitzandapp1.interactor;

import android.content.Context;
import android.location.Location;

import com.lanbetec.blitzandapp1.api.LocationApi;
import com.lanbetec.blitzandapp1.data.network.response.LocationResponse;
import com.lanbetec.blitzandapp1.event.LocationListHolder;
import com.lanbetec.blitzandapp1.features.BaseApiService;
import com.lanbetec.blitzandapp1.booking.LocationCache;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocationRepository extends BaseApiService<LocationApi> {

    /**
     * Holds two separate lists: the full list written by loadLocation and the recent list written
     * by loadLocationFor.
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

    private Observable<Response<LocationResponse>> requestLocationFor(Location location) {
        // With no device location, the request asks for all locations. Otherwise getLocationsNear
        // gets longitude first, then latitude.
        if (location == null) {
            return getService().getLocations();
        } else {
            return getService().getLocationsNear(location.getLongitude(), location.getLatitude());
        }
    }

    private Observable<Response<LocationResponse>> requestLocation() {
        // Unlike requestLocationFor, this always calls getCities and takes no coordinates.
        return getService().getCities();
    }

    public Disposable loadLocation(Consumer<Response<LocationResponse>> onSuccess, Consumer<Throwable> onError,
                           Action onComplete) {
        // onSuccess may be null because it is checked inside. onError and onComplete go straight
        // to subscribe, which in RxJava 2 rejects null. The subscription itself is registered
        // through addDisposable, and its result is returned.
        return addDisposable(requestLocation().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationListResponse -> {
                    // A null response or null body() skips caching and the LocationListHolder, but
                    // onSuccess still receives the response.
                    if (locationListResponse != null && locationListResponse.body() != null) {
                        // The cache is written before the event is posted and before onSuccess
                        // runs, so listeners and the callback can already read the new list from
                        // the cache.
                        locationStore.setLocations(locationListResponse.body().getData());
                        EventBus.getDefault().post(new LocationListHolder(locationListResponse.body().getData()));
                    }
                    if (onSuccess != null) {
                        onSuccess.accept(locationListResponse);
                    }
                }, onError, onComplete));
    }

    public Disposable loadLocationFor(Consumer<Response<LocationResponse>> onSuccess, Consumer<Throwable> onError,
                           Action onComplete, Location currentLocation) {
        // currentLocation may be null, in which case requestLocationFor falls back to the
        // unfiltered list.
        return addDisposable(requestLocationFor(currentLocation).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationListResponse -> {
                    if (locationListResponse != null && locationListResponse.body() != null) {
                        // Stores into the recent list, leaving the full list from loadLocation
                        // untouched; the same LocationListHolder event type is posted for both.
                        locationStore.setRecentLocations(locationListResponse.body().getData());
                        EventBus.getDefault().post(new LocationListHolder(locationListResponse.body().getData()));
                    }
                    if (onSuccess != null) {
                        onSuccess.accept(locationListResponse);
                    }
                }, onError, onComplete));
    }

    /**
     * Returns the cached full list without making any request; it is empty or stale until
     * loadLocation has succeeded.
     */
    public List<LocationResponse.LocationData> getStoredLocations() {
        return locationStore.getLocations();
    }

    public List<LocationResponse.LocationData> getRecentLocations() {
        return locationStore.getRecentLocations();
    }

    /**
     * The list the last location request returned (the recent list, as getRecentLocations).
     */
    public List<LocationResponse.LocationData> getLocations() {
        return getRecentLocations();
    }

    /**
     * Drops the stored full list (no request is made).
     */
    public void clearLocations() {
        locationStore.clearLocations();
    }
}
