/*
 * Checks an entered verification code with the server for the verify activity's current action.
 * For "register" it posts the email, password and code, and broadcasts a RegisterVerifiedEvent on
 * success. For "reset_psd" it posts the email, new password and code, with no event. Failures in
 * either branch are not rethrown but passed to the activity's showError on the UI thread. Any
 * other action sends nothing.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import com.zenvabex.tormeto.ui.account.VerifyActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;

import events.RegisterVerifiedEvent;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class VerifyCodeRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String verifyCode;
    public final VerifyActivity activity;

    public VerifyCodeRequest(VerifyActivity verifyActivity, String verifyCode, Continuation continuation) {
        super(2, continuation);
        this.activity = verifyActivity;
        this.verifyCode = verifyCode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy shares the activity and keeps the same code; the value argument is unused.
        return new VerifyCodeRequest(this.activity, this.verifyCode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        VerifyCodeRequest request = (VerifyCodeRequest) this.create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs right away with Unit as the resumed value, so throwOnFailure never fires
        // on this path.
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        VerifyActivity activity = this.activity;
        String action = activity.action;
        boolean isRegister = Intrinsics.areEqual(action, "register");
        String code = this.verifyCode;
        Pair[] pairs;
        String url;
        Map body;
        if (isRegister) {
            pairs = new Pair[3];
            String email = activity.email;
            String password = activity.password;
            // A null email or password stops the call here, before any request is sent.
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(password, "password");
            pairs[0] = new Pair("email", email);
            pairs[1] = new Pair("password", password);
            pairs[2] = new Pair("verify_code", code);

            body = MapsKt.mapOf(pairs);
            url = "api/tax-mile-app/user/register/check/verify_code";
            String label = "registerCkVerifyCode";
            try {
                network.ApiClient.postNoAuth(label, url, body);
                // The event is posted only when postNoAuth returns without throwing.
                EventBus.getDefault().post(new RegisterVerifiedEvent());
            } catch (Exception exception) {
                // showError is posted to the UI thread through runOnUiThread. String.valueOf turns
                // a missing message into the text "null" rather than passing null.
                activity.runOnUiThread(() -> activity.showError(String.valueOf(exception.getMessage())));
            }
        } else if (Intrinsics.areEqual(action, "reset_psd")) {
            pairs = new Pair[3];
            String email = activity.email;
            String newPassword = activity.password;
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(newPassword, "newPassword");
            pairs[0] = new Pair("email", email);
            pairs[1] = new Pair("new_password", newPassword);
            pairs[2] = new Pair("verify_code", code);
            body = MapsKt.mapOf(pairs);
            url = "api/tax-mile-app/user/reset/password/check/verify_code";
            String label = "resetPasswordCkVerifyCode";
            try {
                // A successful reset check only returns; nothing is broadcast from this branch.
                network.ApiClient.postNoAuth(label, url, body);
            } catch (Exception exception) {
                activity.runOnUiThread(() -> activity.showError(String.valueOf(exception.getMessage())));
            }
        }

        // This line is logged for every action, after either a success or a shown failure, because
        // neither branch rethrows.
        activity.logger.info("performVerify 4");
        return Unit.INSTANCE;
    }
}
