package O3;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.internal.LongSerializer: a = the
 * real built-in Long serializer (BuiltinSerializersKt.serializer(LongCompanionObject)) as a K3.a_2.
 */
public final class I_2 extends K3.a_2.Wrapper<Long> {
    public static final I_2 a = new I_2();

    private I_2() {
        super(BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE));
    }
}
