/*
 * Dispatches view clicks by an integer kind to one of four actions: running a wrapped snackbar
 * action and then dismissing it, launching a person-limit toast, or starting a login or register
 * flow. The host and arg parameters are untyped, and each branch casts them to the types it needs,
 * so the kind must match the objects passed in. The login and register branches follow the same
 * order: validate every field, hide the keyboard, then either show a checkbox snackbar or read the
 * input and launch the coroutine.
 */
package app.ui.clicks

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.coroutines.SwitchClickListener
import app.coroutines.login
import app.coroutines.register
import app.person.personLimitToast
import com.zenvabex.tormeto.R
import com.zenvabex.tormeto.ui.account.LoginActivity
import com.zenvabex.tormeto.ui.account.RegisterActivity
import com.zenvabex.tormeto.ui.person.PersonFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlinx.coroutines.launch

/** Click listener shared by several screens; [kind] selects the action run on click. */
class CheckedClickListener(val host: Any, val kind: Int, val arg: Any) : View.OnClickListener {
    /**
     * Casts happen only here at click time, so a kind paired with the wrong host or arg throws
     * ClassCastException on the first click, not at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Runs the wrapped listener, then dismisses the snackbar
                (host as Snackbar).also {
                    (arg as View.OnClickListener).onClick(v)
                    // Runs only after the wrapped listener returns, so that listener sees the
                    // snackbar still shown.
                    it.dismiss()
                }
            }
            1 -> {
                val fragment = host as PersonFragment
                val versionCode = arg as Long
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled once
                // that lifecycle is destroyed.
                fragment.lifecycleScope.launch { fragment.personLimitToast(versionCode) }
            }
            2 -> {
                // Login: validates the input, then signs in only if the checkbox is checked
                val activity = host as LoginActivity; val terms = arg as CheckBox
                // Each validator is called into its own value before the check, so both run even
                // when the first fails; writing them inline with && would skip the second.
                val emailValid = activity.validateEmail()
                val passwordValid = activity.validatePassword()
                if (emailValid && passwordValid) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When no view has focus, currentFocus is null and a null window token is
                    // passed.
                    imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                    if (!terms.isChecked) {
                        val snackbar = Snackbar.make(activity.findViewById(R.id.main), activity.getString(R.string.snackbar_checkbox), Snackbar.LENGTH_LONG)
                        val view = snackbar.view as ViewGroup
                        snackbar.setAction(android.R.string.ok, SwitchClickListener(snackbar, 0))
                        (view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
                        val params = view.layoutParams as FrameLayout.LayoutParams
                        params.bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.bottom)
                        // Assigning the params back applies the changed bottom margin to the view.
                        view.layoutParams = params
                        snackbar.show()
                    } else {
                        // Login reads the fields as typed, without trimming, unlike the register
                        // branch.
                        val email = activity.binding.etEmail.text.toString()
                        val password = activity.binding.etPassword.text.toString()
                        // Loading is set before the launch, so it is already shown when the
                        // coroutine starts.
                        activity.setLoading(true)
                        activity.lifecycleScope.launch { login(activity, email, password) }
                    }
                }
            }
            else -> {
                // Register: validates the input, then registers only if the checkbox is checked
                val activity = host as RegisterActivity; val terms = arg as CheckBox
                val emailValid = activity.validateEmail()
                val passwordValid = activity.validatePassword()
                // Registration also checks the confirmation field, and all three validators run
                // before any of their results are combined.
                val confirmPasswordValid = activity.validateConfirmPassword()
                if (emailValid && passwordValid && confirmPasswordValid) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                    if (!terms.isChecked) {
                        val snackbar = Snackbar.make(activity.findViewById(R.id.main), activity.getString(R.string.snackbar_checkbox), Snackbar.LENGTH_LONG)
                        val view = snackbar.view as ViewGroup
                        // Differs from the login snackbar only in the kind passed to
                        // SwitchClickListener.
                        snackbar.setAction(android.R.string.ok, SwitchClickListener(snackbar, 1))
                        (view.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(Color.WHITE)
                        val params = view.layoutParams as FrameLayout.LayoutParams
                        params.bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.bottom)
                        view.layoutParams = params
                        snackbar.show()
                    } else {
                        // Surrounding whitespace is trimmed from the email and password before
                        // registering.
                        val email = activity.binding.emailInput.text.toString().trim()
                        val password = activity.binding.passwordInput.text.toString().trim()
                        activity.setLoading(true)
                        activity.lifecycleScope.launch { register(activity, email, password) }
                    }
                }
            }
        }
    }
}
