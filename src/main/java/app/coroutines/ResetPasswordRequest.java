/*
 * Sends a request chosen by the verify activity's action. For "register" it repeats the
 * registration call, and for "reset_psd" it posts the email to the password-reset endpoint. A
 * failure in either branch is raised as an IllegalStateException, so the coroutine ends in error.
 * Any other action sends nothing and returns Unit.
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

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ResetPasswordRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VerifyActivity activity;

    public ResetPasswordRequest(VerifyActivity verifyActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = verifyActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy keeps the same activity, whose fields are read
        // when the body runs.
        return new ResetPasswordRequest(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ResetPasswordRequest request = (ResetPasswordRequest) this.create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invoke runs the new copy's body at once with Unit, so throwOnFailure passes and any
        // exception from the body propagates out of invoke.
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        VerifyActivity activity = this.activity;
        String action = activity.action;
        if (Intrinsics.areEqual(action, "register")) {
            // A refused or failed request comes back as its message, which is thrown to the caller.
            String error = (String) network.ApiClient.register(activity.email, activity.password).getSecond();
            if (error.length() > 0) {
                throw new IllegalStateException(error);
            }
        } else if (Intrinsics.areEqual(action, "reset_psd")) {
            String email = activity.email;
            // A null email fails this check before the request body is built.
            Intrinsics.checkNotNullParameter(email, "email");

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

        return Unit.INSTANCE;
    }
}
