package obd

import android.content.Context
import android.content.SharedPreferences
import com.zenvabex.tormeto.MyApp
import data.ObdData
import events.ConnectionStateEvent
import org.greenrobot.eventbus.EventBus
import tormeto.model.User

/**
 * The app's state: the OBD connection and reading, the running trip and the signed-in driver, kept in
 * the SharedPreferences file "TormeToPreferences" where it must outlive the process.
 */
object ObdStatus {
    /** Each service is started once per process. */
    @JvmField
    var backgroundServicesStarted = false

    @JvmField
    var obdServiceStarted = false

    @Volatile
    private var state = "DISCONNECT"

    @Volatile
    private var obdData: ObdData? = null

    @JvmStatic
    fun getPreferences(): SharedPreferences =
        MyApp.instance.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun setUserEmail(email: String) = getPreferences().edit().putString("USER_EMAIL", email).apply()

    @JvmStatic
    fun saveUser(user: User) = getPreferences().edit()
        .putString("USER", network.ApiClient.json.encodeToString(tormeto.model.UserSerializer.INSTANCE, user)).apply()

    @JvmStatic
    fun currentUser(): User? = getPreferences().getString("USER", null)?.let {
        network.ApiClient.json.decodeFromString(tormeto.model.UserSerializer.INSTANCE, it) as User
    }

    /** The connection state: "CONNECTING", "CONNECTED" or "DISCONNECT". */
    @JvmStatic
    fun getState(): String = state

    @JvmStatic
    fun setState(value: String) {
        state = value
        EventBus.getDefault().post(ConnectionStateEvent())
    }

    @JvmStatic
    fun connectionState(): String = state

    @JvmStatic
    fun getConnectionState(): String = state

    /** The adapter's Bluetooth address, "" when none was picked. */
    @JvmStatic
    fun getAddress(): String = getPreferences().getString("DEVICE_ADDRESS", "") ?: ""

    @JvmStatic
    fun setAddress(address: String) = getPreferences().edit().putString("DEVICE_ADDRESS", address).apply()

    @JvmStatic
    fun currentAddress(): String = getAddress()

    @JvmStatic
    fun getVehicleId(): String = getAddress()

    @JvmStatic
    fun connectionDetail(): String = getAddress()

    @JvmStatic
    fun setObdDate(data: ObdData) {
        obdData = data
        EventBus.getDefault().post(data)
    }

    @JvmStatic
    fun getObdData(): ObdData? = obdData

    @JvmStatic
    fun currentObdData(): ObdData? = obdData

    @JvmStatic
    fun currentData(): ObdData? = obdData

    @JvmStatic
    fun getOdometer(): String = (obdData?.odometer ?: 0.0).toString()

    /** The running trip's id (TripStartResponse.data.tripID), 0 when none. */
    @JvmStatic
    fun getTripId(): Int = getPreferences().getInt("TRIP_ID", 0)

    /** The place the server resolved for the last trip-log point. */
    @JvmStatic
    fun setResult(place: String) = getPreferences().edit().putString("PLACE", place).apply()

    @JvmStatic
    fun setReadOnce(value: Boolean) = getPreferences().edit().putBoolean("READ_ONCE", value).apply()

    @JvmStatic
    fun setScanning(value: Boolean) = setReadOnce(value)
}
