package app.person

import android.widget.Toast
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.person.PersonFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun PersonFragment.personMessageToast(msg: String) {
    val msgs = Ref.ObjectRef<String>()
    msgs.element = ""
    withContext(Dispatchers.IO) {
        ChangeNameTask(msgs, msg, null).invoke(this, null)
    }
    // A non-empty result from ChangeNameTask is shown as-is; an empty one shows R.string.ok
    // instead.
    if (msgs.element.length > 0)
        Toast.makeText(requireContext(), msgs.element, Toast.LENGTH_SHORT).show()
    else
        Toast.makeText(requireContext(), getString(R.string.ok), Toast.LENGTH_SHORT).show()
}
