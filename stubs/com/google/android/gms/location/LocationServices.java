package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices (play-services-location),
 * which needs the Play services app and so cannot run under Robolectric: only the member LocationService calls.
 * The client it hands out asks Android's LocationManager.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
