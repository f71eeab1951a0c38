package app.coroutines;

import C3.t_2;

import android.content.SharedPreferences;

import e3.u_2;

import events.LoginSuccessEvent;

import java.util.Map;

import network.ApiClient;

import prefs.ObdStatus;

import tormeto.model.UserLoginResponse;

/**
 * Coroutine body that logs in with email and password. It writes the outcome into result.G: an
 * empty string on success, otherwise the exception message.
 */
public final class LoginRequest extends k3.g implements r3.p_2 {
    public final String email;
    public final String password;
    public final s3.k_2 result;

    public LoginRequest(s3.k_2 objectRef, String email, String password, i3.d_2 continuation) {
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
        t_2 coroutineScope = (t_2) scope;
        LoginRequest request = (LoginRequest) this.k((i3.d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        request.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        e3.a_2.d(value);
        Map body = f3.u_2.H(
                new e3.f("email", this.email),
                new e3.f("password", this.password)
        );

        String errorMessage;
        try {
            String json = ApiClient.postNoAuth("login", "api/tax-mile-app/user/login", body);
            UserLoginResponse response = (UserLoginResponse) ApiClient.json.decodeFromString((K3.a_2) UserLoginResponse.Companion.serializer(), json);
            String token = response.getData().getToken();
            SharedPreferences.Editor editor = ObdStatus.getPreferences().edit();
            // apply() updates the in-memory preferences at once, so listeners of the success event
            // posted below can already read the token.
            editor.putString("TOKEN", token);
            editor.apply();
            String userEmail = response.getData().getEmail();
            ObdStatus.setUserEmail(userEmail);
            k4.d_2.b().e(new LoginSuccessEvent());
            errorMessage = "";
        } catch (Exception exception) {
            // String.valueOf turns a null message into "null", so a failure never leaves the empty
            // string that means success.
            errorMessage = String.valueOf(exception.getMessage());
        }

        this.result.G = errorMessage;
        return u_2.a;
    }
}
