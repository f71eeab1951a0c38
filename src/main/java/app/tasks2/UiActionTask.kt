package app.tasks2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.chaos.view.PinView
import com.zenvabex.tormeto.ui.account.LoginActivity
import com.zenvabex.tormeto.ui.account.RegisterActivity
import com.zenvabex.tormeto.ui.account.VerifyActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import K1.i_2
import panel.PanelController
import tasks.DownloadTask

// Runs one of several deferred actions; the type selects the action and how the target is used.
class UiActionTask(
    val type: Int,
    val target: Any
) : Runnable {
    /**
     * type picks the branch, and target must be the class that branch casts to or a
     * ClassCastException is thrown. Every type other than 0 to 5 falls to the else branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                val controller = target as PanelController
                // Acts only while the state is STATE_SETTLING; in any other state this task does
                // nothing.
                if (controller.c.c0 == SideSheetBehavior.STATE_SETTLING) {
                    controller.c.v(false)
                }
            }
            1 -> (target as DownloadTask).cancel(true)
            2 -> {
                val activity = target as LoginActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val username = activity.binding.b
                // SHOW_IMPLICIT is an implicit request, so the keyboard shows only if this field
                // is the focused view.
                imm.showSoftInput(username, InputMethodManager.SHOW_IMPLICIT)
            }
            3 -> {
                val activity = target as RegisterActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val username = activity.binding.c
                imm.showSoftInput(username, InputMethodManager.SHOW_IMPLICIT)
            }
            4 -> {
                val activity = target as VerifyActivity
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val username = activity.binding.b
                imm.showSoftInput(username, InputMethodManager.SHOW_IMPLICIT)
            }
            5 -> {
                // Uses the view's own context because no activity is passed for this type.
                val view: View = target as PinView
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // Keeps a settling side sheet moving until it reaches its target state.
                val callback = target as i_2
                // Reset before either check, so it ends false even when neither branch below runs.
                callback.c = false
                val sideSheetBehavior = callback.b as SideSheetBehavior
                val velocityTracker = sideSheetBehavior.i
                // When this check passes, the callback reruns with callback.d. Otherwise the
                // behaviour is driven to callback.d only if it is still settling.
                if (velocityTracker != null && velocityTracker.f()) {
                    callback.a(callback.d)
                } else if (sideSheetBehavior.h == SideSheetBehavior.STATE_SETTLING) {
                    sideSheetBehavior.s(callback.d)
                }
            }
        }
    }
}
