package com.lanbetec.blitzandapp1.jobs.browse;

import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The device's location fix (the host's part): Robolectric keeps a last known location per LocationManager
 * instance, and each activity has its own; this gives every instance the fix the test set.
 */
@Implements(LocationManager.class)
public class DeviceLocation extends ShadowLocationManager {
    static Location fix;

    @Implementation
    @Override
    protected Location getLastKnownLocation(String provider) {
        return fix != null && LocationManager.GPS_PROVIDER.equals(provider) ? new Location(fix) : super.getLastKnownLocation(provider);
    }
}
