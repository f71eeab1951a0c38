package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import com.zenvabex.tormeto.ui.account.VerifyActivity;

import e3.u_2;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Sends a request chosen by action. "register" repeats the register call with the stored email and
 * password, and "reset_psd" posts only the email. Other actions send nothing.
 */
public final class ResetPasswordRequest extends k3.g implements r3.p_2 {
    public final VerifyActivity activity;

    public ResetPasswordRequest(VerifyActivity verifyActivity, i3.d_2 continuation) {
        super(2, continuation);
        this.activity = verifyActivity;
    }

    @Override
    public final i3.d_2 k(i3.d_2 completion, Object value) {
        return new ResetPasswordRequest(this.activity, completion);
    }

    @Override
    public final Object e(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ResetPasswordRequest request = (ResetPasswordRequest) this.k((i3.d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        request.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        e3.a_2.d(value);
        VerifyActivity activity = this.activity;
        String action = activity.action;
        if (s3.g.a(action, "register")) {
            // A refused or failed request comes back as its message, which is thrown to the caller.
            String error = (String) network.ApiClient.register(activity.email, activity.password).getSecond();
            if (error.length() > 0) {
                throw new IllegalStateException(error);
            }
        } else if (s3.g.a(action, "reset_psd")) {
            String email = activity.email;
            s3.g.e("email", email);

            Map body = MapsKt.mapOf(new Pair("email", email));
            String url = "api/tax-mile-app/user/reset/password";
            String label = "resetPassword";

            try {
                network.ApiClient.postNoAuth(label, url, body);
            } catch (Exception exception) {
                // A failure is thrown to the caller, which shows its message.
                throw new IllegalStateException(exception.getMessage(), exception);
            }
        }

        return u_2.a;
    }
}
