package r3;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the shrinker's renamed kotlin.jvm.functions.Function2, whose invoke the first commit's
 * classes write as e.
 */
public interface p_2 extends Function2<Object, Object, Object> {
    Object e(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return e(first, second);
    }
}
