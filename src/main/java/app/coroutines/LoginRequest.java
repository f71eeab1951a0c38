/*
 * Sends the login email and password to the server inside a coroutine. On success it stores the
 * returned token under the TOKEN preference key, records the user's email and profile in
 * ObdStatus, and then broadcasts a LoginSuccessEvent. The caller shares a Ref.ObjectRef and reads
 * result.element once the body has run.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import org.greenrobot.eventbus.EventBus;

import events.LoginSuccessEvent;

import java.util.Map;

import network.ApiClient;

import kotlin.jvm.internal.Ref;

import obd.ObdStatus;

import tormeto.model.UserLoginResponse;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Coroutine body that logs in with email and password. It writes the outcome into result.element: an
 * empty string on success, otherwise the exception message.
 */
public final class LoginRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String email;
    public final String password;
    public final Ref.ObjectRef result;

    public LoginRequest(Ref.ObjectRef result, String email, String password, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy carries the same shared result holder and
        // credentials.
        return new LoginRequest(this.result, this.email, this.password, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke builds a fresh copy and runs its body at once with Unit as the resumed value, so
        // throwOnFailure never fires on this path.
        LoginRequest request = (LoginRequest) this.create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        Map body = MapsKt.mapOf(
                new Pair("email", this.email),
                new Pair("password", this.password)
        );

        String errorMessage;
        try {
            String json = ApiClient.postNoAuth("login", "api/tax-mile-app/user/login", body);
            UserLoginResponse response = (UserLoginResponse) ApiClient.json.decodeFromString(UserLoginResponse.Companion.serializer(), json);
            String token = response.getData().getToken();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the steps below do not wait for the disk write.
            SharedPreferences.Editor editor = ObdStatus.getPreferences().edit();
            editor.putString("TOKEN", token);
            editor.apply();
            String userEmail = response.getData().getUser().getEmail();
            ObdStatus.setUserEmail(userEmail);
            ObdStatus.saveUser(response.getData().getUser());
            // The event is posted only after the token and user are saved, so subscribers can read
            // them.
            EventBus.getDefault().post(new LoginSuccessEvent());
            errorMessage = "";
        } catch (Exception exception) {
            // Any failure in the request, the decoding or the saving lands here. An exception
            // without a message becomes the text "null", which is non-empty and so still reads as
            // a failure.
            errorMessage = String.valueOf(exception.getMessage());
        }

        this.result.element = errorMessage;
        return Unit.INSTANCE;
    }
}
