/*
 * Shows a one-column list of the phone's paired Bluetooth devices and hands row clicks to
 * DeviceListClickListener, which is given this activity. The list is filled once, in onCreate,
 * from the default adapter's bonded devices.
 */
package com.zenvabex.tormeto.ui.home

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.home.tasks.DeviceListClickListener
import java.util.logging.Logger

/**
 * Lists the paired Bluetooth devices, one row "name\naddress" each. DeviceListClickListener returns the
 * picked row's address in "device_address"; backing out leaves RESULT_CANCELED.
 */
class ObdDeviceActivity : AppCompatActivity() {
    var bluetoothAdapter: BluetoothAdapter? = null
    val logger: Logger = Logger.getLogger("ObdDeviceActivity")

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the list exists, so any exit reports cancel unless the click listener later
        // sets another result.
        setResult(RESULT_CANCELED)
        val devices = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        // Without Bluetooth hardware the adapter is null, and the ?. calls then leave the list
        // empty.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.bondedDevices?.forEach { devices.add(it.name + "\n" + it.address) }
        setContentView(ListView(this).apply {
            adapter = devices
            onItemClickListener = DeviceListClickListener(this@ObdDeviceActivity)
        })
    }
}
