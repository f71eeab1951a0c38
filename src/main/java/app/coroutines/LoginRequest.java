package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import e3.u_2;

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
public final class LoginRequest extends k3.g implements r3.p_2 {
    public final String email;
    public final String password;
    public final Ref.ObjectRef result;

    public LoginRequest(Ref.ObjectRef objectRef, String email, String password, i3.d_2 continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.email = email;
        this.password = password;
    }

    @Override
    public final i3.d_2 k(i3.d_2 completion, Object value) {
        String requestEmail = this.email;
        String requestPassword = this.password;
        return new LoginRequest(result, requestEmail, requestPassword, completion);
    }

    @Override
    public final Object e(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        LoginRequest request = (LoginRequest) this.k((i3.d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        request.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        e3.a_2.d(value);
        Map body = MapsKt.mapOf(
                new Pair("email", this.email),
                new Pair("password", this.password)
        );

        String errorMessage;
        try {
            String json = ApiClient.postNoAuth("login", "api/tax-mile-app/user/login", body);
            UserLoginResponse response = (UserLoginResponse) ApiClient.json.decodeFromString(UserLoginResponse.Companion.serializer(), json);
            String token = response.getData().getToken();
            SharedPreferences.Editor editor = ObdStatus.getPreferences().edit();
            // apply() updates the in-memory preferences at once, so listeners of the success event
            // posted below can already read the token.
            editor.putString("TOKEN", token);
            editor.apply();
            String userEmail = response.getData().getUser().getEmail();
            ObdStatus.setUserEmail(userEmail);
            ObdStatus.saveUser(response.getData().getUser());
            k4.d_2.b().e(new LoginSuccessEvent());
            errorMessage = "";
        } catch (Exception exception) {
            // String.valueOf turns a null message into "null", so a failure never leaves the empty
            // string that means success.
            errorMessage = String.valueOf(exception.getMessage());
        }

        this.result.element = errorMessage;
        return u_2.a;
    }
}
