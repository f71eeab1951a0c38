package obd

import android.content.Context
import android.content.SharedPreferences
import com.zenvabex.tormeto.MyApp
import data.ObdData
import events.ConnectionStateEvent
import org.greenrobot.eventbus.EventBus
import tormeto.model.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

    /** The place last resolved by the server for the phone's position. */
    @JvmStatic
    fun getPlace(): String = getPreferences().getString("PLACE", "") ?: ""

    @JvmStatic
    fun setPlace(place: String) = getPreferences().edit().putString("PLACE", place).apply()

    /** The running trip's id, 0 when no trip runs. */
    @JvmStatic
    fun getTripId(): Int = getPreferences().getInt("TRIP_ID", 0)

    /** Reports not yet submitted: the running trip's stop report, so 1 while a trip runs. */
    @JvmStatic
    fun getPendingCount(): Int = if (getTripId() > 0) 1 else 0

    /** Start date of the running trip, e.g. "16 Dec 2026, 09:30". */
    @JvmStatic
    fun tripDateText(): String = SimpleDateFormat("d MMM yyyy, HH:mm", Locale.ENGLISH)
        .format(Date(getPreferences().getLong("TRIP_START_TIME", 0)))

    @JvmStatic
    fun startTrip(tripId: Int, place: String) = getPreferences().edit()
        .putInt("TRIP_ID", tripId)
        .putString("TRIP_START_PLACE", place)
        .putLong("TRIP_START_TIME", System.currentTimeMillis())
        .putString("TRIP_DISTANCE_METER", "0.0")
        .apply()

    @JvmStatic
    fun setTripDistance(meters: Double) = getPreferences().edit().putString("TRIP_DISTANCE_METER", meters.toString()).apply()

    @JvmStatic
    fun endTrip() = getPreferences().edit()
        .remove("TRIP_ID").remove("TRIP_START_PLACE").remove("TRIP_START_TIME").remove("TRIP_DISTANCE_METER")
        .apply()

    /** The connection state: "CONNECTING", "CONNECTED" or "DISCONNECT". */
    @JvmStatic
    fun getState(): String = state

    @JvmStatic
    fun setState(value: String) {
        state = value
        EventBus.getDefault().post(ConnectionStateEvent())
    }

    @JvmStatic
    fun getConnectionState(): String = state

    /** The adapter's Bluetooth address, "" when none was picked. */
    @JvmStatic
    fun getAddress(): String = getPreferences().getString("DEVICE_ADDRESS", "") ?: ""

    @JvmStatic
    fun setAddress(address: String) = getPreferences().edit().putString("DEVICE_ADDRESS", address).apply()

    @JvmStatic
    fun setObdData(data: ObdData) {
        obdData = data
        EventBus.getDefault().post(data)
    }

    @JvmStatic
    fun getObdData(): ObdData? = obdData

    @JvmStatic
    fun getOdometer(): String = (obdData?.odometer ?: 0.0).toString()

    @JvmStatic
    fun setReadOnce(value: Boolean) = getPreferences().edit().putBoolean("READ_ONCE", value).apply()
}
