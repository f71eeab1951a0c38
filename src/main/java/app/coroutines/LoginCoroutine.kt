/*
 * Runs the login request on the IO dispatcher, then shows any error message it wrote as a long
 * toast back on the caller's context. Loading is cleared even when the request throws.
 */
package app.coroutines

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import com.zenvabex.tormeto.ui.account.LoginActivity
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.withContext

suspend fun login(activity: LoginActivity, email: String, password: String) {
    try {
        // Filled with an error message by the request; stays empty on success.
        val message = ObjectRef<String>()
        message.element = ""
        withContext(Dispatchers.IO) {
            LoginRequest(message, email, password, null).invoke(this, null)
        }
        // An empty message means success, so no toast is shown. A thrown failure skips this line
        // and propagates after the finally block.
        if (message.element.length > 0) {
            Toast.makeText(activity, message.element, Toast.LENGTH_LONG).show()
        }
    } finally {
        activity.setLoading(false)
    }
}
