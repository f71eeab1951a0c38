/*
 * Inflates layout fragment_person and finds each view the Person tab uses by its id, keeping them
 * in public final fields for PersonFragment. Unlike FragmentHomeBinding, the lookups are not
 * checked, so a view missing from the layout leaves its field null and fails only when the tab
 * uses it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvabex.tormeto.R;

/**
 * View binding of layout fragment_person (the Person tab), as the build's view-binding step writes
 * it: one field per view with an id that the code uses.
 */
public final class FragmentBinding {

    private final LinearLayout rootView;
    public final LinearLayout currencyRow;
    public final TextView currencyValue;
    public final LinearLayout distanceRow;
    public final TextView distanceValue;
    public final LinearLayout editNameRow;
    public final LinearLayout fuelRow;
    public final TextView fuelValue;
    public final LinearLayout logoutRow;
    public final TextView nameText;
    public final LinearLayout updateRow;
    public final TextView versionText;

    /**
     * Private, so inflate is the only way to build a binding.
     */
    private FragmentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.currencyRow = rootView.findViewById(R.id.currency_row);
        this.currencyValue = rootView.findViewById(R.id.currency_value);
        this.distanceRow = rootView.findViewById(R.id.distance_row);
        this.distanceValue = rootView.findViewById(R.id.distance_value);
        this.editNameRow = rootView.findViewById(R.id.edit_name_row);
        this.fuelRow = rootView.findViewById(R.id.fuel_row);
        this.fuelValue = rootView.findViewById(R.id.fuel_value);
        this.logoutRow = rootView.findViewById(R.id.logout_row);
        this.nameText = rootView.findViewById(R.id.name_text);
        this.updateRow = rootView.findViewById(R.id.update_row);
        this.versionText = rootView.findViewById(R.id.version_text);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates unattached, then adds the root to parent itself when attachToParent is true;
     * parent must then be non-null. PersonFragment passes false and returns the root from
     * onCreateView, so the fragment manager attaches it.
     */
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's top view to be a LinearLayout, otherwise a
        // ClassCastException is thrown.
        return new FragmentBinding((LinearLayout) root);
    }
}
