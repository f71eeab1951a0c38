package app.trip;

import androidx.annotation.NonNull;

/**
 * Wraps the range callback so it can be added to the picker's listener list.
 */
public final class TripCallbackHolder {
    public final TripCallback callback;

    public TripCallbackHolder(@NonNull TripCallback callback) {
        this.callback = callback;
    }
}
