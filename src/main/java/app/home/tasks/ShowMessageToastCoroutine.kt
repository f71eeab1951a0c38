/*
 * Calls obdData.fetchPlateNo on the IO dispatcher and, back in the caller's context, shows the
 * returned string as a long toast unless it is empty. The progress indicator is left untouched.
 */
package app.home.tasks

import android.widget.Toast
import com.zenvabex.tormeto.ui.home.HomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ShowMessageToastCoroutine(
    fragment: HomeFragment, obdData: data.ObdData
) {
    val result = fragment.run {
        val resultRef = Ref.ObjectRef<String>()
        withContext(Dispatchers.IO) {
            resultRef.element = obdData.fetchPlateNo()
        }
        resultRef.element
    }
    if (result.isNotEmpty()) {
        Toast.makeText(fragment.requireContext(), result, Toast.LENGTH_LONG).show()
    }
}
