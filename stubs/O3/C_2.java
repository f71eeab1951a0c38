package O3;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.internal.IntSerializer: a = the
 * real built-in Integer serializer (BuiltinSerializersKt.serializer(IntCompanionObject)) as a K3.a_2.
 */
public final class C_2 extends K3.a_2.Wrapper<Integer> {
    public static final C_2 a = new C_2();

    private C_2() {
        super(BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE));
    }
}
