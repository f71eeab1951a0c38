/*
 * Checks that the Bluetooth device picker lists the phone's bonded devices. When one is tapped,
 * the picker finishes with RESULT_OK and that device's address under "device_address". The
 * permission grant and the bonded set are both prepared before the activity is built, because the
 * list is filled during setup.
 */
package com.zenvabex.tormeto.ui.home

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.view.ViewGroup
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

@RunWith(RobolectricTestRunner::class)
class ObdDeviceActivityTest {
    @Test
    fun pickingAPairedAdapterReturnsItsAddress() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = ShadowBluetoothDevice.newInstance("00:1D:A5:68:98:8B").also { shadowOf(it).setName("OBDII") }
        val headset = ShadowBluetoothDevice.newInstance("11:22:33:44:55:66").also { shadowOf(it).setName("Headset") }
        // The headset is bonded first, so picking by text rather than by position proves the
        // returned address belongs to the tapped row, not to whichever comes first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(linkedSetOf(headset, adapter))
        val activity = Robolectric.buildActivity(ObdDeviceActivity::class.java).setup().get()
        // The activity's content view is a bare ListView, reached as the first child of the
        // content frame; a layout wrapping it would make this cast fail.
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView

        shadowOf(list).clickFirstItemContainingText("OBDII")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("00:1D:A5:68:98:8B", shadowOf(activity).resultIntent.getStringExtra("device_address"))
    }
}
