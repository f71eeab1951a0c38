/*
 * Runs the verify-code request on the IO dispatcher and logs numbered steps. The finally block
 * clears loading whether the request returns or throws.
 */
package app.coroutines

import kotlinx.coroutines.Dispatchers
import com.zenvabex.tormeto.ui.account.VerifyActivity
import kotlinx.coroutines.withContext

suspend fun PerformVerifyCoroutine(activity: VerifyActivity, code: String) {
    val logger = activity.logger
    try {
        logger.info("performVerify 1")
        withContext(Dispatchers.IO) {
            VerifyCodeRequest(activity, code, null).invoke(this, null)
        }
        // Logged only when the request returns normally. Step 3 is logged on either path.
        logger.info("performVerify 2")
    } finally {
        logger.info("performVerify 3")
        activity.setLoading(false)
    }
}
