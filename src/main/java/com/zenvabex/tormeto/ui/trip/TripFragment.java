/*
 * Shows a list of trips in a pull-to-refresh layout that can also load more pages. onCreateView
 * inflates the layout and resolves each child view into a binding. It then sets the refresh footer
 * texts, builds the adapter, and wires refresh and load-more to TripPageUpdater and the filterDate
 * and exportButton views to TripActionClickListener, then starts a refresh. loadTrips turns
 * startMillis and endMillis into UTC day strings and runs loadTripsAndRefresh in a coroutine tied
 * to the fragment's lifecycle. Subscriber methods, run on the main thread, redraw the whole list
 * on connection and trip-list changes while binding, nulled in onDestroyView, shows a view exists.
 */
package com.zenvabex.tormeto.ui.trip;

import base.UiTarget;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.trip.LoadTripsAndRefreshKt;
import app.trip.TripActionClickListener;
import app.trip.TripAdapter;
import app.trip.TripPageUpdater;

import binding.FragmentTripBinding;

import androidx.viewbinding.ViewBindings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvabex.tormeto.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

import events.ConnectionEvent;
import events.TripListChangedEvent;
import events.TripStatusEvent;

public final class TripFragment extends UiTarget {
    /**
     * Created in onCreateView after binding is set, and kept when the view is destroyed, since
     * onDestroyView clears only binding.
     */
    public TripAdapter adapter;
    /**
     * Non-null only from a successful onCreateView until onDestroyView; the event handlers use it
     * to tell whether a view exists.
     */
    public FragmentTripBinding binding;
    /**
     * Public and not assigned anywhere in this class; loadTrips reads both on every call.
     */
    public long endMillis;
    public long startMillis;

