/*
 * Click handler for the trip screen's two actions, chosen by action. Action 0 opens a Material
 * date-range picker; a confirmed selection goes through TripCallbackHolder to TripCallback kind 0,
 * which stores the range on the fragment and refreshes the list. Any other action opens the export
 * dialog, or shows a toast if the adapter holds no trips. The dialog's export button starts
 * disabled, and ExportRangeItemListener enables it and attaches ExportClickListener once a range
 * row is clicked.
 */
package app.trip;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.trip.TripFragment;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TripActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the date-range picker; every other value selects export.
     */
    public final int action;
    public final TripFragment fragment;
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Build a month range picker using the calendar format.
                CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                // AnyDateValidator accepts every day, so no date is greyed out.
                constraintsBuilder.setValidator(new AnyDateValidator());
                // Nothing is selected yet, so the picker opens at the current month.
                constraintsBuilder.setOpenAt(MaterialDatePicker.thisMonthInUtcMilliseconds());
                CalendarConstraints constraints = constraintsBuilder.build();
                RangeDateSelector rangeSelector = new RangeDateSelector();
                // Created with the no-argument constructor, so all of its settings come from the
                // arguments Bundle filled below.
                MaterialDatePicker monthRangePicker = new MaterialDatePicker<>();
                Bundle args = new Bundle();// 用于存储键值对数据，支持序列化
                // Only the selector, the constraints and the title carry real values. The theme,
                // day decorator, input mode and button texts get zero ids or nulls.
                args.putInt("OVERRIDE_THEME_RES_ID", 0);
                args.putParcelable("DATE_SELECTOR_KEY", rangeSelector);
                args.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                args.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                args.putInt("TITLE_TEXT_RES_ID_KEY", R.string.month_picker_title);
                args.putCharSequence("TITLE_TEXT_KEY", "Select Month Range");
                args.putInt("INPUT_MODE_KEY", 0);
                args.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0 );
                args.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                args.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                args.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                args.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                args.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                args.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                args.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                monthRangePicker.setArguments(args);
                // Show picker
                monthRangePicker.show(fragment.requireActivity().getSupportFragmentManager(), "MonthRangePicker");
                final TripCallback callback = new TripCallback( 0, fragment);
                TripCallbackHolder holder = new TripCallbackHolder(callback);
                monthRangePicker.addOnPositiveButtonClickListener(holder);
                break;
            }
            default: {
                TripAdapter adapter = fragment.adapter;
                // Throws when the adapter has not been assigned yet.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // With no loaded trips, only a toast is shown and no dialog opens.
                if (adapter.trips.size() == 0) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    Resources resources = fragment.getResources();
                    String msg = resources.getString(R.string.fragment_trip_no_data);
                    Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                } else {
                    final String[] options = {fragment.getString(R.string.export_today),
                            fragment.getString(R.string.export_last_3_days),
                            fragment.getString(R.string.export_last_7_days),
                            fragment.getString(R.string.export_all)

                    };
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.DialogStyle);
                    builder.setTitle(fragment.getString(R.string.export_trip_title));
                    // Checked item -1 means no row starts selected. The null listener leaves row
                    // clicks to the one set on the list view after show.
                    builder.setSingleChoiceItems(options, -1, null);// 没有选中项
                    builder.setNegativeButton(fragment.getString(R.string.cancel), null);

                    // The null listener here is replaced by an ExportClickListener once a range is
                    // picked.
                    builder.setPositiveButton(fragment.getString(R.string.export_export), null);
                    AlertDialog alertDialog = builder.create();

                    // show must come first: the dialog's buttons and list view are only available
                    // once it is shown, and both are used below.
                    alertDialog.show();
                    // The export button stays disabled until a range is picked.
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    alertDialog.getListView().setOnItemClickListener(new ExportRangeItemListener(alertDialog, fragment));
                    break;
                }
            }
        }
    }

    public TripActionClickListener(TripFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
