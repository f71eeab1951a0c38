package com.google.android.gms.location;

/** Stand-in for Play services' Granularity constants. */
public final class Granularity {
    public static final int GRANULARITY_FINE = 2;

    private Granularity() {
    }
}
