package k3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import i3.d_2;

/**
 * Stand-in for the shrinker's renamed kotlin.coroutines.jvm.internal.SuspendLambda: the first commit's
 * coroutine bodies implement k (create, completion first), e (invoke) and l (invokeSuspend); this class
 * hands the real SuspendLambda calls on to them.
 */
public abstract class g extends SuspendLambda implements d_2<Object> {

    protected g(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract d_2 k(d_2 completion, Object value);

    public abstract Object e(Object first, Object completion);

    public abstract Object l(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return k(d_2.wrap((Continuation) completion), value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return l(result);
    }

    public Object invoke(Object first, Object completion) {
        return e(first, d_2.wrap((Continuation) completion));
    }
}
