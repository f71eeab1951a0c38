/*
 * Follows the same flow as ShowErrorFlagCoroutine but calls start.computeDefaultAlt. On an empty
 * result it clears showExtraPanels before refreshing the trip info and showing the
 * move-to-new-location message. A non-empty result is shown as a toast.
 */
package app.home.tasks

import android.widget.Toast
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.home.HomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tormeto.model.TripStart

internal suspend fun ShowErrorNoFlagCoroutine(
    fragment: HomeFragment, position: Pair<Double, Double>, start: TripStart
) {
    try {
        val result = fragment.run {
            val resultRef = Ref.ObjectRef<String>()
            withContext(Dispatchers.IO) {
                resultRef.element = start.computeDefaultAlt(position)
            }
            resultRef.element
        }
        if (result.isNotEmpty()) {
            Toast.makeText(fragment.requireContext(), result, Toast.LENGTH_LONG).show()
        } else {
            fragment.showExtraPanels = false
            fragment.updateTripInfo()
            Toast.makeText(
                fragment.requireContext(), fragment.getString(R.string.move_to_new_location), Toast.LENGTH_LONG
            ).show()
        }
    } finally {
        // Always hides the progress indicator, even when the IO call throws or the coroutine is
        // cancelled.
        fragment.setProgressVisible(false)
    }
}
