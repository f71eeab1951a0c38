package s3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the shrinker's renamed kotlin.jvm.internal.Intrinsics: the members the first commit
 * calls, with their arguments in the order the callers pass them, handing on to the real class.
 */
public final class g {
    private g() {
    }

    public static void e(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void d(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int g(int first, int second) {
        return Intrinsics.compare(first, second);
    }
}
