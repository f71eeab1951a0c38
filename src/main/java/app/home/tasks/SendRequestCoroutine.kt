/*
 * Calls SavePlateNoCoroutine with the VIN and plate number on the IO dispatcher, then, back in the
 * caller's context, shows the returned string as a long toast unless it is empty.
 */
package app.home.tasks

import android.widget.Toast
import com.zenvabex.tormeto.ui.home.HomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SendRequestCoroutine(
    fragment: HomeFragment, vin: String, plateNo: String
) {
    val result = fragment.run {
        val resultRef = Ref.ObjectRef<String>()
        withContext(Dispatchers.IO) {
            resultRef.element = SavePlateNoCoroutine(vin, plateNo)
        }
        resultRef.element
    }
    if (result.isNotEmpty()) {
        Toast.makeText(fragment.requireContext(), result, Toast.LENGTH_LONG).show()
    }
}
