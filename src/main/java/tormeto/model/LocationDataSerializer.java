/*
 * Converts LocationData values to and from a structured encoding, using one shared INSTANCE and a
 * descriptor with two elements named distance_meter and place. serialize surrounds
 * LocationData.writeSelf with beginStructure and endStructure. deserialize reads elements in the
 * order the decoder gives them and keeps a seen mask, with value 1 for the distance and value 2
 * for the place. It then passes the mask and the values to the LocationData constructor.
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

public final class LocationDataSerializer implements GeneratedSerializer {
    public static final LocationDataSerializer INSTANCE = new LocationDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.LocationData", INSTANCE, 2);
        // Element 0 is a double and element 1 is a string, which matches childSerializers and the
        // decode loop below.
        serialDesc.addElement("distance_meter", false);
        serialDesc.addElement("place", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LocationData value = (LocationData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        LocationData.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        double distanceMeter = 0.0d;
        String place = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, meaning the structure has no more elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                distanceMeter = input.decodeDoubleElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                // Any index other than 0 and 1 aborts decoding.
                throw new UnknownFieldException(index);
            } else {
                place = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        input.endStructure(serialDescriptor);
        // The seen mask goes to the LocationData constructor along with the values; for example,
        // if only distance_meter was present, seen = 1.
        return new LocationData(seen, distanceMeter, place);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
