/*
 * Keeps the Trips tab's views in public final fields, each set once by the constructor, and serves
 * the coordinator layout as the ViewBinding root. The constructor stores every view as it is
 * given, without checks, so a null passed in stays null in its field.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of layout fragment_trip (the Trips tab), built by TripFragment.onCreateView once every
 * view below was found.
 */
public final class FragmentTripBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView exportButton;
    public final LinearLayout filterDate;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView dateText;
    public final TextView summary;

    /**
     * Arguments come in the same order as the fields, with the root first.
     */
    public FragmentTripBinding(CoordinatorLayout root, ImageView exportButton, LinearLayout filterDate,
                               RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView dateText,
                               TextView summary) {
        this.root = root;
        this.exportButton = exportButton;
        this.filterDate = filterDate;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.dateText = dateText;
        this.summary = summary;
    }

    /**
     * ViewBinding asks for getRoot; it returns the root field itself, the same CoordinatorLayout
     * the constructor received.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
