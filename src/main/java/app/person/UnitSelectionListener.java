/*
 * Handles a tap in the settings and home dialogs, with a fixed code picking the action. Codes 0 to
 * 2 turn the tapped list position into a distance, fuel or currency unit. Each stores the unit's
 * name in the shared preferences file under the key SettingsClickListener reads back, announces
 * the change with a ConnectionEvent on the default EventBus, refreshes the matching label on the
 * person screen and closes the dialog. Code 3 logs out, and any other code submits a trip record
 * from the home screen through a lifecycle-bound coroutine.
 */
package app.person;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.home.tasks.SubmitFormCoroutineKt;
import app.home.tasks.SubmitFormRetryCoroutineKt;

import base.UiTarget;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.MyApp;
import com.zenvabex.tormeto.ui.account.LoginActivity;
import com.zenvabex.tormeto.ui.home.HomeFragment;
import com.zenvabex.tormeto.ui.person.PersonFragment;

import databinding.FragmentBinding;

import events.ConnectionEvent;

import format.ValueFormat;

import app.location.LocationSource;

import data.ObdData;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import pricing.CurrencyFormat;

import obd.ObdStatus;

import tormeto.model.Currency;
import tormeto.model.DistanceUnit;
import tormeto.model.FuelUnit;
import tormeto.model.TripObdLog;
import kotlin.Pair;

public final class UnitSelectionListener implements DialogInterface.OnClickListener {
   /**
    * 0 is distance, 1 fuel, 2 currency, 3 logout, and anything else submit; the code also decides
    * which screen type the owner is cast to.
    */
   public final int unitIndex;
   /**
    * Must be a PersonFragment for codes 0 to 3 and a HomeFragment otherwise, or the cast in
    * onClick throws ClassCastException.
    */
   public final UiTarget owner;

