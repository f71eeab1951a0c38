package O3;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.internal.DoubleSerializer: a = the
 * real built-in Double serializer (BuiltinSerializersKt.serializer(DoubleCompanionObject)) as a K3.a_2.
 */
public final class q_2 extends K3.a_2.Wrapper<Double> {
    public static final q_2 a = new q_2();

    private q_2() {
        super(BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE));
    }
}
