/*
 * Starts LocationService under Robolectric with fine location granted, then feeds the shadow
 * LocationManager two GPS fixes in turn. After each fix it checks that LocationSource.getLocation
 * returns that fix as a latitude and longitude pair. Each fix reaches LocationSource only after
 * the main looper has run, so the test idles the looper in a bounded wait loop.
 */
package com.zenvabex.tormeto.service

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import app.location.LocationSource
import com.zenvabex.tormeto.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    @Test
    fun eachFixIsStoredAndReadBack() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The activity is assigned before the service is created, so it is already in place when
        // the service starts.
        MainActivity.activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        // startCommand is called with flags 0 and start id 1. Without it only onCreate would run.
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        try {
            // Before any fix has been simulated, the location reads as the pair (0.0, 0.0).
            assertEquals(0.0 to 0.0, LocationSource.getLocation())
            for ((lat, lng) in listOf(45.5017 to -73.5673, 43.6532 to -79.3832)) {
                locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat
                    longitude = lng
                    accuracy = 5f
                    time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                // The service asks every 5 s from its IO loop; the fix is handed over on the main thread.
                val deadline = System.currentTimeMillis() + 10_000
                while (LocationSource.getLocation() != lat to lng && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(50)
                }
                // The assertion runs again after the loop, so a deadline that passes without the
                // fix arriving fails here.
                assertEquals(lat to lng, LocationSource.getLocation())
                val values = LocationSource.getLocation()
                // A delta of 0.0 demands that the coordinates come back exactly as they were
                // simulated.
                assertEquals(lat, values.first, 0.0)
                assertEquals(lng, values.second, 0.0)
            }
        } finally {
            // The service is destroyed in finally, so its IO loop also ends when an assertion
            // fails.
            service.destroy()
        }
    }
}
