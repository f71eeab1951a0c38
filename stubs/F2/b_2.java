package F2;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import tormeto.model.TripSerializer;

/**
 * Stand-in for the shrinker's lambda group F2.b_2 (Function0 lambdas told apart by an id). Only the
 * one the first commit builds: id 11 = the serialization plugin's lazy child serializer of
 * TripListData.trips, { ListSerializer(TripSerializer) }.
 */
public final class b_2 implements Function0<Object> {
    private final int id;

    public b_2(int id) {
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (this.id) {
            case 11:
                return K3.a_2.wrap(BuiltinSerializersKt.ListSerializer(TripSerializer.INSTANCE));
            default:
                throw new IllegalStateException("no lambda " + this.id);
        }
    }
}
