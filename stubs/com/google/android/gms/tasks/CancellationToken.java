package com.google.android.gms.tasks;

/** Stand-in for Play services' com.google.android.gms.tasks.CancellationToken: only its type (LocationService passes null). */
public abstract class CancellationToken {
}
