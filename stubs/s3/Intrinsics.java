package s3;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under the shrinker's package, arguments as the callers
 * pass them (name first); hands on to the real class through s3.g.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void e(String name, Object value) {
        g.e(name, value);
    }

    public static void d(String expression, Object value) {
        g.d(expression, value);
    }
}
