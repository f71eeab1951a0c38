package app.home.tasks;

import android.content.Context;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.home.HomeFragment;
import com.google.android.material.textfield.TextInputEditText;
import data.ObdData;
import app.location.LocationSource;
import obd.ObdStatus;
import photo.PhotoAdapter;

import tormeto.model.TripStart;
import kotlin.Pair;

/**
 * Handles the positive button of home-screen dialogs, with mode choosing the action. Mode 0 passes
 * the stored VIN and the typed plate number to SendRequestCoroutine. Mode 1 builds a TripStart
 * from the typed trip name, the stored plate, the OBD address and readings, and the current
 * location, then launches ShowErrorFlagCoroutine. Any other mode only shows a toast echoing the
 * description, the amount and the picked-photo count. Coroutines are launched in the fragment's
 * lifecycle scope.
 */
public final class DialogSubmitListener implements DialogInterface.OnClickListener {

  public final EditText input;
  /**
   * Typed per mode: a String VIN for mode 0, a String plate number for mode 1, and the amount
   * input view for mode 2. onClick casts the value to match, so a mismatched pairing throws.
   */
  public final Object value;
  public final HomeFragment fragment;
  public final int mode;

  public DialogSubmitListener(EditText editText, HomeFragment homeFragment, String text, int mode) {
    this.mode = mode;
    input = editText;
    fragment = homeFragment;
    value = text;
  }

  public DialogSubmitListener(TextInputEditText descriptionInput, TextInputEditText amountInput, HomeFragment homeFragment) {
    // This constructor always uses mode 2, so its clicks take the default branch.
    mode = 2;
    input = descriptionInput;
    value = amountInput;
    fragment = homeFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        String vin = (String) value;
        String plateNo = input.getText().toString();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SendRequestCoroutineKt.SendRequestCoroutine(fragment, vin, plateNo, cont));
        break;
      case 1:
        String savedPlateNo = (String) value;
        String name = input.getText().toString();

        String address = ObdStatus.getAddress();
        Pair<Double, Double> position = LocationSource.getLocation();
        ObdData obdData = ObdStatus.getObdData();
        double lat = position.getFirst();

        // Refuses to start when latitude is exactly 0 or no OBD data is held. Progress is shown
        // only on the path that launches work.
        if (lat == 0 || obdData == null) {
          Context context = fragment.requireContext();
          String message = fragment.getString(R.string.no_location_obd);
          Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
          fragment.setProgressVisible(true);
          double lon = position.getSecond();
          TripStart entry = new TripStart(name, address, obdData.vin, savedPlateNo, lat, lon, obdData.speed, obdData.fuel, obdData.rpm);
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShowErrorFlagCoroutineKt.ShowErrorFlagCoroutine(fragment, position, entry, cont));
        }
        break;
      default:
        TextInputEditText descriptionView = (TextInputEditText) input;
        TextInputEditText amountView = (TextInputEditText) value;
        String description = String.valueOf(descriptionView.getText());
        String amount = String.valueOf(amountView.getText());
        Context context = fragment.requireContext();
        PhotoAdapter photoAdapter = fragment.photoAdapter;
        // With no adapter the count prints as null, for example Description:fuel Amount:40
        // Picture:null.
        Toast.makeText(
          context,
          "Description:" + description + " Amount:" + amount + " Picture:" + (photoAdapter != null ? Integer.valueOf(photoAdapter.items.size()) : null),
          Toast.LENGTH_SHORT
        ).show();
        break;
    }
  }
}
