package app.tasks2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chaos.view.PinView
import com.zenvabex.tormeto.ui.account.LoginActivity
import com.zenvabex.tormeto.ui.account.RegisterActivity
import com.zenvabex.tormeto.ui.account.VerifyActivity
import java.util.concurrent.Future

// Runs one of several deferred actions; the type selects the action and how the target is used.
class UiActionTask(
    val type: Int,
    val target: Any
) : Runnable {
    /**
     * type picks the branch, and target must be the class that branch casts to or a
     * ClassCastException is thrown. Every type other than 1 to 5 does nothing.
     */
    override fun run() {
        when (type) {
            1 -> (target as Future<*>).cancel(true)
            2 -> {
                val activity = target as LoginActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val input = activity.binding.etEmail
                // SHOW_IMPLICIT is an implicit request, so the keyboard shows only if this field
                // is the focused view.
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            3 -> {
                val activity = target as RegisterActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val input = activity.binding.emailInput
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            4 -> {
                val activity = target as VerifyActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val input = activity.binding.pinView
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
            5 -> {
                // Uses the view's own context because no activity is passed for this type.
                val view: View = target as PinView
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
