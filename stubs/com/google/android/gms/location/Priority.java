package com.google.android.gms.location;

/** Stand-in for Play services' Priority constants (same values as android.location.LocationRequest's qualities). */
public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
