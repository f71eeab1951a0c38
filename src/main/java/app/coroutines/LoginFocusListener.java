/*
 * Runs a login field's validation when that field loses focus, so the check happens as the user
 * leaves the field rather than while typing. Kind 0 checks the email, and every other kind checks
 * the password.
 */
package app.coroutines;

import android.view.View;

import com.zenvabex.tormeto.ui.account.LoginActivity;

public final class LoginFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginFocusListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LoginActivity loginActivity = this.activity;
        switch (this.kind) {
            case 0:
                {
                    // Gaining focus does nothing; only the loss of focus triggers the check.
                    if (!hasFocus) {
                        loginActivity.validateEmail();
                    }
                    return;
                }
            default:
                {
                    if (!hasFocus) {
                        loginActivity.validatePassword();
                    }
                    return;
                }
        }
    }
}
