package e3;

import kotlin.ResultKt;

/**
 * Stand-in for the shrinker's merged kotlin facade ResultKt: d rethrows a failed result.
 */
public final class a_2 {
    private a_2() {
    }

    public static void d(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
