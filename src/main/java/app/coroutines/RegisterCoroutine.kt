/*
 * Runs the registration request on the IO dispatcher, then routes its result on the caller's
 * context. An error message becomes a toast; otherwise the user goes either to verification or to
 * the main screen. A thrown failure is held back until any result written before it has been
 * handled.
 */
package app.coroutines

import android.content.Intent
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.account.RegisterActivity
import com.zenvabex.tormeto.ui.account.VerifyActivity
import com.zenvabex.tormeto.ui.main.MainActivity
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.withContext

suspend fun register(activity: RegisterActivity, email: String, password: String) {
    // Holds a caught failure so that a result already written still gets its toast or navigation.
    var error: Throwable? = null
    // Holds whether verification is needed and an error message, empty on success.
    val result = ObjectRef<Pair<Boolean, String>>()
    try {
        withContext(Dispatchers.IO) {
            RegisterRequest(result, email, password, null).invoke(this, null)
        }
    } catch (e: Throwable) {
        error = e
    } finally {
        // Loading is cleared before the result is handled, on both the success and the failure
        // path.
        activity.setLoading(false)
    }
    // With no result, as when the request never ran, there is nothing to handle: the failure is
    // rethrown at once.
    if (result.element == null) throw error!!
    if (result.element?.second!!.length > 0) {
        Toast.makeText(activity, result.element?.second!!, Toast.LENGTH_LONG).show()
    } else {
        // True means a code was sent. Email, password and action travel to VerifyActivity as
        // extras, and this activity stays open.
        if (result.element?.first!!)  {
            Toast.makeText(activity, activity.getString(R.string.verify_code_sent), Toast.LENGTH_SHORT).show()
            activity.startActivity(Intent(activity, VerifyActivity::class.java).putExtra("email", email).putExtra("password", password).putExtra("action", "register"))
        } else  {
            Toast.makeText(activity, activity.getString(R.string.register_success), Toast.LENGTH_SHORT).show()
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
    // For example, if a message was written and then an exception was thrown, the toast shows
    // first and then the exception propagates.
    error?.let { throw it }
}
