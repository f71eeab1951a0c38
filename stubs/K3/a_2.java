package K3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.KSerializer: the type of serializer
 * arrays and of Companion.serializer(). It is a real KSerializer, so the real Json takes it.
 * Wrapper hands a real serializer on behind this type (the built-ins in O3, nullable and list
 * serializers).
 */
public interface a_2<T> extends KSerializer<T> {

    /** A real serializer as an a_2. */
    @SuppressWarnings("unchecked")
    static <T> a_2<T> wrap(KSerializer<T> serializer) {
        return serializer instanceof a_2 ? (a_2<T>) serializer : new Wrapper<>(serializer);
    }

    /** Hands every call on to the real serializer. */
    class Wrapper<T> implements a_2<T> {
        private final KSerializer<T> serializer;

        public Wrapper(KSerializer<T> serializer) {
            this.serializer = serializer;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return serializer.getDescriptor();
        }

        @Override
        public void serialize(Encoder encoder, T value) {
            serializer.serialize(encoder, value);
        }

        @Override
        public T deserialize(Decoder decoder) {
            return serializer.deserialize(decoder);
        }
    }
}
