/*
 * Drives the main screen from a cold launch. launch writes an optional token into preferences,
 * confirms the manifest resolves MainActivity as the launcher, and builds it with that same
 * intent. One test covers the signed-out redirect, one covers bottom-tab switching and logout
 * through the event bus, and one covers the start-up component discovery that runs the OBD
 * initializer. Preferences and the OBD library's stored application are shared process state, so
 * each test sets what it needs, and the last one restores the application it clears.
 */
package com.zenvabex.tormeto.ui.main

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.Fragment
import app.startup.StartupManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixretia.android.obd.ObdInitializer
import com.ixretia.android.obd.statics.ObdLibrary
import com.zenvabex.tormeto.MyApp
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.account.LoginActivity
import com.zenvabex.tormeto.ui.home.HomeFragment
import com.zenvabex.tormeto.ui.person.PersonFragment
import com.zenvabex.tormeto.ui.trip.TripFragment
import events.LogoutEvent
import obd.ObdStatus
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /** The manifest's launcher activity, started as the home screen starts it. */
    private fun launch(token: String?): ActivityController<MainActivity> {
        // A null token writes nothing, so the signed-out case relies on the preferences holding no
        // TOKEN beforehand.
        ObdStatus.getPreferences().edit().apply { if (token != null) putString("TOKEN", token) }.commit()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // resolveActivity returns null if no launcher activity matches, and the !! turns that into
        // a failure here rather than later.
        val launcher = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(MainActivity::class.java.name, launcher)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /**
     * single fails if no fragment or more than one is visible, so every tab check also proves that
     * switching leaves exactly one shown.
     */
    private fun shownTab(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.single { it.isAdded && !it.isHidden }

    @Test
    fun withoutTokenTheDriverSignsInFirst() {
        val activity = launch(null).get()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withTokenTheTabsSwitchAndLogoutReturnsToLogin() {
        val controller = launch("token")
        val activity = controller.get()
        // MainActivity keeps the live instance in a companion field, which must point at this
        // activity after setup.
        assertSame(activity, MainActivity.activity)
        assertTrue(shownTab(activity) is HomeFragment)
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for ((tab, type) in listOf(R.id.tab_trip to TripFragment::class.java, R.id.tab_person to PersonFragment::class.java,
            R.id.tab_home to HomeFragment::class.java)) {
            tabs.selectedItemId = tab
            // Tab selection commits its fragment change on the main looper, so the looper is idled
            // before the shown tab is checked.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(type.isInstance(shownTab(activity)))
        }
        EventBus.getDefault().post(LogoutEvent())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // Takes the activity through the rest of its lifecycle so it does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun startUpRunsObdInitializerOnce() {
        // MyApp.onCreate ran the components that the manifest's meta-data names.
        assertTrue(StartupManager.instance.initializedComponents.containsKey(ObdInitializer::class.java))
        // This is the same meta-data bundle the application read at start-up, fetched with
        // GET_META_DATA so the component entries are included.
        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val manager = StartupManager(app)
        manager.discoverComponents(metaData)
        assertSame(app, ObdLibrary.getApplication())
        assertEquals(setOf(ObdInitializer::class.java), manager.initializedComponents.keys)
        // A second discovery hands back the cached result without creating the component again.
        ObdLibrary.init(null)
        manager.discoverComponents(metaData)
        // The application is still null after the second discovery; had ObdInitializer run again,
        // it would have set the application back.
        assertSame(null, ObdLibrary.getApplication())
        // Puts the application back, since ObdLibrary holds it for the rest of the process.
        ObdLibrary.init(app)
    }
}
