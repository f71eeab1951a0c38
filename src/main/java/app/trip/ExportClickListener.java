/*
 * Positive-button handler for the export dialog. It launches a coroutine on the fragment's
 * lifecycle scope that runs showTripToast for the chosen range, then dismisses the dialog.
 */
package app.trip;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenvabex.tormeto.ui.trip.TripFragment;

import androidx.appcompat.app.AlertDialog;

import kotlin.coroutines.EmptyCoroutineContext;

public final class ExportClickListener implements View.OnClickListener {
    public final TripFragment fragment;

    /**
     * One of the keys set by ExportRangeItemListener: "today", "last3", "last7" or "all".
     */
    public final String range;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // launch returns at once. The coroutine is tied to the fragment's lifecycle scope, so
        // dismissing the dialog below does not cancel it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ShowTripToastKt.showTripToast(fragment, range, continuation));
        dialog.dismiss();
    }

    public ExportClickListener(TripFragment fragment, String range, AlertDialog dialog) {
        this.fragment = fragment;
        this.range = range;
        this.dialog = dialog;
    }
}
