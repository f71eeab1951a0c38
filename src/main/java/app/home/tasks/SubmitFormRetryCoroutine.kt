/*
 * Identical to SubmitFormCoroutine except that it calls obdLog.computeTaxAlt. The IO-dispatcher
 * result is shown as a toast when non-empty, and otherwise the trip info is refreshed.
 */
package app.home.tasks

import android.widget.Toast
import com.zenvabex.tormeto.ui.home.HomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tormeto.model.TripObdLog

internal suspend fun SubmitFormRetryCoroutine(
    fragment: HomeFragment, tripId: Int, position: Pair<Double, Double>, obdLog: TripObdLog
) {
    try {
        val result = fragment.run {
            val resultRef = Ref.ObjectRef<String>()
            withContext(Dispatchers.IO) {
                resultRef.element = obdLog.computeTaxAlt(position, tripId)
            }
            resultRef.element
        }
        if (result.isNotEmpty()) {
            Toast.makeText(fragment.requireContext(), result, Toast.LENGTH_LONG).show()
        } else {
            fragment.updateTripInfo()
        }
    } finally {
        // Runs whatever happens, including when computeTaxAlt throws or the coroutine is
        // cancelled, so the progress indicator never stays shown.
        fragment.setProgressVisible(false)
    }
}
