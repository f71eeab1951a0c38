package format

import android.content.Context
import com.zenvabex.tormeto.R
import obd.ObdStatus
import tormeto.model.DistanceUnit

/** Distances in the unit the driver chose on the Person tab (prefs unit_distance; Mile when unset). */
object ValueFormat {
    @JvmStatic
    fun distanceUnit(): DistanceUnit {
        val name = ObdStatus.getPreferences().getString("unit_distance", "") ?: ""
        return if (name.isEmpty()) DistanceUnit.Mile else DistanceUnit.valueOf(name)
    }

    /** The chosen unit's name, as the Person tab lists it. */
    @JvmStatic
    fun distanceLabel(context: Context): String =
        context.getString(if (distanceUnit() == DistanceUnit.Kilometer) R.string.distance_km else R.string.distance_mile)

    /** Meters in the chosen unit, e.g. 12345.0 is "12.3 km" or "7.7 mi". */
    @JvmStatic
    fun formatDistance(meters: Double): String {
        val unit = distanceUnit()
        val value = if (unit == DistanceUnit.Kilometer) meters / 1000 else meters / 1609.344
        return "%.1f %s".format(value, unit.symbol())
    }

    /** A total in meters (the trip list's sum_mileage), as formatDistance. */
    @JvmStatic
    fun format(meters: Double): String = formatDistance(meters)

    /** Remembers the plate of the car with this VIN. */
    @JvmStatic
    fun savePlateNo(vin: String, plateNo: String) {
        ObdStatus.getPreferences().edit().putString("CAR_PLATE_NO_$vin", plateNo).apply()
    }
}

fun Double.formatDistance(): String = ValueFormat.formatDistance(this)
