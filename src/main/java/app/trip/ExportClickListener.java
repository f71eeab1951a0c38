package app.trip;

import app.jobs.BuildersKt;

import android.view.View;

import androidx.lifecycle.V_2;

import com.zenvabex.tormeto.ui.trip.TripFragment;

import dialog.AlertDialog;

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
        BuildersKt.launch(V_2.e(fragment), null, new ShowTripToast(fragment,
                range, null), 3);
        dialog.dismiss();
    }

    public ExportClickListener(TripFragment fragment, String range, AlertDialog dialog) {
        this.fragment = fragment;
        this.range = range;
        this.dialog = dialog;
    }
}