    /**
     * A TripStatusEvent is received but changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(TripStatusEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onMessageEvent(ConnectionEvent connectionEvent) {
        FragmentTripBinding tripBinding = this.binding;
        // With no view the event is dropped without touching the adapter.
        if (tripBinding != null) {
            RecyclerView.Adapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            } else {
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onMessageEvent(TripListChangedEvent event) {
        FragmentTripBinding tripBinding = this.binding;
        // Same check as the connection handler: with no view there is no redraw.
        if (tripBinding != null) {
            RecyclerView.Adapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    /**
     * A millis value of zero means no bound and sends an empty string. Any other value is a
     * picker's day at midnight UTC, formatted in UTC.
     */
    public final void loadTrips(int pageNum) {
        // Ref.ObjectRef holders let the lambda below capture the dates; each starts as the empty
        // string used for an unset bound.
        Ref.ObjectRef startDate = new Ref.ObjectRef();
        startDate.element = "";
        Ref.ObjectRef endDate = new Ref.ObjectRef();
        endDate.element = "";
        // A new formatter on each call, so no SimpleDateFormat instance is shared between calls.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // UTC keeps the day of a midnight-UTC value: in a zone five hours behind UTC, 00:00 UTC
        // would format as 19:00 on the previous day.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Only exactly zero is skipped; a negative value is formatted as a day before 1970.
        if (this.startMillis != 0) {
            String startDay = simpleDateFormat.format(new Date(this.startMillis));
            Intrinsics.checkNotNullExpressionValue(startDay, "format(...)");
            startDate.element = startDay;
        }
        if (this.endMillis != 0) {
            String endDay = simpleDateFormat.format(new Date(this.endMillis));
            Intrinsics.checkNotNullExpressionValue(endDay, "format(...)");
            endDate.element = endDay;
        }
        // The page to load and both date holders go to the loader together. A bound left at zero
        // reaches it as "".
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadTripsAndRefreshKt.loadTripsAndRefresh(this, pageNum, startDate, endDate, continuation));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required child is looked up in turn. Before each lookup, missingId is set to that ID so the
        // failure message can name the view that was missing.
        View rootView = inflater.inflate(R.layout.fragment_trip, container, false);
        int missingId = R.id.export_button;
        ImageView exportButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.export_button);
        if (exportButton != null) {
            missingId = R.id.filter_date;
            LinearLayout filterDate = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.filter_date);
            if (filterDate != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                    if (refreshLayout != null) {
                        missingId = R.id.tv_date;
                        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
                        if (dateText != null) {
                            missingId = R.id.tv_summary;
                            TextView summary = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_summary);
                            if (summary != null) {
                                // The cast assumes the layout's root is a CoordinatorLayout and
                                // fails with ClassCastException otherwise.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                this.binding = new FragmentTripBinding(coordinatorLayout, exportButton, filterDate, recyclerView, refreshLayout, dateText, summary);
                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                // These are static fields, set from string resources before the
                                // footer is built below, so they are shared by every
                                // ClassicsFooter in the process, not only this fragment's.
                                ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.srl_footer_pulling);
                                ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.srl_footer_release);
                                ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.srl_footer_refreshing);
                                ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.srl_footer_loading);
                                ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.srl_footer_finish);
                                ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.srl_footer_failed);
                                ClassicsFooter.REFRESH_FOOTER_NOTHING = getResources().getString(R.string.srl_footer_nothing);
                                Context context = requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                                // Built with requireContext, which throws if the fragment is not
                                // attached.
                                this.adapter = new TripAdapter(context);
                                FragmentTripBinding tripBinding = this.binding;
                                Intrinsics.checkNotNull(tripBinding);
                                // LinearLayoutManager defaults to vertical, so the trips are laid
                                // out as a single column.
                                tripBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                FragmentTripBinding tripBinding2 = this.binding;
                                Intrinsics.checkNotNull(tripBinding2);
                                TripAdapter tripAdapter = this.adapter;
                                if (tripAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                tripBinding2.recyclerView.setAdapter(tripAdapter);
                                FragmentTripBinding tripBinding3 = this.binding;
                                Intrinsics.checkNotNull(tripBinding3);
                                // Header and footer are given the context and no attributes.
                                tripBinding3.refreshLayout.setRefreshHeader(new MaterialHeader(context, null));
                                FragmentTripBinding tripBinding4 = this.binding;
                                Intrinsics.checkNotNull(tripBinding4);
                                tripBinding4.refreshLayout.setRefreshFooter(new ClassicsFooter(context, null));
                                FragmentTripBinding tripBinding5 = this.binding;
                                Intrinsics.checkNotNull(tripBinding5);
                                // Refresh and load-more each get their own TripPageUpdater bound
                                // to this fragment.
                                tripBinding5.refreshLayout.setOnRefreshListener(new TripPageUpdater(this));
                                FragmentTripBinding tripBinding6 = this.binding;
                                Intrinsics.checkNotNull(tripBinding6);
                                tripBinding6.refreshLayout.setOnLoadMoreListener(new TripPageUpdater(this));
                                FragmentTripBinding tripBinding7 = this.binding;
                                Intrinsics.checkNotNull(tripBinding7);
                                // Starts a refresh as if the user had pulled, so the refresh
                                // listener set above runs without user input.
                                tripBinding7.refreshLayout.autoRefresh();
                                FragmentTripBinding tripBinding8 = this.binding;
                                Intrinsics.checkNotNull(tripBinding8);
                                // Both buttons use TripActionClickListener and differ only by the
                                // second argument: 0 here, 1 for exportButton.
                                tripBinding8.filterDate.setOnClickListener(new TripActionClickListener(this, 0));
                                FragmentTripBinding tripBinding9 = this.binding;
                                Intrinsics.checkNotNull(tripBinding9);
                                tripBinding9.exportButton.setOnClickListener(new TripActionClickListener(this, 1));
                                return coordinatorLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message carries the resource name of the ID
        // last stored in missingId.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping binding releases the view hierarchy and makes the event handlers skip until the
        // next onCreateView.
        this.binding = null;
    }
}
