/*
 * Pull-to-refresh and load-more listener for the trip list; both calls pass a page number to
 * TripFragment.loadTrips.
 */
package app.trip;

import com.zenvabex.tormeto.ui.trip.TripFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class TripPageUpdater implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Pulling down reloads from page 1, which replaces the list.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        fragment.loadTrips(1);
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        final TripAdapter adapter = fragment.adapter;
        // Throws when the adapter has not been assigned yet.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The next page comes from the loaded count at five per page. For example, 10 trips gives
        // page 3, while 7 trips gives 7 / 5 + 1 = 2 and asks for page 2 again.
        final int newPageNo = adapter.trips.size() / 5 + 1;
        fragment.loadTrips(newPageNo);
    }

    public final TripFragment fragment;

    public TripPageUpdater(TripFragment fragment) {
        this.fragment = fragment;
    }


}
