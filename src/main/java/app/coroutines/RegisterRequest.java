package app.coroutines;

import C3.t_2;

import e3.u_2;

/**
 * Coroutine body for registering. The value returned by com.bumptech.glide.c_2.S is stored in
 * result.G. Exceptions are not caught here, so they reach the caller.
 */
public final class RegisterRequest extends k3.g implements r3.p_2 {
    public final String email;
    public final String password;
    public final s3.k_2 result;

    public RegisterRequest(s3.k_2 result, String email, String password, i3.d_2 continuation) {
        super(2, continuation);
        this.result = result;
        this.email = email;
        this.password = password;
    }

    @Override
    public final i3.d_2 k(i3.d_2 completion, Object value) {
        String requestEmail = this.email;
        String requestPassword = this.password;
        return new RegisterRequest(result, requestEmail, requestPassword, completion);
    }

    @Override
    public final Object e(Object scope, Object completion) {
        t_2 coroutineScope = (t_2) scope;
        RegisterRequest request = (RegisterRequest) this.k((i3.d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        request.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        e3.a_2.d(value);
        e3.f response = network.ApiClient.register(this.email, this.password);
        result.G = response;
        return u_2.a;
    }
}
