/*
 * Turns LocationResponse into and out of kotlinx.serialization's structured form. The descriptor
 * is built once in the static block and shared by both directions; serialize lets
 * LocationResponse.writeSelf write the elements, and deserialize reads them in whatever order the
 * decoder reports, records which arrived in a bit mask and passes the mask with the values to the
 * LocationResponse constructor.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for LocationResponse: code (0), data (1) with LocationDataSerializer and msg (2), all
 * required.
 */
public final class LocationResponseSerializer implements GeneratedSerializer {
    public static final LocationResponseSerializer INSTANCE = new LocationResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 3 and the order of the addElement calls fix the indices 0 to 2 that
        // deserialize switches on and childSerializers follows.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.LocationResponse", INSTANCE, 3);
        // false marks each element as not optional.
        serialDesc.addElement("code", false);
        serialDesc.addElement("data", false);
        serialDesc.addElement("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, LocationDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LocationResponse value = (LocationResponse) obj;
        // A null value stops here with an exception before any structure is begun.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        LocationResponse.writeSelf(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These defaults only stand until their element is read; e.g. input with code and msg but
        // no data leaves data null and the mask at 5 (bits 0 and 2).
        LocationData data = null;
        int seenFields = 0;
        int code = 0;
        String msg = null;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; index i sets bit 1 << i, and any index outside 0..2 throws.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                // The earlier data is passed in as the old value, so a repeated data key decodes
                // over it.
                data = (LocationData) input.decodeSerializableElement(serialDescriptor, 1, LocationDataSerializer.INSTANCE, data);
                seenFields |= 2;
            } else if (index == 2) {
                msg = input.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return new LocationResponse(seenFields, code, data, msg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
