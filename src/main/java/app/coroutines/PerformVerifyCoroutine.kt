package app.coroutines

import C3.C_2
import com.zenvabex.tormeto.ui.account.VerifyActivity
import kotlinx.coroutines.withContext

suspend fun PerformVerifyCoroutine(activity: VerifyActivity, code: String) {
    val logger = activity.logger
    try {
        logger.info("performVerify 1")
        withContext(C_2.b) {
            VerifyCodeRequest(activity, code, null).invoke(this, null)
        }
        logger.info("performVerify 2")
    } finally {
        // Runs on success, failure or cancellation, so loading never stays on.
        logger.info("performVerify 3")
        activity.setLoading(false)
    }
}
