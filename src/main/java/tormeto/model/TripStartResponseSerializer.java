/*
 * Converts TripStartResponse to and from kotlinx.serialization formats. The static descriptor
 * declares three required elements. serialize wraps TripStartResponse.writeSelf in a structure.
 * deserialize gathers elements in any order, records each arrival as a mask bit and lets the
 * TripStartResponse constructor reject input that lacks a field. TripStartDataSerializer handles
 * the nested payload in both directions.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

public final class TripStartResponseSerializer implements GeneratedSerializer {

    public static final TripStartResponseSerializer INSTANCE = new TripStartResponseSerializer();

    static {
        // Declaration order fixes indexes 0 to 2 for code, data and msg, and every index used in
        // this class depends on it.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripStartResponse", TripStartResponseSerializer.INSTANCE, 3);
        pluginDescriptor.addElement("code", false);
        pluginDescriptor.addElement("data", false);
        pluginDescriptor.addElement("msg", false);
        descriptor = pluginDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Serializers are listed by element index, so the payload serializer must stay at position
        // 1.
        return new KSerializer[]{IntSerializer.INSTANCE, TripStartDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // Rejects a null value before the cast to TripStartResponse.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = TripStartResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        TripStartResponse.writeSelf((TripStartResponse) value, output, desc);
        output.endStructure(desc);
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = TripStartResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Object data = null;
        String msg = null;
        int code = 0;
        boolean reading = true;
        int mask = 0;
        while(reading) {
            // -1 ends the loop once the input has no more elements. An index other than 0, 1 or 2
            // throws UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if(index == -1) {
                reading = false;
                continue;
            }

            if(index != 0) {
                if(index != 1) {
                    if(index != 2) {
                        throw new UnknownFieldException(index);
                    }

                    msg = input.decodeStringElement(desc, 2);
                    // Replaces the index with its mask bit: msg at index 2 becomes 4, data at
                    // index 1 becomes 2, so input with all three elements ends with mask 7.
                    index = 4;
                }
                else {
                    // Passes the payload decoded so far, or null on first sight, as the previous
                    // value for element 1.
                    data = input.decodeSerializableElement(desc, 1, TripStartDataSerializer.INSTANCE, data);
                    index = 2;
                }

                // index now holds the bit of the field just read
                mask |= index;
            }
            else {
                code = input.decodeIntElement(desc, 0);
                mask |= 1;
            }
        }

        input.endStructure(desc);
        // Elements that never arrived reach the constructor as 0 or null with their bits clear,
        // and its mask check rejects them.
        return new TripStartResponse(mask, code, (TripStartData) data, msg);
    }

    @Override  // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return TripStartResponseSerializer.descriptor;
    }
}
