/*
 * After each edit on the registration screen, revalidates one field and then recomputes the submit
 * state. Kind 0 covers the email, kind 1 the password, and any other kind the confirmation
 * password.
 */
package app.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvabex.tormeto.ui.account.RegisterActivity;

public final class RegisterTextWatcher implements TextWatcher {
    public final int kind;
    public final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity registerActivity, int kind) {
        this.kind = kind;
        this.activity = registerActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                this.activity.validateEmail();
                RegisterActivity.updateSubmitState(this.activity);
                return;

            case 1:
                this.activity.validatePassword();
                RegisterActivity.updateSubmitState(this.activity);
                return;

            default:
                // The submit state is recomputed after each check, so it always sees the latest
                // result. Nothing happens before or during the text change.
                this.activity.validateConfirmPassword();
                RegisterActivity.updateSubmitState(this.activity);
                return;
        }
    }
}
