package com.zenvabex.tormeto.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.account.LoginActivity;
import com.zenvabex.tormeto.ui.home.HomeFragment;
import com.zenvabex.tormeto.ui.person.PersonFragment;
import com.zenvabex.tormeto.ui.trip.TripFragment;

import events.LogoutEvent;

import obd.ObdStatus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's start and main screen: the Home, Trips and Person tabs under a bottom navigation bar. A
 * driver without a saved token is sent on to LoginActivity, which comes back here once signed in.
 */
public final class MainActivity extends BaseActivity {
    /** The main screen last created; LocationService builds its location client on it. */
    public static MainActivity activity;

    private static final int[] TABS = {R.id.tab_home, R.id.tab_trip, R.id.tab_person};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ObdStatus.getPreferences().getString("TOKEN", "").isEmpty()) {
            openLogin();
            return;
        }
        activity = this;
        setContentView(R.layout.activity_main);
        BottomNavigationView tabs = findViewById(R.id.bottom_navigation);
        tabs.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            showTab(R.id.tab_home);
        }
    }

    /**
     * Shows the tab's fragment, created on its first selection. The other tabs are only hidden, so
     * they stay started and keep receiving events (a unit change redraws Home and Trips).
     */
    private void showTab(int tabId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int id : TABS) {
            Fragment tab = manager.findFragmentByTag(String.valueOf(id));
            if (id != tabId && tab != null) {
                transaction.hide(tab);
            } else if (id == tabId && tab != null) {
                transaction.show(tab);
            } else if (id == tabId) {
                transaction.add(R.id.tab_container, newTab(id), String.valueOf(id));
            }
        }
        transaction.commit();
    }

    private static Fragment newTab(int tabId) {
        if (tabId == R.id.tab_trip) {
            return new TripFragment();
        }
        return tabId == R.id.tab_person ? new PersonFragment() : new HomeFragment();
    }

    /** LogoutTask has cleared the preferences; a screen the Person tab already closed opens none. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        if (!isFinishing()) {
            openLogin();
        }
    }

    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
