/*
 * Drives the resend countdown from the activity's countdownSeconds field, which it reads and
 * decrements, so any other code that changes that field shortens or extends the loop.
 */
package app.coroutines

import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.account.VerifyActivity
import kotlinx.coroutines.delay

// Counts down once per second on the resend button, then re-enables it.
suspend fun ResendCountdownCoroutine(activity: VerifyActivity) {
    // Starting at 60, the label reads (60) down to (1) over about 60 seconds. At 0 or below, the
    // loop is skipped.
    while (activity.countdownSeconds > 0) {
        activity.binding.resendView.text = "${activity.getString(R.string.resend_verify_code)} (${activity.countdownSeconds})"
        delay(1000)
        activity.countdownSeconds--
    }
    activity.binding.resendView.text = activity.getString(R.string.resend_verify_code)
    activity.binding.resendView.setTextColor(activity.getColor(R.color.primaryDarkColor))
    activity.binding.resendView.isEnabled = true
}
