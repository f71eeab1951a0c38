/*
 * Runs ObdService under Robolectric against an Elm327 object wired to the shadow Bluetooth socket.
 * The tests check the connect sequence, polling, the read-once dump, lost and failed connections,
 * and trip log uploads. The test class registers itself on the default EventBus and collects
 * labels, statuses, readings, trip events and connection states into lists that the tests then
 * assert on. setUp prepares permission, library, adapter, address and a DISCONNECT state, and
 * every test calls plugIn before the service connects. Some tests start the service and let its
 * poll loop run; others call connect and readVehicleData directly, with no loop.
 */
package com.zenvabex.tormeto.service

import android.Manifest
import android.bluetooth.BluetoothAdapter
import com.ixretia.android.obd.statics.ObdLibrary
import data.ObdData
import elm327.Elm327
import events.ConnectionStateEvent
import events.LabelEvent
import events.StatusEvent
import events.TripEvent
import kotlinx.coroutines.runBlocking
import network.ApiClient
import obd.ObdStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowBluetoothDevice
import report.TripReports
import server.BackendServer
import tormeto.model.TripStart
import tormeto.model.UserLoginResponse
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ObdServiceTest {
    private val address = "00:1D:A5:68:98:8B"
    /**
     * These are the car's values. An rpm of 1726.0 is encoded as the answer 410C1AF8.
     */
    private val elm = Elm327().apply { rpm = 1726.0; speed = 88; vin = "WVWZZZ1JZXW000001" }
    /**
     * The lists are copy-on-write because subscribers run on whichever thread posts, while the
     * test thread reads the lists.
     */
    private val labels = CopyOnWriteArrayList<String>()
    private val statuses = CopyOnWriteArrayList<String>()
    private val states = CopyOnWriteArrayList<String>()
    private val readings = CopyOnWriteArrayList<ObdData>()
    private val tripEvents = CopyOnWriteArrayList<TripEvent>()
    private var service: ServiceController<ObdService>? = null

    @Subscribe
    fun onLabel(event: LabelEvent) { labels += event.label }

    @Subscribe
    fun onStatus(event: StatusEvent) { statuses += event.status }

    @Subscribe
    fun onTrip(event: TripEvent) { tripEvents += event }

    @Subscribe
    fun onReading(event: ObdData) { readings += event }

    /**
     * This handler records ObdStatus.getState() at the moment each event arrives, so states is the
     * ordered log of state changes.
     */
    @Subscribe
    fun onState(event: ConnectionStateEvent) { states += ObdStatus.getState() }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ObdLibrary.init(app)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        ObdStatus.setAddress(address)
        // Resetting the state means every test starts disconnected, whatever the previous test
        // left behind.
        ObdStatus.setState("DISCONNECT")
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // A destroyed service's poll loop may still be reading (the shadow socket's close leaves its
        // streams open); it ends by marking the state DISCONNECT, before the next test reads the car.
        service?.destroy()?.let { repeat(300) { if (ObdStatus.getState() != "DISCONNECT") Thread.sleep(10) } }
        EventBus.getDefault().unregister(this)
    }

    /** A fresh socket for the adapter's address, its streams handed to the stand-in. */
    private fun plugIn(): android.bluetooth.BluetoothSocket {
        ShadowBluetoothDevice.reset()
        val socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        // The Elm327 object reads what the service writes to the socket's output and writes its
        // answers into the socket's input.
        elm.attach(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder)
        return socket
    }

    private fun waitFor(seconds: Int, condition: () -> Boolean) {
        // For example, seconds = 5 gives a deadline 5000 ms away, checked every 20 ms. The final
        // assertTrue checks the condition again, so a timeout fails the test.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(condition())
    }

    @Test
    fun startedServiceConnectsAndReadsTheCar() {
        plugIn()
        // A second start, as when the system restarts the sticky service, adds no second poll loop.
        service = Robolectric.buildService(ObdService::class.java).create().startCommand(0, 1).startCommand(0, 2)
        waitFor(5) { readings.isNotEmpty() }
        // The extra 4 s gives a second poll loop, if one existed, time to post further states and
        // readings, which the exact-list and single() checks below would catch.
        Thread.sleep(4000)
        assertEquals(listOf("CONNECTING", "CONNECTED"), states)
        // The commands run in this order: the setup AT commands, then the supported PIDs query
        // 0100, each polled mode 01 PID, and finally the mode 09 VIN requests.
        assertEquals(
            listOf("ATD", "ATZ", "ATE0", "ATL0", "ATS0", "ATH0", "AT SP0", "AT ST19", "0100", "010C", "010D", "0151", "017F", "0902", "0904"),
            elm.received
        )
        val data = ObdStatus.getObdData()!!
        // single() requires exactly one reading in the whole wait, and that reading must be the
        // same data ObdStatus holds.
        assertEquals(readings.single(), data)
        assertEquals(1726f, data.rpm)
        assertEquals(88f, data.speed)
        assertEquals("WVWZZZ1JZXW000001", data.vin)
    }

    @Test
    fun readOnceDumpsEveryPidOnce() {
        plugIn()
        // With read-once set, the service posts one label dump of mode 01 and one status dump of
        // mode 09, then clears the flag, as the last assertion checks.
        ObdStatus.setReadOnce(true)
        service = Robolectric.buildService(ObdService::class.java).create().startCommand(0, 1)
        waitFor(5) { statuses.isNotEmpty() }
        val label = labels.single()
        assertTrue(label, label.contains("[0C] Engine speed | 410C1AF8 | 1726.0 | 1726.0 rpm \n"))
        assertTrue(label, label.contains("[01] Monitor status since DTCs cleared | 410100000000 | MIL off, 0 DTC(s) | MIL off, 0 DTC(s)"))
        // A NODATA answer leaves the calculated value at 0.0.
        assertTrue(label, label.contains("[04] Calculated engine load | NODATA | 0.0 | 0.0 % \n"))
        assertTrue(label, label.contains("[00] PIDs supported [01 - 20] | NODATA | 0.0 | 88180000"))
        // The dump must contain exactly 14 PID lines.
        assertEquals(14, label.lines().count { it.startsWith("[") })
        // 02 was read by the 10 s cycle and is kept for the connection: not asked again
        assertTrue(statuses.single(), statuses.single().contains("[02] Vehicle Identification Number (VIN) | NODATA | 0.0 | WVWZZZ1JZXW000001"))
        assertTrue(statuses.single(), statuses.single().contains("[00] Service 9 supported PIDs [01 - 20] | 490050000000 | 50000000 | 50000000"))
        // The default is true, so a missing key would also fail this check; only a stored false
        // passes.
        assertFalse(ObdStatus.getPreferences().getBoolean("READ_ONCE", true))
    }

    @Test
    fun lostConnectionGoesBackToDisconnect() {
        plugIn()
        val obd = Robolectric.buildService(ObdService::class.java).create().get()
        // connect suspends, so it runs in runBlocking. No start command is sent, so no poll loop
        // runs alongside it.
        runBlocking { obd.connect() }
        assertEquals("CONNECTED", ObdStatus.getState())
        elm.hangUp()
        // After hangUp, the next read fails, and that moves the state to DISCONNECT.
        obd.readVehicleData()
        assertEquals("DISCONNECT", ObdStatus.getState())
        // the poll loop's next round connects again, to the adapter back in range
        plugIn()
        runBlocking { obd.connect() }
        assertEquals("CONNECTED", ObdStatus.getState())
    }

    @Test
    fun carWithoutAnswersIsLetGoAndOneWithoutVinKeepsItEmpty() {
        // With the ignition off, the adapter answers but the car does not. connect gives up, sets
        // the state to DISCONNECT and closes the socket, as the next two assertions show.
        elm.ignitionOn = false
        val socket = plugIn()
        val obd = Robolectric.buildService(ObdService::class.java).create().get()
        runBlocking { obd.connect() }
        assertEquals("DISCONNECT", ObdStatus.getState())
        assertFalse(socket.isConnected)

        elm.ignitionOn = true
        // A car with no VIN is stored with an empty string, not null.
        elm.vin = null
        plugIn()
        runBlocking { obd.connect() }
        obd.readVehicleData()
        assertEquals(1726f, ObdStatus.getObdData()!!.rpm)
        assertEquals("", ObdStatus.getObdData()!!.vin)
    }

    @Test
    fun failedConnectIsRetriedAfterThreeSeconds() {
        // Closing the socket before the service starts makes the first connect fail.
        plugIn().close() // out of range: connecting fails
        service = Robolectric.buildService(ObdService::class.java).create().startCommand(0, 1)
        // The wait of 2 s is shorter than the retry delay, so it sees the failed attempt before
        // any retry begins.
        waitFor(2) { states == listOf("CONNECTING", "DISCONNECT") }
        plugIn()
        waitFor(5) { ObdStatus.getState() == "CONNECTED" }
        assertEquals(listOf("CONNECTING", "DISCONNECT", "CONNECTING", "CONNECTED"), states)
    }

    @Test
    fun readingGoesUpAsATripLogPointOnceTheLocationIsKnown() {
        val server = BackendServer().start()
        System.setProperty("tormeto.base_url", server.baseUrl)
        try {
            val account = mapOf("email" to "ann@example.com", "password" to "secret1!")
            ApiClient.register("ann@example.com", "secret1!")
            // The registration is confirmed with the last code the server issued for this email.
            ApiClient.postNoAuth("registerCkVerifyCode", "api/tax-mile-app/user/register/check/verify_code",
                account + ("verify_code" to server.lastCode("ann@example.com")))
            val login = ApiClient.postNoAuth("login", "api/tax-mile-app/user/login", account)
            val token = (ApiClient.json.decodeFromString(UserLoginResponse.Companion.serializer(), login) as UserLoginResponse).data.token
            // The token is stored under TOKEN in preferences before the service starts.
            ObdStatus.getPreferences().edit().putString("TOKEN", token).apply()
            TripReports.buildStartReport(TripStart("to work", address, "WVWZZZ1JZXW000001", "AB123", 45.50, -73.56, 0.0, 50.0, 0.0))
            // The location is stored as strings. It differs from the trip's start point 45.50, so
            // the expected place below comes from these stored values.
            ObdStatus.getPreferences().edit().putString("LOCATION_LAT", "45.51").putString("LOCATION_LNG", "-73.56").apply()
            plugIn()
            service = Robolectric.buildService(ObdService::class.java).create().startCommand(0, 1)
            waitFor(5) { tripEvents.isNotEmpty() }
            // The place must be the server's label for the stored location 45.51, -73.56.
            assertEquals(BackendServer.placeLabel(45.51, -73.56), ObdStatus.getPlace())
        } finally {
            server.stop()
            System.clearProperty("tormeto.base_url")
        }
    }
}