   public UnitSelectionListener(UiTarget owner, int unitIndex) {
      this.unitIndex = unitIndex;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int unitIndex = this.unitIndex;
      UiTarget target = this.owner;
      switch (unitIndex) {
         case 0: {
            PersonFragment fragment = (PersonFragment) target;
            DistanceUnit distance;
            // Position 0 is kilometer and 1 is mile; any other position falls back to kilometer
            // rather than failing.
            switch (which) {
               case 0: {
                  distance = DistanceUnit.Kilometer;
                  break;
               }
               case 1: {
                  distance = DistanceUnit.Mile;
                  break;
               }
               default: {
                  distance = DistanceUnit.Kilometer;
                  break;
               }
            }

            Intrinsics.checkNotNullParameter(distance, "distance");
            // The stored text is the enum's toString, which SettingsClickListener turns back with
            // valueOf, so the round trip holds only while toString returns the constant name.
            String value = distance.toString();
            Intrinsics.checkNotNullParameter(value, "value");
            MyApp app = MyApp.instance;
            SharedPreferences prefs = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("unit_distance", value);
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new value when it returns, so the label built next sees the new unit.
            editor.apply();
            EventBus.getDefault().post(new ConnectionEvent());
            FragmentBinding binding = fragment.binding;
            // Throws NullPointerException when the fragment's binding is null; a tap is expected
            // only while the person screen's views exist.
            Intrinsics.checkNotNull(binding);
            TextView distanceView = binding.distanceValue;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // Refreshes the visible row at once instead of waiting for the screen to reload.
            distanceView.setText(ValueFormat.distanceLabel(context));
            // Dismissed after saving, so a single tap both selects and closes.
            dialog.dismiss();
            return;
         }
         case 1: {
            PersonFragment fragment = (PersonFragment) target;
            FuelUnit fuel;
            // Position 0 is gallon and 1 is liter; an unexpected position falls back to gallon.
            switch (which) {
               case 0: {
                  fuel = FuelUnit.Gallon;
                  break;
               }
               case 1: {
                  fuel = FuelUnit.Liter;
                  break;
               }
               default: {
                  fuel = FuelUnit.Gallon;
                  break;
               }
            }

            Intrinsics.checkNotNullParameter(fuel, "fuel");
            String value = fuel.toString();
            Intrinsics.checkNotNullParameter(value, "value");
            MyApp app = MyApp.instance;
            SharedPreferences prefs = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("unit_fuel", value);
            editor.apply();
            EventBus.getDefault().post(new ConnectionEvent());
            FragmentBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            TextView fuelView = binding.fuelValue;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            fuelView.setText(LocationSource.fuelLabel(context));
            dialog.dismiss();
            return;
         }
         case 2: {
            PersonFragment fragment = (PersonFragment) target;
            Currency currency;
            // Position 0 is Canadian dollar and 1 is US dollar; an unexpected position falls back
            // to Canadian dollar.
            switch (which) {
               case 0: {
                  currency = Currency.CanadianDollar;
                  break;
               }
               case 1: {
                  currency = Currency.Dollar;
                  break;
               }
               default: {
                  currency = Currency.CanadianDollar;
                  break;
               }
            }

            Intrinsics.checkNotNullParameter(currency, "currency");
            String value = currency.toString();
            Intrinsics.checkNotNullParameter(value, "value");
            MyApp app = MyApp.instance;
            SharedPreferences prefs = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("unit_currency", value);
            editor.apply();
            EventBus.getDefault().post(new ConnectionEvent());
            FragmentBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            TextView currencyView = binding.currencyValue;
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            currencyView.setText(CurrencyFormat.currencyLabel(context));
            dialog.dismiss();
            return;
         }
         case 3: {
            Fragment fragment = (PersonFragment) target;
            // The sync is launched on the fragment's lifecycle scope before the preferences are
            // cleared below.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PersonSyncTaskKt.personSyncTask(continuation));
            MyApp app = MyApp.instance;
            SharedPreferences prefs = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = prefs.edit();
            // clear removes every key, including the unit choices, so the settings rows fall back
            // to their defaults: liter, dollar and mile.
            editor.clear();
            // commit writes synchronously, so the cleared state is on disk before the login screen
            // is started.
            editor.commit();
            editor.apply();
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Activity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
            // back cannot return to the signed-out screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // Finishes the hosting activity as well, ending this fragment.
            activity.finish();
            return;
         }
         default: {
            HomeFragment fragment = (HomeFragment) target;
            // With extra panels shown, a submit also needs OBD data; without them, only a non-zero
            // latitude is needed.
            if (fragment.getShowExtraPanels()) {
               // Read up front; the address and OBD readings go into the trip record only on this
               // extra-panels path.
               String address = ObdStatus.getAddress();
               // The pair holds latitude first and the other coordinate second; a latitude of
               // exactly 0.0 counts as no position.
               Pair location = LocationSource.getLocation();
               ObdData obdData = ObdStatus.getObdData();
               Number latitude = (Number) location.getFirst();
               // A zero latitude or missing OBD data shows a message, and nothing is sent.
               if (latitude.doubleValue() == 0.0 || obdData == null) {
                  Context context = fragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                  String message = fragment.getString(R.string.no_location_obd);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
               } else {
                  // Shown only once a record is about to be sent, so the toast branches never turn
                  // the progress indicator on.
                  fragment.setProgressVisible(true);
                  int tripId = ObdStatus.getTripId();
                  // Fields in order: trip id, address, VIN, latitude, second coordinate, an empty
                  // string, then speed, fuel and rpm from the latest OBD reading.
                  TripObdLog trip = new TripObdLog(tripId, address, obdData.vin, latitude.doubleValue(), ((Number) location.getSecond()).doubleValue(), "", obdData.speed, obdData.fuel, obdData.rpm);
                  // The coroutine is tied to the fragment's lifecycle, so it is cancelled when the
                  // fragment is destroyed.
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFormCoroutineKt.SubmitFormCoroutine(fragment, tripId, location, trip, continuation));
               }
            } else {
               Pair location = LocationSource.getLocation();
               Number latitude = (Number) location.getFirst();
               if (latitude.doubleValue() == 0.0) {
                  Context context = fragment.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                  String message = fragment.getString(R.string.location_unavailable);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                  Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
               } else {
                  fragment.setProgressVisible(true);
                  int tripId = ObdStatus.getTripId();
                  // Without OBD data the address and VIN are empty and speed, fuel and rpm are all
                  // 0.0, so only the trip id and position carry information.
                  TripObdLog trip = new TripObdLog(tripId, "", "", latitude.doubleValue(), ((Number) location.getSecond()).doubleValue(), "", 0.0D, 0.0D, 0.0D);
                  // This path uses the retry variant of the submit coroutine rather than
                  // SubmitFormCoroutine.
                  BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubmitFormRetryCoroutineKt.SubmitFormRetryCoroutine(fragment, tripId, location, trip, continuation));
               }
            }

            return;
         }
      }
   }
}
