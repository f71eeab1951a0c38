/*
 * Tests the Trips tab by adding a bare TripFragment to a themed AppCompatActivity that talks to a
 * BackendServer holding the driver's trips. signIn registers and logs in through ApiClient and
 * stores the token. drive records a trip through the start and stop endpoints and remembers its
 * id, and backdate rewrites a stored trip's start time by reflection. Loading runs off the main
 * thread, so idleUntil alternates real sleeps with advancing the main looper until the list and
 * its refresh layout settle. The tests cover paging and refresh, a month filter under a western
 * time zone, and the export dialog.
 */
package com.zenvabex.tormeto.ui.trip

import android.os.Looper
import android.os.Parcel
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.RangeDateSelector
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zenvabex.tormeto.R
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.ApiClient
import obd.ObdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.time.Duration
import java.time.Instant
import java.util.TimeZone

/** The Trips tab, hosted in a plain activity, against the backend stand-in holding the driver's trips. */
@RunWith(RobolectricTestRunner::class)
class TripFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var fragment: TripFragment
    private val tripIds = mutableListOf<Int>()

    @Before
    fun signIn() {
        // With mailCodes off, this test logs in straight after registering, with no verify-code
        // step.
        server = BackendServer(settings = BackendServer.Settings(mailCodes = false)).start()
        System.setProperty("tormeto.base_url", server.baseUrl)
        val account = mapOf("email" to "ann@example.com", "password" to "secret1!")
        ApiClient.postNoAuth("register", "api/tax-mile-app/user/register", account)
        val login = ApiClient.postNoAuth("login", "api/tax-mile-app/user/login", account)
        // Reads data.token from the raw login JSON instead of decoding the whole response model.
        val token = ApiClient.json.parseToJsonElement(login).jsonObject["data"]!!.jsonObject["token"]!!.jsonPrimitive.content
        ObdStatus.getPreferences().edit().putString("TOKEN", token).apply()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("tormeto.base_url")
    }

    /** A finished trip of about 1.1 km with the given plate. */
    private fun drive(plate: String) {
        val start = ApiClient.post("tripStart", "api/tax-mile-app/trip/start",
            mapOf("description" to "trip", "vin" to "VIN1", "plate_no" to plate, "lat" to 45.50, "lng" to -73.56, "fuel_tank" to 50.0))
        val id = ApiClient.json.parseToJsonElement(start).jsonObject["data"]!!.jsonObject["tripID"]!!.jsonPrimitive.int
        ApiClient.post("tripStop", "api/tax-mile-app/trip/stop", mapOf("trip_id" to id, "lat" to 45.51, "lng" to -73.56, "fuel_tank" to 40.0))
        tripIds += id
    }

    /** Moves a stored trip's start to another day (the stand-in stamps trips with the time they start). */
    private fun backdate(id: Int, start: String) {
        // Reaches into the server's private trips map and each trip's start field by name, so
        // renaming either breaks this helper at run time.
        val trips = BackendServer::class.java.getDeclaredField("trips").apply { isAccessible = true }.get(server) as Map<*, *>
        val trip = trips[id]!!
        trip.javaClass.getDeclaredField("start").apply { isAccessible = true }.set(trip, Instant.parse(start))
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Runs up to 300 rounds, each with a 10 ms real sleep so background calls can answer and
        // 50 ms of looper time so posted work runs. The last assertion reports how many trips were
        // listed.
        repeat(300) {
            if (condition()) return
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("not reached with ${trips()} trips listed", condition())
    }

    private fun open(): TripFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup so the fragment's views inflate under the app theme.
        controller.get().setTheme(R.style.Theme_TormeTo)
        val activity = controller.setup().get()
        fragment = TripFragment()
        // commitNow adds the fragment synchronously, so its view exists when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun trips() = fragment.adapter.trips.size

    /** The list has loaded and the header or footer is back at rest. */
    private fun loaded() = fragment.binding!!.refreshLayout.state == RefreshState.None

    @Test
    fun pagesLoadToTheEndAndRefreshReloadsThem() {
        repeat(7) { drive("P$it") }
        open()
        // The first page holds five of the seven trips.
        idleUntil { trips() == 5 && loaded() }
        // Newest first; 7 trips of about 1.1 km each, in miles by default.
        val row = fragment.binding!!.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("P6", row.findViewById<TextView>(R.id.tv_description)!!.text)
        // 1112 m is about 0.69 miles, shown as 0.7. The summary covers all seven trips, 7 × 0.69 ≈
        // 4.8 mi, not just the five listed.
        assertEquals("0.7 mi", row.findViewById<TextView>(R.id.tv_amount)!!.text)
        assertEquals("40.0 L", row.findViewById<TextView>(R.id.tv_fuel)!!.text)
        assertTrue(fragment.binding!!.summary.text.startsWith("MILEAGE: 4.8 mi · COST: USD "))

        // autoLoadMore returns true when the footer starts loading the next page.
        assertTrue(fragment.binding!!.refreshLayout.autoLoadMore())
        idleUntil { trips() == 7 && loaded() }
        // The server has no more: the footer refuses to load again.
        assertFalse(fragment.binding!!.refreshLayout.autoLoadMore())

        drive("NEW")
        // Refresh fetches the first page again, so eight trips on the server still show five, led
        // by the newest.
        assertTrue(fragment.binding!!.refreshLayout.autoRefresh())
        idleUntil { trips() == 5 && loaded() }
        assertEquals("NEW", (fragment.adapter.trips[0] as tormeto.model.Trip).plateNo)
    }

    @Test
    fun monthRangeListsOnlyItsTrips() {
        // West of UTC the picker's midnight-UTC days must not slip back a day.
        val zone = TimeZone.getDefault()
        // Toronto is five hours behind UTC in January, so midnight UTC on 1 Jan is 19:00 on 31 Dec
        // locally.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Toronto"))
        try {
            repeat(4) { drive("P$it") }
            // P0 moves to the day before the range and P1 and P2 to its first and last days, while
            // P3 keeps today's date outside it.
            backdate(tripIds[0], "2019-12-31T12:00:00Z")
            backdate(tripIds[1], "2020-01-01T12:00:00Z")
            backdate(tripIds[2], "2020-01-31T12:00:00Z")
            open()
            idleUntil { trips() == 4 && loaded() }

            fragment.binding!!.filterDate.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = fragment.parentFragmentManager.findFragmentByTag("MonthRangePicker") as MaterialDatePicker<*>
            // Its arguments come back from a parcel, as after a rotation or a process restore.
            val parcel = Parcel.obtain()
            parcel.writeBundle(picker.requireArguments())
            parcel.setDataPosition(0)
            // getParcelable with a class yields null if the constraints cannot be rebuilt from the
            // parcel, so assertNotNull checks they survive the round trip.
            assertNotNull(parcel.readBundle(picker.javaClass.classLoader)!!.getParcelable("CALENDAR_CONSTRAINTS_KEY", CalendarConstraints::class.java))
            parcel.recycle()
            // The range is set on the picker's own selector, and then the confirm button is tapped
            // as a user would.
            val selector = picker.requireArguments().getParcelable("DATE_SELECTOR_KEY", RangeDateSelector::class.java)!!
            selector.setSelection(Pair(Instant.parse("2020-01-01T00:00:00Z").toEpochMilli(), Instant.parse("2020-01-31T00:00:00Z").toEpochMilli()))
            picker.requireView().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)!!.performClick()

            assertEquals("1 Jan 2020 ~ 31 Jan 2020", fragment.binding!!.dateText.text.toString())
            // The query asks start=2020-01-01 and end=2020-01-31 (the stand-in compares UTC days): the
            // trips of those two days are listed, the one of the day before is not.
            idleUntil { trips() == 2 && loaded() }
            // Newest first: P2 from 31 Jan comes ahead of P1 from 1 Jan.
            assertEquals(listOf("P2", "P1"), fragment.adapter.trips.map { (it as tormeto.model.Trip).plateNo })
        } finally {
            // Restores the zone even when an assertion fails, since the default is process-wide.
            TimeZone.setDefault(zone)
        }
    }

    private fun export(row: Int): AlertDialog {
        fragment.binding!!.exportButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button stays disabled until a row is chosen, so the helper checks that
        // before picking one.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        dialog.listView.performItemClick(null, row, row.toLong())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun exportShowsSuccessOrTheServerMessage() {
        drive("P0")
        open()
        idleUntil { trips() == 1 && loaded() }

        export(3)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Export succeeded", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // An unknown token makes the server refuse the export, and its message appears after
        // "Export failed: ".
        ObdStatus.getPreferences().edit().putString("TOKEN", "expired").apply()
        export(0)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Export failed: Please sign in again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun exportWithNoTripsOnlySaysSo() {
        open()
        // A non-empty summary shows the first, empty load has answered, so the export check sees a
        // settled fragment.
        idleUntil { loaded() && fragment.binding!!.summary.text.isNotEmpty() }
        fragment.binding!!.exportButton.performClick()
        assertEquals("No trips to export", ShadowToast.getTextOfLatestToast())
        // Only a toast appears; no dialog was created at all.
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
