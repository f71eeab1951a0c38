package app.location

import android.content.Context
import com.zenvabex.tormeto.R
import obd.ObdStatus

/**
 * The car's last position, as LocationService stores each fix (LOCATION_LAT / LOCATION_LNG, TripCallback
 * kind 3): latitude first, longitude second, each 0 while there is no fix yet. Also the label of the fuel unit.
 */
object LocationSource {
    private fun coordinate(key: String): Double = ObdStatus.getPreferences().getString(key, null)?.toDouble() ?: 0.0

    @JvmStatic
    fun getLocation(): Pair<Double, Double> = Pair(coordinate("LOCATION_LAT"), coordinate("LOCATION_LNG"))

    /** The label of the chosen fuel unit (unit_fuel holds FuelUnit's name; none means Liter). */
    @JvmStatic
    fun fuelLabel(context: Context): String = context.getString(
        if (ObdStatus.getPreferences().getString("unit_fuel", "") == "Gallon") R.string.fuel_gallon else R.string.fuel_liter
    )
}
