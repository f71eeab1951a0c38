package O3;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.internal.StringSerializer: a = the
 * real built-in String serializer (BuiltinSerializersKt.serializer(StringCompanionObject)) as a K3.a_2.
 */
public final class a0_2 extends K3.a_2.Wrapper<String> {
    public static final a0_2 a = new a0_2();

    private a0_2() {
        super(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));
    }
}
