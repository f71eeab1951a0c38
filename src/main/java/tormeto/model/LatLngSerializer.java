/*
 * Converts LatLng values to and from a structured encoding, using one shared INSTANCE and a
 * descriptor with three elements: lat, lng and place. serialize wraps LatLng.writeSelf between
 * beginStructure and endStructure. deserialize loops over the element indexes the decoder reports,
 * stores each value and sets bit 1, 2 or 4 in seen. It then passes seen to the LatLng constructor,
 * which requires all three bits.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LatLngSerializer implements GeneratedSerializer {
    public static final LatLngSerializer INSTANCE = new LatLngSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and the element order fix the format, and indexes 0 to 2 here are the
        // ones that writeSelf and the decode loop use.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.LatLng", INSTANCE, 3);
        serialDesc.addElement("lat", false);
        serialDesc.addElement("lng", false);
        serialDesc.addElement("place", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        // Indexes 0 and 1 share DoubleSerializer for lat and lng, and index 2 holds the place
        // string.
        serializers[1] = serializers[0] = DoubleSerializer.INSTANCE;
        serializers[2] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LatLng value = (LatLng) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        LatLng.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        int seen = 0;
        double lat = 0.0d;
        double lng = 0.0d;
        String place = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, and it ends the loop.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                lat = input.decodeDoubleElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                lng = input.decodeDoubleElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index != 2) {
                // Any index outside 0 to 2 aborts decoding.
                throw new UnknownFieldException(index);
            } else {
                place = input.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            }
        }
        input.endStructure(serialDescriptor);
        // Example: a decoder that reports only lat and place leaves seen = 5, so the constructor
        // throws for lng.
        return new LatLng(seen, lat, lng, place);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
