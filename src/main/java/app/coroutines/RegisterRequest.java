/*
 * Runs the registration call inside a coroutine and hands its Pair back through a shared
 * Ref.ObjectRef, which the caller reads after the body ends.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;
import kotlin.Pair;

/**
 * Coroutine body for registering. The value returned by ApiClient.register is stored in
 * result.element. Exceptions are not caught here, so they reach the caller.
 */
public final class RegisterRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String email;
    public final String password;
    public final Ref.ObjectRef result;

    public RegisterRequest(Ref.ObjectRef result, String email, String password, Continuation continuation) {
        super(2, continuation);
        this.result = result;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each copy carries the same result holder and credentials; the value argument is unused.
        return new RegisterRequest(this.result, this.email, this.password, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        RegisterRequest request = (RegisterRequest) this.create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs immediately with Unit, so throwOnFailure has no failure to rethrow here,
        // and invoke returns Unit whatever register returned.
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // ResetPasswordRequest reads the second element from this same call as an error message,
        // where a non-empty value means failure.
        Pair response = network.ApiClient.register(this.email, this.password);
        result.element = response;
        return Unit.INSTANCE;
    }
}
