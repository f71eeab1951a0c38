/*
 * Shows a long toast for the current trip and position unless the first coordinate is exactly 0.0,
 * with the text filled in on the IO dispatcher through a shared reference.
 */
package app.home.tasks

import android.widget.Toast
import app.location.LocationSource
import obd.ObdStatus
import com.zenvabex.tormeto.ui.home.HomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageToastCoroutine(val homeFragment: HomeFragment) {
    suspend operator fun invoke() {
        val tripId = ObdStatus.getTripId()
        val position = LocationSource.getLocation()
        if (position.first == 0.0)
            return

        // The reference starts empty, so if the IO block writes nothing, no toast is shown.
        val toastMessage = Ref.ObjectRef<String>()
        toastMessage.element = ""

        // The background block fills in the message to show
        withContext(Dispatchers.IO) {
            updateResultCoroutine(toastMessage, tripId, position)
        }

        if (toastMessage.element.isNotEmpty()) {
            Toast.makeText(homeFragment.requireContext(), toastMessage.element, Toast.LENGTH_LONG).show()
        }
    }
}
