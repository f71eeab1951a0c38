/*
 * Hosts HomeFragment in a plain AppCompatActivity against a fresh BackendServer for each test. The
 * tests cover starting and stopping trips, plate entry, the form dialog with photos, and live OBD
 * readings. setUp registers and signs in an account through ApiClient, stores the token, sets the
 * state to DISCONNECT, and attaches the fragment so its binding is ready. Dialogs are found
 * through ShadowDialog and confirmed with their positive button. Server replies arrive on IO
 * threads, so idleUntil idles the main looper in a bounded loop. Two tests start the real
 * ObdService with an Elm327 object; tearDown destroys the host first, then the service, waiting
 * for its final DISCONNECT, and then stops the server.
 */
package com.zenvabex.tormeto.ui.home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixretia.android.obd.statics.ObdLibrary
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.service.ObdService
import elm327.Elm327
import data.ObdData
import network.ApiClient
import obd.ObdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import tormeto.model.UserLoginResponse
import java.time.Duration
import java.util.UUID

/** The Home tab in a plain activity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: BackendServer
    private lateinit var host: ActivityController<AppCompatActivity>
    private lateinit var fragment: HomeFragment
    private var service: ServiceController<ObdService>? = null

    @Before
    fun setUp() {
        // With these settings, login follows register directly, with no verification code step.
        server = BackendServer(settings = BackendServer.Settings(mailCodes = false)).start()
        System.setProperty("tormeto.base_url", server.baseUrl)
        ApiClient.register("dan@example.com", "secret1!")
        val login = ApiClient.postNoAuth("login", "api/tax-mile-app/user/login",
            mapOf("email" to "dan@example.com", "password" to "secret1!"))
        val token = (ApiClient.json.decodeFromString(UserLoginResponse.Companion.serializer(), login) as UserLoginResponse).data.token
        ObdStatus.getPreferences().edit().putString("TOKEN", token).apply()
        ObdStatus.setState("DISCONNECT")
        host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), so it is already in place when the activity is created
        // and the fragment inflates its views.
        host.get().setTheme(R.style.Theme_TormeTo_NoActionBar)
        host.setup()
        fragment = HomeFragment()
        // commitNow attaches the fragment synchronously, so fragment.binding can be used as soon
        // as setUp returns.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun tearDown() {
        host.pause().stop().destroy()
        // The service's loop ends on the IO threads with a last DISCONNECT; wait for it, so that no event
        // of this test reaches EventBus's main-thread poster after the looper is reset.
        service?.destroy()?.let { repeat(300) { if (ObdStatus.getState() != "DISCONNECT") Thread.sleep(10) } }
        server.stop()
        System.clearProperty("tormeto.base_url")
    }

    /**
     * Coordinates are stored as strings, for example 45.5 as "45.5".
     */
    private fun setLocation(lat: Double, lng: Double) = ObdStatus.getPreferences().edit()
        .putString("LOCATION_LAT", lat.toString()).putString("LOCATION_LNG", lng.toString()).apply()

    /** Runs the main looper until the condition holds (the server calls run on the IO dispatcher). */
    private fun idleUntil(condition: () -> Boolean) {
        // The loop runs 500 rounds with a 10 ms sleep each, about 5 s plus idling time, before it
        // throws.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Types into the latest one-field dialog and confirms it. */
    private fun answerDialog(text: String) {
        // Idling first lets the dialog opened by the preceding click be created and shown.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The !! fails the test if the latest dialog has no single text field.
        dialog.findViewById<EditText>(R.id.editText)!!.setText(text)
        confirm(dialog)
    }

    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling after the click runs the work the positive handler posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startWithoutObd(name: String) {
        fragment.binding.connectButton.performClick()
        answerDialog(name)
        // The overlay is visible right after confirming, while the server call is still in flight.
        assertEquals(View.VISIBLE, fragment.binding.progressOverlay.visibility)
        // The move_to_new_location toast marks the end of a successful start.
        idleUntil { toast() == fragment.getString(R.string.move_to_new_location) }
    }

    @Test
    fun startWithoutObd() {
        setLocation(45.50, -73.56)
        startWithoutObd("to work")
        assertEquals(View.GONE, fragment.binding.progressOverlay.visibility)
        // A positive trip id shows that the server created the trip.
        assertTrue(ObdStatus.getTripId() > 0)
        idleUntil { fragment.binding.tripCard.visibility == View.VISIBLE }
        // The start place shown is the server's label for the stored location.
        assertEquals(BackendServer.placeLabel(45.50, -73.56), fragment.binding.startPlaceText.text.toString())
        assertEquals(ObdStatus.tripDateText(), fragment.binding.tripDateText.text.toString())
        assertTrue(fragment.binding.stopTripButton.isEnabled)
    }

    @Test
    fun plateThenStartWithObd() {
        setLocation(45.50, -73.56)
        // With a connected state and data carrying a VIN, the fragment looks up that car's plate,
        // and the server has none.
        ObdStatus.setState("CONNECTED")
        ObdStatus.setObdData(ObdData(vin = "1HGCM82633A004352", speed = 50f, rpm = 1500f, fuel = 40.0))
        // The plate lookup of the connected car finds none on the server.
        idleUntil { toast() == "No plate saved for this car" }

        fragment.binding.connectButton.performClick()
        answerDialog("AB 123")
        idleUntil { fragment.binding.carPlateText.text.toString() == "AB 123" }
        // The plate is saved in preferences under CAR_PLATE_NO_ followed by the VIN.
        assertEquals("AB 123", ObdStatus.getPreferences().getString("CAR_PLATE_NO_1HGCM82633A004352", ""))

        fragment.binding.connectButton.performClick()
        // With a plate now known, the next click starts a trip instead of asking for a plate.
        answerDialog("with the car")
        idleUntil { toast() == fragment.getString(R.string.move_to_new_location) }
        assertTrue(ObdStatus.getTripId() > 0)
        assertTrue(fragment.showExtraPanels)
    }

    @Test
    fun stopWithReport() {
        setLocation(45.50, -73.56)
        startWithoutObd("to work")
        // The stop uses this new location, 0.01 degrees north of the start. The trip list then
        // reports a sum_mileage of 111.
        setLocation(45.51, -73.56)
        fragment.binding.stopTripButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This confirms the dialog the stop button opened.
        confirm(ShadowDialog.getLatestDialog() as AlertDialog)
        // The trip id returns to 0 once the stop has finished.
        idleUntil { ObdStatus.getTripId() == 0 && fragment.binding.progressOverlay.visibility == View.GONE }
        assertEquals(View.GONE, fragment.binding.tripCard.visibility)
        assertTrue(fragment.binding.connectButton.isEnabled)
        val list = ApiClient.get("tripList", "api/tax-mile-app/trip/list?pageSize=5&pageNum=1", true)
        assertTrue(list, list.contains("\"sum_mileage\":111"))
    }

    @Test
    fun fuelFormWithTwoPhotos() {
        fragment.binding.startTripButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val photos = dialog.findViewById<RecyclerView>(R.id.rlv_task_add_picture)!!
        // The add tile opens the picker (which ignores taps within 600 ms of the clock's start); the picker
        // hands two photos back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val picked = arrayListOf(LocalMedia.generateLocalMedia("/sdcard/DCIM/a.jpg", "image/jpeg"),
            LocalMedia.generateLocalMedia("/sdcard/DCIM/b.jpg", "image/jpeg"))
        // The picker's result listener is called directly with two photos.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picked)
        shadowOf(Looper.getMainLooper()).idle()
        // The list holds 3 items: the two photos plus the add tile.
        assertEquals(3, photos.adapter!!.itemCount)

        dialog.findViewById<EditText>(R.id.mileageEditText)!!.setText("12045")
        dialog.findViewById<EditText>(R.id.priceEditText)!!.setText("58.20")
        confirm(dialog)
        // The toast echoes the mileage, the amount and the photo count, 2.
        assertEquals("Description:12045 Amount:58.20 Picture:2", toast())
    }

    @Test
    fun noLocationRefusesToStart() {
        fragment.binding.connectButton.performClick()
        answerDialog("to work")
        // No location is stored in this test, so the start is refused before any server call and
        // the trip id stays 0.
        assertEquals(fragment.getString(R.string.no_icon_location), toast())
        assertEquals(0, ObdStatus.getTripId())
        assertEquals(View.GONE, fragment.binding.progressOverlay.visibility)
    }

    /** The real ObdService reads the ELM327 stand-in, wired to Robolectric's socket as in ObdServiceTest. */
    private fun startObdService() {
        val elm = Elm327().apply { rpm = 1726.0; speed = 88; vin = "WVWZZZ1JZXW000001" }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ObdLibrary.init(app)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        ObdStatus.setAddress("00:1D:A5:68:98:8B")
        // The shadow device is reset before the socket is created, as in ObdServiceTest.plugIn.
        ShadowBluetoothDevice.reset()
        val socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:1D:A5:68:98:8B")
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        // The Elm327 object reads the service's writes from the socket output and answers through
        // the socket input.
        elm.attach(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder)
        service = Robolectric.buildService(ObdService::class.java).create().startCommand(0, 1)
    }

    @Test
    fun serviceReadingShowsOnTheHomeScreen() {
        // Before the service runs, the card shows the idle title and "-" for rpm.
        assertEquals(fragment.getString(R.string.title_connection), fragment.binding.connectionLabel.text.toString())
        assertEquals("-", fragment.binding.rpmText.text.toString())
        // The plate is saved for the Elm327 object's VIN before the service starts, so the card
        // can show it once that VIN arrives.
        ObdStatus.getPreferences().edit().putString("CAR_PLATE_NO_WVWZZZ1JZXW000001", "AB 123").apply()
        startObdService()
        idleUntil { fragment.binding.rpmText.text.toString() == "1726 rpm" }
        assertEquals(fragment.getString(R.string.title_connected), fragment.binding.connectionLabel.text.toString())
        assertEquals("00:1D:A5:68:98:8B", fragment.binding.connectionDetailText.text.toString())
        assertEquals("WVWZZZ1JZXW000001", fragment.binding.connectionStatusText.text.toString())
        assertEquals("AB 123", fragment.binding.carPlateText.text.toString())
        // Without a unit preference, speed is shown in mi/h: 88 km/h ÷ 1.609 ≈ 54.7, rounded to
        // 55.
        assertEquals("55 mi/h", fragment.binding.speedText.text.toString())
    }

    @Test
    fun readAllFillsTheDumpAndIsEnabledAgain() {
        // Speeds in the driver's chosen unit.
        ObdStatus.getPreferences().edit().putString("unit_distance", "Kilometer").apply()
        fragment.binding.addPhotoButton.performClick()
        // The button stays disabled until the dump arrives and is enabled again at the end of it.
        assertFalse(fragment.binding.addPhotoButton.isEnabled)
        startObdService()
        idleUntil { fragment.binding.addPhotoButton.isEnabled }
        assertEquals("88 km/h", fragment.binding.speedText.text.toString())
        val label = fragment.binding.vehicleLabel.text.toString()
        assertTrue(label, label.contains("[0C] Engine speed | 410C1AF8 | 1726.0 | 1726.0 rpm"))
        val status = fragment.binding.statusText.text.toString()
        // The status text is the mode 09 dump, so it contains the VIN.
        assertTrue(status, status.contains("| WVWZZZ1JZXW000001"))
    }

    @Test
    fun pollingShowsTheRunningTripsMessage() {
        // A trip the server does not know: the 5 s poll's place refresh fails with the server's text.
        setLocation(45.50, -73.56)
        // The server does not know trip 42, so the periodic refresh fails with the server's
        // message.
        ObdStatus.startTrip(42, "Old Port")
        shadowOf(Looper.getMainLooper()).idle()
        // No toast appears before the clock moves.
        assertNull(toast())
        // Advancing the clock by 5 s lets the first poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntil { toast() == "Trip 42 not found" }
    }
}
