/*
 * Handles clicks on the verify screen. Kind 0 launches VerifyStartCoroutine in the activity's
 * lifecycle scope, but only once the countdown has reached zero. Any other kind validates the
 * entered pin; if it has exactly six characters, it clears the error, turns on loading and
 * launches PerformVerifyCoroutine with the code. Coroutines in the lifecycle scope are cancelled
 * when the activity is destroyed.
 */
package app.coroutines;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.account.VerifyActivity;

import databinding.VerifyBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VerifyClickListener implements View.OnClickListener {
    public final int kind;
    public final VerifyActivity activity;

    public VerifyClickListener(VerifyActivity verifyActivity, int kind) {
        this.kind = kind;
        this.activity = verifyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // While countdownSeconds is above zero, for example 30, a click is ignored; at 0
                // or below, the coroutine is launched.
                if (activity.countdownSeconds <= 0) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> VerifyStartCoroutineKt.VerifyStartCoroutine(this.activity, continuation));
                }
                return;

            default:
                VerifyActivity verifyActivity = this.activity;
                VerifyBinding binding = verifyActivity.binding;
                // Clicking before the binding is set throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Editable text = binding.pinView.getText();
                // A missing text gives null rather than an empty string, and the check below
                // treats both cases the same.
                String verifyCode = text != null ? text.toString() : null;
                // A null or blank code shows the empty-code
                // error. Otherwise exactly 6 characters are required: 5 or 7 show the invalid-code
                // error.
                if (verifyCode != null && !StringsKt.isBlank(verifyCode)) {
                    if (verifyCode.length() != 6) {
                        String errorText = verifyActivity.getString(R.string.verify_code_invalid);
                        Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
                        verifyActivity.showError(errorText);
                    } else {
                        // The error line is cleared and made INVISIBLE, keeping its space, before
                        // loading starts, so a stale message does not show during the request.
                        binding.errorView.setText("");
                        binding.errorView.setVisibility(View.INVISIBLE);
                        verifyActivity.setLoading(true);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(verifyActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PerformVerifyCoroutineKt.PerformVerifyCoroutine(verifyActivity, verifyCode, continuation));
                    }
                } else {
                    String errorText = verifyActivity.getString(R.string.verify_code_empty);
                    Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
                    verifyActivity.showError(errorText);
                }
                return;
        }
    }
}
