package app.home.tasks;

import android.content.Context;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.person.PersonMessageToastKt;
import base.UiTarget;
import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.home.HomeFragment;
import com.zenvabex.tormeto.ui.person.PersonFragment;
import app.location.LocationSource;
import tormeto.model.TripStart;
import kotlin.Pair;

/**
 * Handles a text dialog's positive button, and mode decides how owner is cast. Mode 0 needs a
 * HomeFragment: it reads the typed trip name and current location, then either shows a toast or
 * shows progress and launches ShowErrorNoFlagCoroutine in the fragment's lifecycle scope with a
 * new TripStart. Every other mode needs a PersonFragment and launches personMessageToast with the
 * typed text. A mode that does not match the owner's type throws ClassCastException.
 */
public final class DialogSaveListener implements DialogInterface.OnClickListener {

  public final EditText input;
  public final UiTarget owner;
  public final int mode;

    public DialogSaveListener(EditText input, UiTarget homeFragment, int mode) {
        this.mode = mode;
        this.input = input;
        owner = homeFragment;
    }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        HomeFragment fragment = (HomeFragment) owner;

        String name = input.getText().toString();

        Pair<Double, Double> position = LocationSource.getLocation();
        double lat = position.getFirst();
        // A latitude of exactly 0 counts as no location fix. Longitude is not checked, so a point
        // on the equator is refused as well.
        if (lat == 0) {
          Context context = fragment.requireContext();
          String message = fragment.getString(R.string.no_icon_location);
          Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
          fragment.setProgressVisible(true);
          double lon = position.getSecond();
          // Address, VIN and plate are left empty and the three readings are set to 0.0, since no
          // OBD data is read on this path.
          TripStart entry = new TripStart(name, "", "", "", lat, lon, 0.0, 0.0, 0.0);
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShowErrorNoFlagCoroutineKt.ShowErrorNoFlagCoroutine(fragment, position, entry, cont));
        }
        break;
      default:
        // Every mode other than 0 lands here, so the owner passed in must be a PersonFragment.
        PersonFragment personFragment = (PersonFragment) owner;
        String text = input.getText().toString();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(personFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> PersonMessageToastKt.personMessageToast(personFragment, text, c));
        break;
    }
  }
}
