package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import com.zenvabex.tormeto.ui.account.VerifyActivity;

import e3.u_2;

import events.RegisterVerifiedEvent;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Coroutine body that checks a verification code. The endpoint and field names depend on the
 * activity's action, "register" or "reset_psd". Any other action sends nothing, but still logs.
 */
public final class VerifyCodeRequest extends k3.g implements r3.p_2 {
    public final String verifyCode;
    public final VerifyActivity activity;

    public VerifyCodeRequest(VerifyActivity verifyActivity, String verifyCode, i3.d_2 continuation) {
        super(2, continuation);
        this.activity = verifyActivity;
        this.verifyCode = verifyCode;
    }

    @Override
    public final i3.d_2 k(i3.d_2 completion, Object value) {
        return new VerifyCodeRequest(this.activity, this.verifyCode, completion);
    }

    @Override
    public final Object e(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        VerifyCodeRequest request = (VerifyCodeRequest) this.k((i3.d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        request.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        e3.a_2.d(value);
        VerifyActivity activity = this.activity;
        String action = activity.action;
        boolean isRegister = s3.g.a(action, "register");
        String code = this.verifyCode;
        Pair[] pairs;
        String url;
        Map body;
        if (isRegister) {
            pairs = new Pair[3];
            String email = activity.email;
            String password = activity.password;
            s3.g.e("email", email);
            s3.g.e("password", password);
            pairs[0] = new Pair("email", email);
            pairs[1] = new Pair("password", password);
            // Register sends the password as "password", while the reset branch sends it as
            // "new_password".
            pairs[2] = new Pair("verify_code", code);

            body = MapsKt.mapOf(pairs);
            url = "api/tax-mile-app/user/register/check/verify_code";
            String label = "registerCkVerifyCode";
            try {
                network.ApiClient.postNoAuth(label, url, body);
                // The verified event is posted only when the request returns without throwing.
                k4.d_2.b().e(new RegisterVerifiedEvent());
            } catch (Exception exception) {
                // A failure posts no event, and the method still returns normally.
                activity.runOnUiThread(() -> activity.showError(String.valueOf(exception.getMessage())));
            }
        } else if (s3.g.a(action, "reset_psd")) {
            pairs = new Pair[3];
            String email = activity.email;
            String newPassword = activity.password;
            s3.g.e("email", email);
            s3.g.e("newPassword", newPassword);
            pairs[0] = new Pair("email", email);
            pairs[1] = new Pair("new_password", newPassword);
            pairs[2] = new Pair("verify_code", code);
            body = MapsKt.mapOf(pairs);
            url = "api/tax-mile-app/user/reset/password/check/verify_code";
            String label = "resetPasswordCkVerifyCode";
            try {
                // The reset branch posts no event, even on success.
                network.ApiClient.postNoAuth(label, url, body);
            } catch (Exception exception) {
                activity.runOnUiThread(() -> activity.showError(String.valueOf(exception.getMessage())));
            }
        }

        activity.logger.info("performVerify 4");
        return u_2.a;
    }
}
