/*
 * Each branch reads ObdStatus and the fragment, then either calls a fragment method directly or
 * builds a MaterialAlertDialog whose positive button hands off to one of the dialog listeners.
 * Mode 4 has three outcomes. When not connected, it asks for a trip name only. When connected with
 * no pending reports, it needs OBD data and then asks for a plate number or for a trip name,
 * depending on whether a plate is stored. When connected with reports pending, it does nothing.
 */
package app.home.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvabex.tormeto.MyApp;
import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.home.HomeFragment;

import app.person.UnitSelectionListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import data.ObdData;
import databinding.FragmentHomeBinding;
import obd.ObdStatus;
import tormeto.model.FuelType;

/**
 * Click handler for the home-screen buttons, chosen by mode. 0 connects to OBD, 1 and 2 set the
 * fuel type, 3 dumps PIDs, 4 begins a trip, and any other mode asks about unsaved reports.
 */
public final class HomeClickListener implements View.OnClickListener {

  public final HomeFragment fragment;
  public final int mode;

  public HomeClickListener(HomeFragment homeFragment, int mode) {
    this.mode = mode;
    fragment = homeFragment;
  }

  @Override
  public final void onClick(View view) {
    Context context;
    String message;
    switch (mode) {
      case 0:
        fragment.connectToObd();
        return;
      case 1:
        fragment.openPhotoDialog(FuelType.Fuel);
        return;
      case 2:
        fragment.openPhotoDialog(FuelType.Other);
        return;
      case 3:
        // Sets the one-shot read flag and disables the add-photo button on the same click.
        ObdStatus.setReadOnce(true);
        FragmentHomeBinding binding = fragment.getBinding();
        binding.addPhotoButton.setEnabled(false);

        break;
      case 4:
        // Any state other than the exact string CONNECTED takes this path. Only a trip name is
        // asked, and DialogSaveListener mode 0 starts the trip without OBD readings.
        if (!ObdStatus.getConnectionState().equals("CONNECTED")) {
          LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
          View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);
          EditText input = dialogLayout.findViewById(R.id.editText);
          input.setHint(fragment.getString(R.string.trip_name));
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);

          builder.setView(dialogLayout);
          builder.setTitle(fragment.getString(R.string.name_trip));
          builder.setNegativeButton(fragment.getString(R.string.cancel), null);
          builder.setPositiveButton(fragment.getString(R.string.saveText), new DialogSaveListener(input, fragment, 0));
          builder.show();
        } else if (ObdStatus.getPendingCount() == 0) {
          ObdData obdData = ObdStatus.getObdData();
          // Without OBD data there is no VIN to key the plate on, so only a toast is shown.
          if (obdData == null) {
            context = fragment.requireContext();
            message = fragment.getString(R.string.no_obd_vs);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
          } else {
            // The plate number saved for this vehicle, empty if none
            String key = "CAR_PLATE_NO_".concat(obdData.vin);
            MyApp app = MyApp.instance;
            SharedPreferences sharedPreferences = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            String plateNo = "";
            String stored = sharedPreferences.getString(key, "");
            // A null stored value is treated as no plate, which keeps plateNo non-null for the
            // length test.
            if (stored != null) {
              plateNo = stored;
            }
            // With no stored plate, this click only asks for one. DialogSubmitListener mode 0
            // receives the VIN so the typed plate can be sent together with it.
            if (plateNo.length() == 0) {
              String vin = obdData.vin;
              LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
              View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);
              EditText input = dialogLayout.findViewById(R.id.editText);
              input.setHint(fragment.getString(R.string.plate_no));
              MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
              builder.setView(dialogLayout);
              builder.setTitle(fragment.getString(R.string.plate_no_title));
              builder.setNegativeButton(fragment.getString(R.string.cancel), null);
              builder.setPositiveButton(fragment.getString(R.string.saveText), new DialogSubmitListener(input, fragment, vin, 0));
              builder.show();

            } else {
              LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
              View dialogLayout = inflater.inflate(R.layout.dialog_layout, null);
              EditText input = dialogLayout.findViewById(R.id.editText);
              input.setHint(fragment.getString(R.string.trip_name));
              MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
              builder.setView(dialogLayout);
              builder.setTitle(fragment.getString(R.string.name_trip));
              builder.setNegativeButton(fragment.getString(R.string.cancel), null);
              // Mode 1 carries the stored plate, so the TripStart it builds records the plate
              // alongside the typed trip name.
              builder.setPositiveButton(fragment.getString(R.string.saveText), new DialogSubmitListener(input, fragment, plateNo, 1));
              builder.show();
            }

          }
        }
        break;
      default:
        // Only pending reports raise the unsaved-report dialog. With none pending, the click does
        // nothing.
        if (ObdStatus.getPendingCount() > 0) {
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
          builder.setTitle(fragment.getString(R.string.unsaved_msg));
          builder.setMessage(fragment.getString(R.string.unsaved_report));
          builder.setPositiveButton(fragment.getString(R.string.saveText), new UnitSelectionListener(fragment, 4));
          builder.setNegativeButton(fragment.getString(R.string.cancel), null);
          builder.setCancelable(true);
          builder.show();
          return;
        }
    }
  }
}
