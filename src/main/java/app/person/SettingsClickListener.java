package app.person;

import C3.n_2;

import Q3.o_2;

import android.content.SharedPreferences;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.home.tasks.DialogSaveListener;

import com.zenvabex.tormeto.MyApp;
import com.zenvabex.tormeto.ui.person.PersonFragment;

import core.AppContextHolder;

import o2.b_2;

import status.ObdStatus;

import tormeto.model.Currency;
import tormeto.model.DistanceUnit;
import tormeto.model.FuelUnit;
import tormeto.model.User;

/**
 * Opens the dialog for settingIndex. 0 is a confirmation whose button runs UnitSelectionListener
 * index 3, 1 is fuel, 2 is currency and 3 is distance. Any other index opens the name editor.
 */
public final class SettingsClickListener implements View.OnClickListener {
   public final int settingIndex;
   public final PersonFragment fragment;

   public SettingsClickListener(PersonFragment fragment, int settingIndex) {
      this.settingIndex = settingIndex;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int index = this.settingIndex;
      String savedValue = "";
      PersonFragment frag = this.fragment;
      int checkedItem = 0;
      switch (index) {
         case 0: {
            b_2 builder = new b_2(frag.requireContext(), 0);
            String title = frag.getString(2131951754);
            e.d_2 params = (e.d_2) builder.H;
            params.d = title;
            params.f = frag.getString(2131951755);
            builder.k(frag.getString(2131951754), new UnitSelectionListener(frag, 3));
            params.i = frag.getString(2131951669);
            params.j = true;
            builder.i();
            return;
         }
         case 1: {
            String[] items = new String[]{frag.getString(2131951735), frag.getString(2131951736)};
            MyApp app = MyApp.instance;
            SharedPreferences prefs = AppContextHolder.applicationContext().getSharedPreferences("TormeToPreferences", 0);
            s3.g.d("getSharedPreferences(...)", prefs);
            // A missing key reads as "", which selects the default below.
            String stored = prefs.getString("unit_fuel", "");
            if (stored != null) {
               savedValue = stored;
            }

            // An empty value defaults to Liter here, while an unknown row in UnitSelectionListener
            // falls back to Gallon. A stored string that is not a FuelUnit name makes valueOf
            // throw IllegalArgumentException.
            FuelUnit fuel = savedValue.length() == 0 ? FuelUnit.Liter : FuelUnit.valueOf(savedValue);
            // checkedItem is the preselected row and must follow the items order: 0 is Gallon and
            // 1 is Liter.
            switch (fuel) {
               case Gallon:
                  break;
               case Liter:
                  checkedItem = 1;
                  break;
               default:
                  throw new n_2();
            }

            o_2 builder = new b_2(frag.requireContext(), 2132017463);
            e.d_2 params = (e.d_2) builder.H;
            params.d = frag.getString(2131951737);
            // The listener index differs from settingIndex: fuel is 1, currency 2 and distance 0
            // in UnitSelectionListener.
            UnitSelectionListener listener = new UnitSelectionListener(frag, 1);
            params.m = items;
            params.o = listener;
            params.r = checkedItem;
            params.q = true;
            params.i = frag.getString(2131951669);
            builder.i();
            return;
         }
         case 2: {
            String[] items = new String[]{frag.getString(2131951698), frag.getString(2131951699)};
            MyApp app = MyApp.instance;
            SharedPreferences prefs = AppContextHolder.applicationContext().getSharedPreferences("TormeToPreferences", 0);
            s3.g.d("getSharedPreferences(...)", prefs);
            String stored = prefs.getString("unit_currency", "");
            if (stored != null) {
               savedValue = stored;
            }

            // Empty defaults to Dollar; row 0 is CanadianDollar and row 1 is Dollar. A stored
            // string that is not a Currency name makes valueOf throw.
            Currency currency = savedValue.length() == 0 ? Currency.Dollar : Currency.valueOf(savedValue);
            switch (currency) {
               case CanadianDollar:
                  break;
               case Dollar:
                  checkedItem = 1;
                  break;
               default:
                  throw new n_2();
            }

            o_2 builder = new b_2(frag.requireContext(), 2132017463);
            e.d_2 params = (e.d_2) builder.H;
            params.d = frag.getString(2131951700);
            UnitSelectionListener listener = new UnitSelectionListener(frag, 2);
            params.m = items;
            params.o = listener;
            params.r = checkedItem;
            params.q = true;
            params.i = frag.getString(2131951669);
            builder.i();
            return;
         }
         case 3: {
            String[] items = new String[]{frag.getString(2131951703), frag.getString(2131951704)};
            MyApp app = MyApp.instance;
            SharedPreferences prefs = AppContextHolder.applicationContext().getSharedPreferences("TormeToPreferences", 0);
            s3.g.d("getSharedPreferences(...)", prefs);
            String stored = prefs.getString("unit_distance", "");
            if (stored != null) {
               savedValue = stored;
            }

            // Empty defaults to Mile; row 0 is Kilometer and row 1 is Mile. A stored string that
            // is not a DistanceUnit name makes valueOf throw.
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
                  throw new n_2();
            }

            o_2 builder = new b_2(frag.requireContext(), 2132017463);
            e.d_2 params = (e.d_2) builder.H;
            params.d = frag.getString(2131951705);
            UnitSelectionListener listener = new UnitSelectionListener(frag, 0);
            params.m = items;
            params.o = listener;
            params.r = distanceItem;
            params.q = true;
            params.i = frag.getString(2131951669);
            builder.i();
            return;
         }
         default: {
            User user = ObdStatus.currentUser();
            View dialogView = LayoutInflater.from(frag.getContext()).inflate(2131492913, null);
            EditText input = (EditText) dialogView.findViewById(2131296473);
            // Prefills the field with the current user's name when there is one.
            input.setText(Editable.Factory.getInstance().newEditable(user != null ? user.getName() : null));
            input.setHint(frag.getString(2131951888));
            b_2 builder = new b_2(frag.requireContext(), 0);
            e.d_2 params = (e.d_2) builder.H;
            params.p = dialogView;
            params.d = frag.getString(2131951889);
            params.i = frag.getString(2131951669);
            // The save button hands the edited field to DialogSaveListener with index 1.
            builder.k(frag.getString(2131951695), new DialogSaveListener(input, frag, 1));
            builder.i();
            return;
         }
      }
   }
}
