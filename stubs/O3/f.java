package O3;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.internal.BooleanSerializer: a = the
 * real built-in Boolean serializer (BuiltinSerializersKt.serializer(BooleanCompanionObject)) as a K3.a_2.
 */
public final class f extends K3.a_2.Wrapper<Boolean> {
    public static final f a = new f();

    private f() {
        super(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
    }
}
