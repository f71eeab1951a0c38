package e3;

/**
 * Stand-in for the shrinker's renamed kotlin.Pair as the first commit's Java code builds and reads it:
 * t is the first value, G the second. f3.u_2 turns these into kotlin.Pair for the real MapsKt.
 */
public final class f {
    public final Object t;
    public final Object G;

    public f(Object first, Object second) {
        this.t = first;
        this.G = second;
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(t, G);
    }

    @Override
    public String toString() {
        return "(" + t + ", " + G + ")";
    }
}
