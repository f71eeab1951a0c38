package f3;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Stand-in for the shrinker's renamed kotlin.collections.MapsKt: mapOf over e3.f pairs.
 */
public final class u_2 {
    private u_2() {
    }

    public static Map<Object, Object> H(e3.f... pairs) {
        Pair<Object, Object>[] real = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            real[i] = pairs[i].toPair();
        }
        return MapsKt.mapOf(real);
    }

    public static Map<Object, Object> G(e3.f pair) {
        return MapsKt.mapOf(pair.toPair());
    }
}
