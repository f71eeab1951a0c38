package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import e3.u_2;

import kotlin.jvm.internal.Ref;
import kotlin.Pair;

/**
 * Coroutine body for registering. The value returned by ApiClient.register is stored in
 * result.element. Exceptions are not caught here, so they reach the caller.
 */
public final class RegisterRequest extends k3.g implements r3.p_2 {
    public final String email;
    public final String password;
    public final Ref.ObjectRef result;

    public RegisterRequest(Ref.ObjectRef result, String email, String password, i3.d_2 continuation) {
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
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        RegisterRequest request = (RegisterRequest) this.k((i3.d_2) completion, coroutineScope);
        u_2 unit = u_2.a;
        request.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object value) {
        e3.a_2.d(value);
        Pair response = network.ApiClient.register(this.email, this.password);
        result.element = response;
        return u_2.a;
    }
}
