/*
 * Handles a tap on a device list row: it stops Bluetooth discovery, takes the address from the row
 * text, returns it as the activity's OK result under "device_address", then finishes the activity.
 */
package app.home.tasks

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.zenvabex.tormeto.ui.home.ObdDeviceActivity
import java.util.logging.Level

class DeviceListClickListener(
    val activity: ObdDeviceActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        this.activity.bluetoothAdapter!!.cancelDiscovery()
        // Each row must be a TextView whose text ends with the 17-character address.
        val item = (view as TextView).text.toString()
        // The last 17 characters of the item text are the device's MAC address
        val deviceAddress = item.substring(item.length - 17)

        val intent = Intent().apply {
            putExtra("device_address", deviceAddress)
        }
        this.activity.setResult(Activity.RESULT_OK, intent)
        this.activity.logger.log(Level.FINE, "Sending Result...")
        this.activity.finish()
    }
}
