/*
 * Runs one of the registration screen's field checks when that field loses focus. Kind 0 checks
 * the email, kind 1 the password, and any other kind the confirmation password. Gaining focus does
 * nothing.
 */
package app.coroutines;

import android.view.View;

import com.zenvabex.tormeto.ui.account.RegisterActivity;

public final class RegisterFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterFocusListener(RegisterActivity registerActivity, int kind) {
        this.kind = kind;
        this.activity = registerActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                if (!hasFocus) {
                    this.activity.validateEmail();
                }

                return;

            case 1:
                if (!hasFocus) {
                    this.activity.validatePassword();
                }

                return;

            default:
                // Any kind other than 0 or 1, including a negative one, falls through to the
                // confirmation check.
                if (!hasFocus) {
                    this.activity.validateConfirmPassword();
                }

                return;
        }
    }
}
