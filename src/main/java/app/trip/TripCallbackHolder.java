/*
 * Adapts a TripCallback to the Material picker's positive-button listener, passing the confirmed
 * selection unchanged to invoke and ignoring what it returns.
 */
package app.trip;

import androidx.annotation.NonNull;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class TripCallbackHolder implements MaterialPickerOnPositiveButtonClickListener {
    public final TripCallback callback;

    public TripCallbackHolder(@NonNull TripCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPositiveButtonClick(Object selection) {
        callback.invoke(selection);
    }
}
