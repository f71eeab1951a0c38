package O3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.internal.GeneratedSerializer, whose
 * members the model serializers implement as a() = childSerializers, b = serialize, c =
 * deserialize, d() = getDescriptor. The real members hand on to them, wrapping the real encoder
 * and decoder, so the real Json can run these serializers.
 */
public interface w_2<T> extends K3.a_2<T>, GeneratedSerializer<T> {
    K3.a_2[] a();

    void b(Q3.t_2 encoder, T value);

    T c(N3.b_2 decoder);

    SerialDescriptor d();

    @Override
    default KSerializer<?>[] childSerializers() {
        return a();
    }

    @Override
    default void serialize(Encoder encoder, T value) {
        b(new Q3.t_2(encoder), value);
    }

    @Override
    default T deserialize(Decoder decoder) {
        return c(new N3.b_2(decoder));
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
