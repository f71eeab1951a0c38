/*
 * Exercises ApiClient and the trip report helpers against a BackendServer that each test starts
 * and reaches through the "tormeto.base_url" property. signUp registers and confirms with the code
 * the server recorded. The first test then logs in, stores the token, and drives one trip through
 * the start, tax and OBD reports before listing it. The second test checks that refusals surface
 * as the server's own message, which the report helpers hand back as their result, so the first
 * test expects each of them to return none.
 */
package network

import obd.ObdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import report.TripReports
import server.BackendServer
import tormeto.model.TripListResponse
import tormeto.model.TripObdLog
import tormeto.model.TripStart
import tormeto.model.UserLoginResponse

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer().start()
        System.setProperty("tormeto.base_url", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("tormeto.base_url")
    }

    private fun signUp(email: String, password: String) {
        // register answers with a pair of a success flag and a message, expected to be true with
        // no message for a fresh email.
        val sent = ApiClient.register(email, password)
        assertEquals(true, sent.first)
        assertEquals("", sent.second)
        ApiClient.postNoAuth("registerCkVerifyCode", "api/tax-mile-app/user/register/check/verify_code",
            mapOf("email" to email, "password" to password, "verify_code" to server.lastCode(email)))
    }

    @Test
    fun signUpSignInDriveAndListTrips() {
        signUp("ann@example.com", "secret1!")
        val login = ApiClient.postNoAuth("login", "api/tax-mile-app/user/login",
            mapOf("email" to "ann@example.com", "password" to "secret1!"))
        val token = (ApiClient.json.decodeFromString(UserLoginResponse.Companion.serializer(), login) as UserLoginResponse).data.token
        ObdStatus.getPreferences().edit().putString("TOKEN", token).apply()

        // A trip of about 1.1 km northwards, through the Home tab's report calls.
        assertEquals("", TripReports.buildTaxReport(0, 45.50, -73.56))
        val start = TripStart("to work", "", "VIN1", "AB123", 45.50, -73.56, 0.0, 50.0, 0.0)
        start.setPlace(ObdStatus.getPlace())
        assertEquals("", TripReports.buildStartReport(start))
        // buildStartReport stores the new trip's id in ObdStatus, where it is read back here.
        val tripId = ObdStatus.getTripId()
        assertTrue(ObdStatus.getTripId() > 0)
        assertEquals("", TripReports.buildTaxReport(tripId, 45.51, -73.56))
        // 0.01 degrees of latitude northwards is about 1112 m, kept in preferences as a string.
        assertEquals(1112.0, ObdStatus.getPreferences().getString("TRIP_DISTANCE_METER", "")!!.toDouble(), 1.0)
        assertEquals("", TripReports.buildObdReport(TripObdLog(tripId, "", "VIN1", 45.51, -73.56, "", 0.0, 40.0, 0.0)))
        // The OBD report closes the trip, setting the stored id back to 0.
        assertEquals(0, ObdStatus.getTripId())

        // A date range wide enough that the trip's own date always falls inside it.
        val list = ApiClient.get("tripList", "api/tax-mile-app/trip/list?pageSize=5&pageNum=1&start=2000-01-01&end=2999-12-31", true)
        val response = ApiClient.json.decodeFromString(TripListResponse.Companion.serializer(), list) as TripListResponse
        assertEquals(1, response.data.trips.size)
        assertEquals(1112.0, response.data.sumMileage, 1.0)
        assertEquals(0.06, response.data.sumCost, 0.001)
        assertEquals(1, response.page.total)
    }

    @Test
    fun refusalsComeBackAsTheServersMessage() {
        signUp("bob@example.com", "secret1!")
        try {
            ApiClient.postNoAuth("login", "api/tax-mile-app/user/login", mapOf("email" to "bob@example.com", "password" to "wrong"))
            fail()
        } catch (e: Exception) {
            assertEquals("Wrong password", e.message)
        }
        assertEquals("This email is already registered", ApiClient.register("bob@example.com", "x").second)
        // No token was stored in this test, so the server refuses the report and its message is
        // returned.
        assertEquals("Please sign in again", TripReports.buildTaxReport(0, 45.5, -73.5))
    }
}
