package app.coroutines;

import C3.w_2;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chaos.view.PinView;
import com.zenvabex.tormeto.R;
import com.zenvabex.tormeto.ui.account.VerifyActivity;

import databinding.VerifyBinding;

import kotlin.coroutines.Continuation;

/**
 * Kind 0 handles a resend request, and any other kind submits the entered code.
 */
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
                // A click is ignored while the countdown is above zero. A new request starts only
                // at zero or below.
                if (activity.countdownSeconds <= 0) {
                    w_2.g(LifecycleOwnerKt.getLifecycleScope(this.activity), null, (scope, continuation) -> VerifyStartCoroutineKt.VerifyStartCoroutine(this.activity, (Continuation) continuation), 3);
                }
                return;

            default:
                VerifyActivity verifyActivity = this.activity;
                VerifyBinding binding = verifyActivity.binding;
                if (binding == null) {
                    s3.g.j("binding");
                    throw null;
                }

                Editable text = ((PinView) binding.pinView).getText();
                String verifyCode = text != null ? text.toString() : null;
                // A null code, or one for which the z3.k_2.c0 check holds, shows the empty-code
                // error. Otherwise exactly 6 characters are required: 5 or 7 show the invalid-code
                // error.
                if (verifyCode != null && !z3.k_2.c0(verifyCode)) {
                    if (verifyCode.length() != 6) {
                        String errorText = verifyActivity.getString(R.string.verify_code_invalid);
                        s3.g.d("getString(...)", errorText);
                        verifyActivity.showError(errorText);
                    } else {
                        // The error text is cleared and made INVISIBLE, which keeps its layout
                        // space, before loading starts.
                        VerifyBinding textBinding = verifyActivity.binding;
                        if (textBinding == null) {
                            s3.g.j("binding");
                            throw null;
                        }
                        ((TextView) textBinding.errorView).setText("");

                        VerifyBinding visibilityBinding = verifyActivity.binding;
                        if (visibilityBinding == null) {
                            s3.g.j("binding");
                            throw null;
                        }
                        ((TextView) visibilityBinding.errorView).setVisibility(View.INVISIBLE);
                        // Loading is switched on before launch so it covers the whole request.
                        verifyActivity.setLoading(true);
                        w_2.g(LifecycleOwnerKt.getLifecycleScope(verifyActivity), null, (scope, continuation) -> PerformVerifyCoroutineKt.PerformVerifyCoroutine(verifyActivity, verifyCode, (Continuation) continuation), 3);
                    }
                } else {
                    String errorText = verifyActivity.getString(R.string.verify_code_empty);
                    s3.g.d("getString(...)", errorText);
                    verifyActivity.showError(errorText);
                }
                return;
        }
    }
}
