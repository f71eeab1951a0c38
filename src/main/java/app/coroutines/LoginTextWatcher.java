/*
 * Reacts after each edit to a text field on the login or verify screen. Kinds 0 and 1 revalidate
 * the login email or password and then recompute the login submit state. Any other kind hides the
 * verify screen's error line and logs the code's length.
 */
package app.coroutines;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;
import databinding.VerifyBinding;

import kotlin.jvm.internal.Intrinsics;

import com.zenvabex.tormeto.ui.account.LoginActivity;
import com.zenvabex.tormeto.ui.account.VerifyActivity;

public final class LoginTextWatcher implements TextWatcher {

    public final int kind;
    public final BaseActivity owner;

    public LoginTextWatcher(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // For kinds 0 and 1 the owner must be a LoginActivity, and for any other kind a
                // VerifyActivity; otherwise the cast throws ClassCastException.
                LoginActivity loginActivity = (LoginActivity) this.owner;

                loginActivity.validateEmail();
                // Validation runs before the submit state is recomputed, so the new state reflects
                // the check just made.
                LoginActivity.updateSubmitState(loginActivity);
                break;
            case 1:
                loginActivity = (LoginActivity) this.owner;

                loginActivity.validatePassword();
                LoginActivity.updateSubmitState(loginActivity);
                break;
            default:
                VerifyActivity verifyActivity = (VerifyActivity) this.owner;
                VerifyBinding binding = verifyActivity.binding;
                // Reaching this before the binding is set throws
                // UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView errorView = binding.errorView;
                errorView.setVisibility(View.GONE);
                // Only the length is logged so the verification code itself stays out of the log
                verifyActivity.logger.info("verify code [" + (editable != null ? editable.length() : 0) + " chars]");
        }
    }
}
