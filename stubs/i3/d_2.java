package i3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the shrinker's renamed kotlin.coroutines.Continuation, the type the first commit's
 * coroutine bodies take. wrap hands a real continuation on under this type.
 */
public interface d_2<T> extends Continuation<T> {

    static <T> d_2<T> wrap(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2<T>) continuation;
        }
        return new d_2<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
