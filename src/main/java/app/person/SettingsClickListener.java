/*
 * Click handler for the rows of the person settings screen, choosing by a fixed index which dialog
 * to show. The logout row asks for confirmation. The fuel, currency and distance rows read the
 * stored unit from the shared preferences file and open a single-choice list with that unit
 * preselected. Any other index opens a name editor. The choice is handled by
 * UnitSelectionListener, whose code number and item order must match what is built here, and the
 * name editor hands its field to DialogSaveListener.
 */
package app.person;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.home.tasks.DialogSaveListener;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.MyApp;
import com.zenvabex.tormeto.ui.person.PersonFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import obd.ObdStatus;

import tormeto.model.Currency;
import tormeto.model.DistanceUnit;
import tormeto.model.FuelUnit;
import tormeto.model.User;

public final class SettingsClickListener implements View.OnClickListener {
   /**
    * Row selector: 0 is logout, 1 fuel, 2 currency, 3 distance, and anything else opens the name
    * editor.
    */
   public final int settingIndex;
   public final PersonFragment fragment;

   public SettingsClickListener(PersonFragment fragment, int settingIndex) {
      this.settingIndex = settingIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int index = this.settingIndex;
      // Starts empty so that a missing or null stored value falls through to each unit's default
      // below.
      String savedValue = "";
      PersonFragment frag = this.fragment;
      // Preselected list position, left at 0 when the stored unit is the first item of the list.
      int checkedItem = 0;
      switch (index) {
         case 0: {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(frag.requireContext(), 0);
            String title = frag.getString(R.string.logout);
            builder.setTitle(title);
            builder.setMessage(frag.getString(R.string.logout_message));
            // Code 3 makes UnitSelectionListener start a sync, clear all preferences and return to
            // the login screen.
            builder.setPositiveButton(frag.getString(R.string.logout), new UnitSelectionListener(frag, 3));
            builder.setNegativeButton(frag.getString(R.string.cancel), null);
            builder.setCancelable(true);
            builder.show();
            return;
         }
         case 1: {
            // Item order is fixed: position 0 is gallon and 1 is liter, the same order
            // UnitSelectionListener code 1 maps back to FuelUnit.
            String[] items = new String[]{frag.getString(R.string.fuel_gallon), frag.getString(R.string.fuel_liter)};
            MyApp app = MyApp.instance;
            SharedPreferences prefs = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            String stored = prefs.getString("unit_fuel", "");
            if (stored != null) {
               savedValue = stored;
            }

            // An empty value means no choice was ever saved, so liter is assumed; a non-empty
            // value must be an exact FuelUnit constant name, as valueOf throws
            // IllegalArgumentException otherwise.
            FuelUnit fuel = savedValue.length() == 0 ? FuelUnit.Liter : FuelUnit.valueOf(savedValue);
            switch (fuel) {
               case Gallon:
                  break;
               case Liter:
                  checkedItem = 1;
                  break;
               // Reached only for a FuelUnit constant with no branch here, which fails the click
               // instead of preselecting a wrong row.
               default:
                  throw new NoWhenBranchMatchedException();
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(frag.requireContext(), R.style.DialogStyle);
            builder.setTitle(frag.getString(R.string.fuel_title));
            UnitSelectionListener listener = new UnitSelectionListener(frag, 1);
            // Each tap goes straight to the listener, which saves the unit and dismisses the
            // dialog, so there is no confirm button.
            builder.setSingleChoiceItems(items, checkedItem, listener);
            builder.setNegativeButton(frag.getString(R.string.cancel), null);
            builder.show();
            return;
         }
         case 2: {
            // Position 0 is Canadian dollar and 1 is US dollar, matching UnitSelectionListener
            // code 2.
            String[] items = new String[]{frag.getString(R.string.currency_cad), frag.getString(R.string.currency_usd)};
            MyApp app = MyApp.instance;
            SharedPreferences prefs = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            String stored = prefs.getString("unit_currency", "");
            if (stored != null) {
               savedValue = stored;
            }

            // No saved currency defaults to Dollar, so a fresh install preselects position 1.
            Currency currency = savedValue.length() == 0 ? Currency.Dollar : Currency.valueOf(savedValue);
            switch (currency) {
               case CanadianDollar:
                  break;
               case Dollar:
                  checkedItem = 1;
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(frag.requireContext(), R.style.DialogStyle);
            builder.setTitle(frag.getString(R.string.currency_title));
            UnitSelectionListener listener = new UnitSelectionListener(frag, 2);
            builder.setSingleChoiceItems(items, checkedItem, listener);
            builder.setNegativeButton(frag.getString(R.string.cancel), null);
            builder.show();
            return;
         }
         case 3: {
            // Position 0 is kilometer and 1 is mile, matching UnitSelectionListener code 0; the
            // listener code for distance is 0 even though this row is 3.
            String[] items = new String[]{frag.getString(R.string.distance_km), frag.getString(R.string.distance_mile)};
            MyApp app = MyApp.instance;
            SharedPreferences prefs = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
            String stored = prefs.getString("unit_distance", "");
            if (stored != null) {
               savedValue = stored;
            }

            // Distance defaults to Mile when nothing is saved, so an empty preference preselects
            // row 1.
            DistanceUnit distance = savedValue.length() == 0 ? DistanceUnit.Mile : DistanceUnit.valueOf(savedValue);
            int distanceItem;
            switch (distance) {
               case Kilometer:
                  distanceItem = 0;
                  break;
               case Mile:
                  distanceItem = 1;
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(frag.requireContext(), R.style.DialogStyle);
            builder.setTitle(frag.getString(R.string.distance_title));
            UnitSelectionListener listener = new UnitSelectionListener(frag, 0);
            builder.setSingleChoiceItems(items, distanceItem, listener);
            builder.setNegativeButton(frag.getString(R.string.cancel), null);
            builder.show();
            return;
         }
         default: {
            // May be null when no user is stored; the field then starts empty rather than failing.
            User user = ObdStatus.currentUser();
            // Inflated without a parent because the dialog becomes the view's container through
            // setView.
            View dialogView = LayoutInflater.from(frag.getContext()).inflate(R.layout.dialog_layout, null);
            EditText input = (EditText) dialogView.findViewById(R.id.editText);
            input.setText(Editable.Factory.getInstance().newEditable(user != null ? user.getName() : ""));
            input.setHint(frag.getString(R.string.person_name_hint));
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(frag.requireContext(), 0);
            builder.setView(dialogView);
            builder.setTitle(frag.getString(R.string.person_name_title));
            builder.setNegativeButton(frag.getString(R.string.cancel), null);
            // Only the confirm button passes the field on, with code 1, to DialogSaveListener;
            // cancel just closes the dialog.
            builder.setPositiveButton(frag.getString(R.string.confirm), new DialogSaveListener(input, frag, 1));
            builder.show();
            return;
         }
      }
   }
}
