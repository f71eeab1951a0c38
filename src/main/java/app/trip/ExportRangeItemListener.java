/*
 * Handles a row click in the export dialog's range list. It maps the row index to a range key,
 * enables the positive button and gives that button an ExportClickListener carrying the key.
 */
package app.trip;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.zenvabex.tormeto.ui.trip.TripFragment;

import androidx.appcompat.app.AlertDialog;

public final class ExportRangeItemListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final TripFragment fragment;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        final String range;
        // Positions follow the option order built in TripActionClickListener: 0 is today, 1 is
        // last 3 days, 2 is last 7 days, 3 is all. Any other index falls back to "today".
        switch (position) {
            case 0:
                range = "today";
                break;
            case 1:
                range = "last3";
                break;
            case 2:
                range = "last7";
                break;
            case 3:
                range = "all";
                break;
            default:
                range = "today";
        }
        final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setEnabled(true);
        // Replaced on every pick, so the latest pick wins. For example, picking row 2 and then row
        // 0 exports "today".
        button.setOnClickListener(new ExportClickListener(fragment, range, dialog));
    }

    public ExportRangeItemListener(AlertDialog dialog, TripFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

}
