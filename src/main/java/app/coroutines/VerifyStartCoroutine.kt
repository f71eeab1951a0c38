package app.coroutines

import android.widget.Toast
import C3.C_2
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.account.VerifyActivity
import kotlinx.coroutines.withContext

suspend fun VerifyStartCoroutine(activity: VerifyActivity) {
    // Set before the request, so a failed request still leaves it at 60.
    activity.countdownSeconds = 60
    activity.setLoading(true)
    try {
        withContext(C_2.b) {
            ResetPasswordRequest(activity, null).invoke(this, null)
        }
    } catch (e: Throwable) {
        // Loading is cleared before rethrowing. The toast and countdown run only after a
        // successful request.
        activity.setLoading(false)
        throw e
    }
    activity.setLoading(false)
    Toast.makeText(activity, activity.getString(R.string.verify_code_sent), Toast.LENGTH_SHORT).show()
    activity.startCountdown()
}
