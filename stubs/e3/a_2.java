package e3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the shrinker's merged kotlin facades (ResultKt, LazyKt): d rethrows a failed result;
 * c = lazy(PUBLICATION, initializer), as the serialization plugin's childSerializers use it.
 */
public final class a_2 {
    private a_2() {
    }

    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> d_2<T> c(Function0<? extends T> initializer) {
        final Lazy<T> lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        return new d_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
