package app.coroutines

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.account.VerifyActivity
import kotlinx.coroutines.withContext

suspend fun VerifyStartCoroutine(activity: VerifyActivity) {
    // Set before the request, so the resend link ignores clicks while it runs.
    activity.countdownSeconds = 60
    activity.setLoading(true)
    try {
        withContext(Dispatchers.IO) {
            ResetPasswordRequest(activity, null).invoke(this, null)
        }
    } catch (e: Throwable) {
        // Loading is cleared, the error shown and the countdown set to 0, so the resend link takes
        // the next click. The toast and countdown run only after a successful request.
        activity.setLoading(false)
        activity.countdownSeconds = 0
        activity.showError(e.message.toString())
        return
    }
    activity.setLoading(false)
    Toast.makeText(activity, activity.getString(R.string.verify_code_sent), Toast.LENGTH_SHORT).show()
    activity.startCountdown()
}
