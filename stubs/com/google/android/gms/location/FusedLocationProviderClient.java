package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationRequest;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' FusedLocationProviderClient: getCurrentLocation only, handed on to Android's
 * LocationManager.getCurrentLocation (its GPS provider for high accuracy; Robolectric's ShadowLocationManager
 * delivers the fixes a test sets). How old a fix it accepts is the LocationManager's rule (max update age has no
 * public LocationRequest setter). The result, or the exception of a refused request, reaches the task's
 * listeners on the main thread, as with Play services.
 */
public final class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken cancellationToken) {
        Task<Location> task = new Task<>();
        try {
            LocationManager manager = context.getSystemService(LocationManager.class);
            // Play services' priorities have the values of LocationRequest's qualities (100 high accuracy ...).
            LocationRequest locationRequest = new LocationRequest.Builder(0L)
                    .setQuality(request.priority)
                    .setDurationMillis(request.durationMillis)
                    .build();
            manager.getCurrentLocation(LocationManager.GPS_PROVIDER, locationRequest, null,
                    context.getMainExecutor(), task::setResult);
        } catch (RuntimeException e) {
            context.getMainExecutor().execute(() -> task.setException(e));
        }
        return task;
    }
}
