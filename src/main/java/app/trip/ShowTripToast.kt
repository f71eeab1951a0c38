package app.trip

import android.widget.Toast
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.trip.TripFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TripFragment.showTripToast(range: String) {
    val result = Ref.ObjectRef<String>()
    withContext(Dispatchers.IO) { ExportTripsCoroutine(result, range, null).invoke(this, null) }
    // An empty result means the export succeeded; otherwise the error is appended to the failure text.
    if (result.element.isEmpty()) {
        Toast.makeText(requireContext(), getString(R.string.succeeded), Toast.LENGTH_LONG).show()
    } else {
        Toast.makeText(
            requireContext(),
            getString(R.string.failure) + result.element,
            Toast.LENGTH_LONG
        ).show()
    }
}
