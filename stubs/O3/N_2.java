package O3;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.internal.PluginExceptionsKt: d =
 * throwMissingFieldException (always throws MissingFieldException naming the absent elements).
 */
public final class N_2 {
    private N_2() {
    }

    public static void d(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
