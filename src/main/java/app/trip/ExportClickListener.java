package app.trip;

import C3.w_2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenvabex.tormeto.ui.trip.TripFragment;

import androidx.appcompat.app.AlertDialog;

import kotlin.coroutines.Continuation;

/**
 * Launches ShowTripToast for the picked range, then closes the dialog at once without waiting for
 * the request.
 */
public final class ExportClickListener implements View.OnClickListener {
    public final TripFragment fragment;

    public final String range;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        final TripFragment fragment = this.fragment;
        w_2.g(LifecycleOwnerKt.getLifecycleScope(fragment), null, (scope, continuation) -> ShowTripToastKt.showTripToast(fragment,
                range, (Continuation) continuation), 3);
        dialog.dismiss();
    }

    public ExportClickListener(TripFragment fragment, String range, AlertDialog dialog) {
        this.fragment = fragment;
        this.range = range;
        this.dialog = dialog;
    }
}
