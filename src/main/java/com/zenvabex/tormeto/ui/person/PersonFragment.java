package com.zenvabex.tormeto.ui.person;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.pm.PackageInfoCompat;

import app.location.LocationSource;
import app.person.SettingsClickListener;
import app.ui.clicks.CheckedClickListener;

import base.UiTarget;

import databinding.FragmentBinding;

import events.NameChangedEvent;

import format.ValueFormat;

import obd.ObdStatus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pricing.CurrencyFormat;

import tormeto.model.User;

/**
 * The "Me" tab: the units of distance, fuel and currency, the driver's name, the app's version with
 * a check for a newer one, and log out. The binding is non-null only between onCreateView and
 * onDestroyView.
 */
public final class PersonFragment extends UiTarget {
    public FragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBinding.inflate(inflater, container, false);
        Context context = requireContext();
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        binding.distanceValue.setText(ValueFormat.distanceLabel(context));
        binding.fuelValue.setText(LocationSource.fuelLabel(context));
        binding.currencyValue.setText(CurrencyFormat.currencyLabel(context));
        binding.versionText.setText(packageInfo.versionName);
        showName();
        // SettingsClickListener: 0 log out, 1 fuel, 2 currency, 3 distance, any other the name editor.
        binding.logoutRow.setOnClickListener(new SettingsClickListener(this, 0));
        binding.fuelRow.setOnClickListener(new SettingsClickListener(this, 1));
        binding.currencyRow.setOnClickListener(new SettingsClickListener(this, 2));
        binding.distanceRow.setOnClickListener(new SettingsClickListener(this, 3));
        binding.editNameRow.setOnClickListener(new SettingsClickListener(this, 4));
        // Kind 1 compares the server's version with this versionCode.
        binding.updateRow.setOnClickListener(
                new CheckedClickListener(this, 1, PackageInfoCompat.getLongVersionCode(packageInfo)));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** ChangeNameTask has saved the renamed user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameChanged(NameChangedEvent event) {
        if (binding != null) {
            showName();
        }
    }

    private void showName() {
        User user = ObdStatus.currentUser();
        binding.nameText.setText(user != null ? user.getName() : "");
    }
}
