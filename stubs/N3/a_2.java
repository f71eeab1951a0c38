package N3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stand-in for the shrinker's renamed kotlinx.serialization.encoding.CompositeDecoder: wraps the
 * real CompositeDecoder that beginStructure returned and hands each call on to it.
 */
public final class a_2 {
    public final CompositeDecoder composite;

    public a_2(CompositeDecoder composite) {
        this.composite = composite;
    }

    /** decodeElementIndex (-1 when no element is left) */
    public int l(SerialDescriptor descriptor) {
        return composite.decodeElementIndex(descriptor);
    }

    /** endStructure */
    public void n(SerialDescriptor descriptor) {
        composite.endStructure(descriptor);
    }

    /** decodeStringElement */
    public String f(SerialDescriptor descriptor, int index) {
        return composite.decodeStringElement(descriptor, index);
    }

    /** decodeIntElement */
    public int r(SerialDescriptor descriptor, int index) {
        return composite.decodeIntElement(descriptor, index);
    }

    /** decodeDoubleElement */
    public double p(SerialDescriptor descriptor, int index) {
        return composite.decodeDoubleElement(descriptor, index);
    }

    /** decodeLongElement */
    public long m(SerialDescriptor descriptor, int index) {
        return composite.decodeLongElement(descriptor, index);
    }

    /** decodeBooleanElement */
    public boolean d(SerialDescriptor descriptor, int index) {
        return composite.decodeBooleanElement(descriptor, index);
    }

    /** decodeSerializableElement */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object i(SerialDescriptor descriptor, int index, KSerializer serializer, Object previousValue) {
        return composite.decodeSerializableElement(descriptor, index, serializer, previousValue);
    }

    /** decodeNullableSerializableElement, without a previous value */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object j(SerialDescriptor descriptor, int index, KSerializer serializer) {
        return composite.decodeNullableSerializableElement(descriptor, index, serializer, null);
    }
}
