/*
 * Exercises the Person tab inside MainActivity against a locally running BackendServer. open
 * starts a server and sets its URL in the "tormeto.base_url" system property. It then signs a
 * driver up, verifies and logs in, stores the token and user in ObdStatus preferences, and selects
 * the Person tab; close undoes all of it. Network answers arrive off the main thread, so
 * awaitToast alternates idling the main looper with short real sleeps until a toast appears. Tests
 * that need a differently configured server call close and open themselves, and @After then closes
 * that second setup.
 */
package com.zenvabex.tormeto.ui.person

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenvabex.tormeto.MyApp
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.account.LoginActivity
import com.zenvabex.tormeto.ui.main.MainActivity
import events.ConnectionEvent
import network.ApiClient
import obd.ObdStatus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import tormeto.model.UserLoginResponse

/** The Person tab in MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp
    /**
     * Replaced in open by the started server that every test talks to.
     */
    private var server = BackendServer()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var fragment: PersonFragment

    @Before
    fun signedIn() = open(server)

    @After
    fun close() {
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty("tormeto.base_url")
    }

    /** A driver signed up and in on [backend], on the Person tab. */
    private fun open(backend: BackendServer) {
        server = backend.start()
        System.setProperty("tormeto.base_url", server.baseUrl)
        ApiClient.register("ann@example.com", "secret1!")
        // The verify call uses the code the server recorded for this email, so sign-up completes
        // without any mail being read.
        ApiClient.postNoAuth("verify", "api/tax-mile-app/user/register/check/verify_code",
            mapOf("email" to "ann@example.com", "password" to "secret1!", "verify_code" to server.lastCode("ann@example.com")))
        val login = ApiClient.json.decodeFromString(UserLoginResponse.Companion.serializer(), ApiClient.postNoAuth("login",
            "api/tax-mile-app/user/login", mapOf("email" to "ann@example.com", "password" to "secret1!"))) as UserLoginResponse
        // MainActivity checks TOKEN on launch and goes to login without it, so the token must be
        // written before the activity is built.
        ObdStatus.getPreferences().edit().putString("TOKEN", login.data.token).commit()
        ObdStatus.saveUser(login.data.user)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Selecting the tab queues a fragment transaction; idle runs it so the PersonFragment
        // exists when it is looked up.
        controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_person
        idle()
        fragment = controller.get().supportFragmentManager.fragments.single { it is PersonFragment } as PersonFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the background call has answered with a toast. */
    private fun awaitToast(): String {
        // Runs up to 200 rounds of idle plus a 20 ms sleep, about four seconds, before giving up
        // with "no toast".
        repeat(200) {
            idle()
            ShadowToast.getTextOfLatestToast()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no toast")
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun clickPositive() {
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun unitDialogsSaveTheChoiceRelabelAndRedraw() {
        // An anonymous EventBus subscriber that counts each ConnectionEvent posted while the units
        // are changed.
        val redraws = object {
            var count = 0
            @Subscribe fun on(event: ConnectionEvent) { count++ }
        }
        EventBus.getDefault().register(redraws)
        val binding = fragment.binding
        // Each triple is the row to tap, the preference key it writes, and the label that shows
        // the current choice.
        for ((row, key, value) in listOf(Triple(binding.distanceRow, "unit_distance", binding.distanceValue),
            Triple(binding.fuelRow, "unit_fuel", binding.fuelValue), Triple(binding.currencyRow, "unit_currency", binding.currencyValue))) {
            row.performClick()
            val list = latestDialog().listView
            // Nothing stored yet: Mile, Liter and Dollar, the second row of each dialog.
            assertEquals(1, list.checkedItemPosition)
            // Picks the first entry, which should be stored under the key and copied into the
            // row's label on the same click.
            list.performItemClick(list, 0, 0)
            idle()
            assertEquals(list.adapter.getItem(0), value.text.toString())
        }
        assertEquals(listOf("Kilometer", "Gallon", "CanadianDollar"),
            listOf("unit_distance", "unit_fuel", "unit_currency").map { ObdStatus.getPreferences().getString(it, "") })
        // One ConnectionEvent per changed unit, three in all.
        assertEquals(3, redraws.count)
        EventBus.getDefault().unregister(redraws)
    }

    @Test
    fun editNameSendsItAndShowsTheNewName() {
        // With no saved user the field starts empty.
        val user = ObdStatus.currentUser()!!
        // With USER removed, the dialog is expected to open with an empty field; the saved user is
        // put back before the real edit.
        ObdStatus.getPreferences().edit().remove("USER").commit()
        fragment.binding.editNameRow.performClick()
        assertEquals("", latestDialog().findViewById<EditText>(R.id.editText)!!.text.toString())
        latestDialog().dismiss()
        ObdStatus.saveUser(user)
        fragment.binding.editNameRow.performClick()
        val input = latestDialog().findViewById<EditText>(R.id.editText)!!
        assertEquals(ObdStatus.currentUser()!!.name, input.text.toString())
        input.setText("Ann Smith")
        // The positive button sends the new name to the server; after the ok toast, both the
        // stored user and the header label carry that name.
        clickPositive()
        assertEquals(app.getString(R.string.ok), awaitToast())
        assertEquals("Ann Smith", ObdStatus.currentUser()!!.name)
        assertEquals("Ann Smith", fragment.binding.nameText.text.toString())
    }

    private fun checkUpdate(): String {
        fragment.binding.updateRow.performClick()
        return awaitToast()
    }

    @Test
    fun checkForUpdateNamesANewerVersion() {
        close()
        // A server reporting version 2.0 with code 2, which the test expects the fragment to treat
        // as newer than the app.
        open(BackendServer(settings = BackendServer.Settings(versionCode = 2, versionName = "2.0")))
        // Both the toast and the version label show the update string followed by the server's
        // version name.
        val text = "${app.getString(R.string.update)} 2.0"
        assertEquals(text, checkUpdate())
        assertEquals(text, fragment.binding.versionText.text.toString())
    }

    @Test
    fun checkForUpdateOnTheLatestVersion() {
        assertEquals(app.getString(R.string.latest_version), checkUpdate())
    }

    @Test
    fun checkForUpdateShowsTheServerError() {
        // Port 1 on localhost normally has nothing listening, so the check fails to connect; any
        // non-empty message other than latest_version passes.
        System.setProperty("tormeto.base_url", "http://localhost:1/")
        val text = checkUpdate()
        assertTrue(text, text.isNotEmpty() && text != app.getString(R.string.latest_version))
    }

    @Test
    fun logOutAfterConfirmingOpensLogin() {
        fragment.binding.logoutRow.performClick()
        assertEquals(app.getString(R.string.logout_message),
            latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        clickPositive()
        // The screen is finishing, so a later LogoutEvent opens no second LoginActivity.
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.toList()
        assertEquals(setOf(LoginActivity::class.java.name), started.map { it.component!!.className }.toSet())
        // At least one start must carry exactly NEW_TASK together with CLEAR_TASK, which leaves
        // LoginActivity alone in a fresh task.
        assertTrue(started.any { it.flags == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        assertTrue(controller.get().isFinishing)
        // An empty default covers both a removed TOKEN and one overwritten with an empty string.
        assertEquals("", ObdStatus.getPreferences().getString("TOKEN", ""))
    }
}
