/*
 * Drives the sign-up, sign-in, password reset and field validation screens under Robolectric
 * against one BackendServer shared by all tests in the class. The server is started once in
 * @BeforeClass and stopped in @AfterClass. Each test points the base URL property at the server
 * and clears it afterwards. Server replies arrive from IO threads, so waitFor idles the main
 * looper in a bounded loop until a condition holds. Robolectric only records started activities,
 * so the next screen is read from the shadow's started-intent list and launched by hand with that
 * intent.
 */
package com.zenvabex.tormeto.ui.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.coroutines.register
import com.zenvabex.tormeto.R
import network.ApiClient
import obd.ObdStatus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.Duration

/** The account screens against the backend stand-in: sign up, sign in, password reset, field rules. */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {

    companion object {
        /**
         * The server lives in the companion, so it exists once for the class and is already
         * running before the first test.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer().start()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private var started: Activity? = null

    @Before
    fun pointAtServer() {
        System.setProperty("tormeto.base_url", server.baseUrl)
    }

    @After
    fun clearProperty() {
        System.clearProperty("tormeto.base_url")
    }

    /** Runs the main looper until [done] holds, while the IO threads answer (bounded). */
    private fun waitFor(done: () -> Boolean) {
        // The loop runs 200 rounds with a 25 ms sleep each, about 5 s plus idling time, before it
        // throws.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked after idling, so callbacks posted to the main thread by
            // finished IO work have already run.
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * setup() takes the activity through create, start and resume. The reified type supplies the
     * class, and a null intent launches with a default one.
     */
    private inline fun <reified T : Activity> launch(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * Each call removes the intent it returns from the shadow's list, so successive calls yield
     * successive starts, or null once none are left.
     */
    private fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    private fun waitForStart(from: Activity, className: String): Intent {
        var intent: Intent? = null
        // The lambda stores whatever it takes, so the intent that ends the wait is the one checked
        // and returned.
        waitFor { intent = nextStarted(from); intent != null }
        assertEquals(className, intent!!.component!!.className)
        return intent!!
    }

    /**
     * The text is set on the view itself, so any text watchers run at once; fieldRules depends on
     * that.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** An account made through the server's own sign-up and code check. */
    private fun account(email: String, password: String) {
        // This mirrors the sign-up flow: register, then confirm with the code the server last
        // issued for the email.
        ApiClient.register(email, password)
        ApiClient.postNoAuth("t", "api/tax-mile-app/user/register/check/verify_code",
            mapOf("email" to email, "password" to password, "verify_code" to server.lastCode(email)))
    }

    private fun signIn(email: String, password: String): LoginActivity {
        val login = launch<LoginActivity>()
        login.type(R.id.et_email, email)
        login.type(R.id.et_password, password)
        // The terms box must be ticked. fieldRules shows that, without it, the click sends no
        // request.
        login.findViewById<CheckBox>(R.id.checkbox_terms).isChecked = true
        login.findViewById<View>(R.id.btn_login).performClick()
        return login
    }

    @Test
    fun signUpThenCodeOpensMainScreen() {
        val login = launch<LoginActivity>()
        login.findViewById<View>(R.id.btn_signup).performClick()
        // RegisterActivity is launched with the intent the login screen started.
        val register = launch<RegisterActivity>(waitForStart(login, RegisterActivity::class.java.name))
        // A sign-up whose screen went away before its request ran ends quietly, with no request.
        runBlocking { launch(start = CoroutineStart.UNDISPATCHED) { cancel(); register(register, "new@example.com", "secret12!") } }
        assertNull(server.lastCode("new@example.com"))
        register.type(R.id.et_email, "new@example.com")
        register.type(R.id.et_password, "secret12!")
        register.type(R.id.et_confirm_password, "secret12!")
        register.findViewById<CheckBox>(R.id.checkbox_terms).isChecked = true
        register.findViewById<View>(R.id.btn_register).performClick()

        val toVerify = waitForStart(register, VerifyActivity::class.java.name)
        assertEquals("register", toVerify.getStringExtra("action"))
        assertEquals("new@example.com", toVerify.getStringExtra("email"))
        val verify = launch<VerifyActivity>(toVerify)
        // A wrong code shows the server's message.
        verify.binding.pinView.setText("000000".takeIf { it != server.lastCode("new@example.com") } ?: "111111")
        verify.binding.verifyButton.performClick()
        waitFor { verify.binding.errorView.visibility == View.VISIBLE && verify.binding.loadingView.visibility == View.GONE }
        assertEquals("Wrong verification code", verify.binding.errorView.text.toString())

        verify.binding.pinView.setText(server.lastCode("new@example.com"))
        verify.binding.verifyButton.performClick()
        // MainActivity is named by its class name as a string.
        waitForStart(verify, "com.zenvabex.tormeto.ui.main.MainActivity")
        assertEquals(verify.getString(R.string.verify_success_hint), ShadowToast.getTextOfLatestToast())
        // After a successful code check, the verify screen finishes itself.
        assertTrue(verify.isFinishing)
    }

    @Test
    fun signInWithWrongThenRightPassword() {
        account("driver@example.com", "secret12!")
        val wrong = signIn("driver@example.com", "secret13!")
        // The toast text comes from the server's reply.
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        waitFor { wrong.binding.flLoading.visibility == View.GONE && wrong.binding.btnLogin.isEnabled }
        // A refused sign-in starts no activity.
        assertNull(nextStarted(wrong))

        val right = signIn("driver@example.com", "secret12!")
        waitForStart(right, "com.zenvabex.tormeto.ui.main.MainActivity")
        assertEquals(right.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        // The stored token has 32 characters.
        assertEquals(32, ObdStatus.getPreferences().getString("TOKEN", "")!!.length)
        assertEquals("driver@example.com", ObdStatus.currentUser()!!.email)
    }

    @Test
    fun resetPasswordThenSignInWithTheNewOne() {
        val login = launch<LoginActivity>()
        login.type(R.id.et_email, "forgot@example.com")
        login.type(R.id.et_password, "newpass34!")
        login.findViewById<View>(R.id.btn_forgot_password).performClick()
        val toVerify = waitForStart(login, VerifyActivity::class.java.name)
        // The password typed on the login screen becomes the new password. The last step signs in
        // with it.
        assertEquals("reset_psd", toVerify.getStringExtra("action"))

        // Before the account exists the server refuses: its message shows, and the resend link
        // takes the next click.
        val refused = launch<VerifyActivity>(toVerify)
        waitFor { refused.binding.errorView.visibility == View.VISIBLE && refused.binding.loadingView.visibility == View.GONE }
        assertEquals("User not found", refused.binding.errorView.text.toString())
        account("forgot@example.com", "secret12!")
        refused.binding.resendView.performClick()
        waitFor { server.lastCode("forgot@example.com") != null && refused.binding.loadingView.visibility == View.GONE }

        // A second verify screen uses the same intent, now that the account exists.
        val verify = launch<VerifyActivity>(toVerify)
        // The reset code is sent when the screen opens; the resend link then counts down.
        waitFor { server.lastCode("forgot@example.com") != null && verify.binding.loadingView.visibility == View.GONE }
        assertEquals(verify.getString(R.string.verify_code_sent), ShadowToast.getTextOfLatestToast())
        // The resend link is disabled right after a code has been sent.
        assertTrue(!verify.binding.resendView.isEnabled)
        // After 60 s the link is enabled again and sends a new code.
        val first = server.lastCode("forgot@example.com")
        // Advancing the main looper clock by 61 s carries the 60 s countdown past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(verify.binding.resendView.isEnabled)
        verify.binding.resendView.performClick()
        // A new code that differs from the first shows that the resend reached the server.
        waitFor { server.lastCode("forgot@example.com") != first && verify.binding.loadingView.visibility == View.GONE }
        // A wrong code shows the server's message.
        verify.binding.pinView.setText("000000".takeIf { it != server.lastCode("forgot@example.com") } ?: "111111")
        verify.binding.verifyButton.performClick()
        waitFor { verify.binding.errorView.visibility == View.VISIBLE && verify.binding.loadingView.visibility == View.GONE }
        assertEquals("Wrong verification code", verify.binding.errorView.text.toString())
        verify.binding.pinView.setText(server.lastCode("forgot@example.com"))
        verify.binding.verifyButton.performClick()
        // After a successful reset the server holds no code for the email, so lastCode returns
        // null.
        waitFor { server.lastCode("forgot@example.com") == null && verify.binding.loadingView.visibility == View.GONE }

        waitForStart(signIn("forgot@example.com", "newpass34!"), "com.zenvabex.tormeto.ui.main.MainActivity")
    }

    @Test
    fun fieldRules() {
        val login = launch<LoginActivity>()
        val tilEmail = login.binding.tilEmail
        login.type(R.id.et_email, "not-an-email")
        // The error appears as soon as the text is typed, with no click needed.
        assertEquals(login.getString(R.string.error_email_format), tilEmail.error)
        login.type(R.id.et_email, " ")
        assertEquals(login.getString(R.string.error_email_required), tilEmail.error)
        login.type(R.id.et_password, "abcdefgh1")
        assertEquals(login.getString(R.string.error_password_format), login.binding.tilPassword.error)
        // Valid fields but no ticked terms box: the snackbar, and no request.
        login.type(R.id.et_email, "a@example.com")
        login.type(R.id.et_password, "abcdefg1!")
        login.findViewById<View>(R.id.btn_login).performClick()
        // The loading overlay staying hidden shows that no request was sent.
        assertEquals(View.GONE, login.binding.flLoading.visibility)

        val register = launch<RegisterActivity>()
        register.type(R.id.et_password, "abcdefg1!")
        // The two passwords differ only in their last character.
        register.type(R.id.et_confirm_password, "abcdefg1?")
        assertEquals(register.getString(R.string.register_confirm_password_mismatch_hint), register.binding.confirmPasswordLayout.error)
        register.type(R.id.et_confirm_password, "")
        assertEquals(register.getString(R.string.register_confirm_password_empty_hint), register.binding.confirmPasswordLayout.error)
        // With the fields invalid, the submit button stays disabled.
        assertTrue(!register.binding.submitButton.isEnabled)

        val verify = launch<VerifyActivity>(Intent().putExtra("email", "a@example.com").putExtra("action", "register"))
        // A five-digit code is rejected as invalid, and an empty one gets its own message. Neither
        // reaches the server.
        verify.binding.pinView.setText("12345")
        verify.binding.verifyButton.performClick()
        assertEquals(verify.getString(R.string.verify_code_invalid), verify.binding.errorView.text.toString())
        verify.binding.pinView.setText("")
        verify.binding.verifyButton.performClick()
        assertEquals(verify.getString(R.string.verify_code_empty), verify.binding.errorView.text.toString())
    }
}
