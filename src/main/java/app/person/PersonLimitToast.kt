/*
 * Runs the version task on the IO dispatcher, which fills a shared Ref with the latest AppVersion
 * and a message; a non-empty message is toasted as it is, otherwise versionCode chooses the toast.
 */
package app.person

import android.widget.Toast
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.person.PersonFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import tormeto.model.AppVersion

suspend fun PersonFragment.personLimitToast(version: Long?) {
    val data = Ref.ObjectRef<Pair<AppVersion?, String>>()
    withContext(Dispatchers.IO) {
        AppVersionTask(data, null).invoke(this, null)
    }
    if (data.element.second.length > 0) {
        Toast.makeText(requireContext(), data.element.second, Toast.LENGTH_SHORT).show()
    } else {
        val latest = data.element.first
        // Only a strictly greater code counts as newer: 12 against version 11 shows the update
        // text, while 11 against 11 counts as latest.
        if (latest?.versionCode!! > version!!) {
            val text = "${getString(R.string.update)} ${latest!!.versionName}"
            Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
            binding!!.versionText.text = text
        } else
            Toast.makeText(requireContext(), getString(R.string.latest_version), Toast.LENGTH_SHORT).show()
    }
}
