package com.zenvabex.tormeto.ui.trip;

import base.UiTarget;

import C3.w_2;

import app.trip.LoadTripsAndRefresh;
import app.trip.TripActionClickListener;
import trip.TripAdapter;
import app.trip.TripPageUpdater;

import binding.VerifyBinding;

import Q1.a_2;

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
import androidx.lifecycle.V_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.P_2;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import k4.j_2;

import org.greenrobot.eventbus.ThreadMode;

import s3.g;
import s3.k_2;

import events.ConnectionEvent;
import events.TripListChangedEvent;
import events.TripStatusEvent;

/**
 * Trip list screen. The binding is non-null only between onCreateView and onDestroyView, so each
 * event handler checks it and ignores events that arrive while no view exists.
 */
public final class TripFragment extends UiTarget {
    public TripAdapter adapter;
    public VerifyBinding binding;
    public long endMillis;
    public long startMillis;

    /**
     * Status events are received but cause no change on this screen.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(TripStatusEvent event) {
    }

    /**
     * A connection change redraws every row. If the binding is set but the adapter is not, this
     * branch ends in a throw rather than returning quietly.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onMessageEvent(ConnectionEvent connectionEvent) {
        VerifyBinding verifyBinding = this.binding;
        if (verifyBinding != null) {
            P_2 listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            } else {
                g.j("adapter");
                throw null;
            }
        }
    }

    /**
     * Same rule as the connection handler: every row is redrawn, and the handler does nothing
     * while the view is gone.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onMessageEvent(TripListChangedEvent event) {
        VerifyBinding verifyBinding = this.binding;
        if (verifyBinding != null) {
            P_2 listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            } else {
                g.j("adapter");
                throw null;
            }
        }
    }

    /**
     * A millis value of zero means no bound and sends an empty string. Any other value is
     * formatted in the device's default time zone.
     */
    public final void loadTrips(int i) {
        k_2 objectRef = new k_2();
        objectRef.G = "";
        k_2 objectRef2 = new k_2();
        objectRef2.G = "";
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, so the yyyy-MM-dd
        // strings stay in one fixed form.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        if (this.startMillis != 0) {
            String format = simpleDateFormat.format(new Date(this.startMillis));
            g.d("format(...)", format);
            objectRef.G = format;
        }
        if (this.endMillis != 0) {
            String format2 = simpleDateFormat.format(new Date(this.endMillis));
            g.d("format(...)", format2);
            objectRef2.G = format2;
        }
        // The page number i and both date holders go to the loader together. A bound left at zero
        // reaches it as "".
        w_2.g(V_2.e(this), null, new LoadTripsAndRefresh(this, i, objectRef, objectRef2, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        g.e("inflater", inflater);
        // Each required child is looked up in turn. Before each lookup, i is set to that ID so the
        // failure message can name the view that was missing.
        View inflate = inflater.inflate(2131492918, container, false);
        int i = 2131296562;
        ImageView imageView = (ImageView) a_2.l(inflate, 2131296562);
        if (imageView != null) {
            i = 2131296596;
            LinearLayout linearLayout = (LinearLayout) a_2.l(inflate, 2131296596);
            if (linearLayout != null) {
                i = 2131296755;
                RecyclerView recyclerView = (RecyclerView) a_2.l(inflate, 2131296755);
                if (recyclerView != null) {
                    i = 2131296756;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) a_2.l(inflate, 2131296756);
                    if (smartRefreshLayout != null) {
                        i = 2131296922;
                        TextView textView = (TextView) a_2.l(inflate, 2131296922);
                        if (textView != null) {
                            i = 2131296945;
                            TextView textView2 = (TextView) a_2.l(inflate, 2131296945);
                            if (textView2 != null) {
                                // This is reached only when all six children were found. The
                                // inflated root itself is the CoordinatorLayout that is returned.
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
                                this.binding = new VerifyBinding(coordinatorLayout, imageView, linearLayout, recyclerView, smartRefreshLayout, textView, textView2, 6);
                                g.d("getRoot(...)", coordinatorLayout);
                                // These are static ClassicsFooter fields, so they apply to every
                                // footer created later in the process. They are set before the
                                // footer below is built.
                                ClassicsFooter.g0 = getResources().getString(2131951985);
                                ClassicsFooter.h0 = getResources().getString(2131951987);
                                ClassicsFooter.j0 = getResources().getString(2131951986);
                                ClassicsFooter.i0 = getResources().getString(2131951983);
                                ClassicsFooter.k0 = getResources().getString(2131951982);
                                ClassicsFooter.l0 = getResources().getString(2131951981);
                                ClassicsFooter.m0 = getResources().getString(2131951984);
                                Context requireContext = requireContext();
                                g.d("requireContext(...)", requireContext);
                                // The handlers above throw if the adapter is missing while a
                                // binding exists, so the adapter is set right after the binding.
                                this.adapter = new TripAdapter(requireContext);
                                VerifyBinding verifyBinding = this.binding;
                                g.b(verifyBinding);
                                RecyclerView recyclerView2 = (RecyclerView) verifyBinding.b;
                                requireContext();
                                // A RecyclerView with no layout manager shows nothing, so one is
                                // set before the adapter.
                                recyclerView2.setLayoutManager(new LinearLayoutManager());
                                VerifyBinding verifyBinding2 = this.binding;
                                g.b(verifyBinding2);
                                RecyclerView recyclerView3 = (RecyclerView) verifyBinding2.b;
                                TripAdapter tripAdapter = this.adapter;
                                if (tripAdapter == null) {
                                    g.j("adapter");
                                    throw null;
                                }
                                recyclerView3.setAdapter(tripAdapter);
                                VerifyBinding verifyBinding3 = this.binding;
                                g.b(verifyBinding3);
                                SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) verifyBinding3.e;
                                Context requireContext2 = requireContext();
                                smartRefreshLayout2.z(new MaterialHeader(requireContext2, null));
                                VerifyBinding verifyBinding4 = this.binding;
                                g.b(verifyBinding4);
                                SmartRefreshLayout smartRefreshLayout3 = (SmartRefreshLayout) verifyBinding4.e;
                                Context requireContext3 = requireContext();
                                smartRefreshLayout3.y(new ClassicsFooter(requireContext3, null));
                                VerifyBinding verifyBinding5 = this.binding;
                                g.b(verifyBinding5);
                                ((SmartRefreshLayout) verifyBinding5.e).G0 = new TripPageUpdater(this);
                                VerifyBinding verifyBinding6 = this.binding;
                                g.b(verifyBinding6);
                                SmartRefreshLayout smartRefreshLayout4 = (SmartRefreshLayout) verifyBinding6.e;
                                smartRefreshLayout4.H0 = new TripPageUpdater(this);
                                // k0_3 becomes true when D0 is false. It is never cleared here, so
                                // an earlier true value stays true.
                                smartRefreshLayout4.k0_3 = smartRefreshLayout4.k0_3 | (!smartRefreshLayout4.D0);
                                VerifyBinding verifyBinding7 = this.binding;
                                g.b(verifyBinding7);
                                ((SmartRefreshLayout) verifyBinding7.e).n();
                                VerifyBinding verifyBinding8 = this.binding;
                                g.b(verifyBinding8);
                                ((LinearLayout) verifyBinding8.d).setOnClickListener(new TripActionClickListener(this, 0));
                                VerifyBinding verifyBinding9 = this.binding;
                                g.b(verifyBinding9);
                                ((ImageView) verifyBinding9.c).setOnClickListener(new TripActionClickListener(this, 1));
                                return coordinatorLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message carries the resource name of the ID
        // last stored in i.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared after super, so the handlers stop touching a destroyed view
        // hierarchy. The adapter is kept.
        this.binding = null;
    }
}
