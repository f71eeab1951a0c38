/*
 * Sends the new name through the name-change task on the IO dispatcher, then toasts any text the
 * task left, or the OK string.
 */
package app.person

import android.widget.Toast
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.person.PersonFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun PersonFragment.personMessageToast(name: String) {
    val result = Ref.ObjectRef<String>()
    // Starts empty, so a task that writes nothing means success.
    result.element = ""
    withContext(Dispatchers.IO) {
        ChangeNameTask(result, name, null).invoke(this, null)
    }
    if (result.element.length > 0)
        Toast.makeText(requireContext(), result.element, Toast.LENGTH_SHORT).show()
    else
        Toast.makeText(requireContext(), getString(R.string.ok), Toast.LENGTH_SHORT).show()
}
