/*
 * Converts TripStartData to and from a structure with two optional elements, an integer tripID and
 * a string place. serialize opens a structure and lets TripStartData.writeSelf decide what to
 * write. deserialize reads whatever elements arrive, tracks them in a two-bit mask, and passes the
 * mask, tripId and place to the TripStartData constructor. The descriptor in the static block puts
 * tripID at index 0 and place at index 1, and both the switch and childSerializers follow that
 * order.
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

public final class TripStartDataSerializer implements GeneratedSerializer {
    /**
     * Assigned before the descriptor because the descriptor is constructed with this instance.
     */
    public static final TripStartDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is read as an int and index 1 as a string, matching the decode calls below.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripStartData tripStartData = (TripStartData) obj;
        // A null obj passes the cast and is rejected here under the parameter name value.
        Intrinsics.checkNotNullParameter(tripStartData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        TripStartData.writeSelf(tripStartData, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String place = null;
        int decoding = 1;
        int seen = 0;
        int tripId = 0;
        // Reads in any order until -1; indices above 1 throw UnknownFieldException. seen bit 0 marks tripID and
        // bit 1 marks place; for example, seen 2 means only place arrived.
        while (decoding != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    // If the tripID key repeats, the later value overwrites the earlier one and
                    // the bit is already set.
                    tripId = input.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    place = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDescriptor);
        // The arguments go in the order mask, tripId, place, with the mask first, unlike the
        // TripObdLogData constructor.
        return new TripStartData(seen, tripId, place);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TripStartDataSerializer serializer = new TripStartDataSerializer();
        INSTANCE = serializer;
        // 2 is the element count and must match the two addElement calls below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripStartData", serializer, 2);
        // Both elements are optional, so seen may be 0 to 3. tripID stays 0 and place stays null
        // when absent, before the constructor sees them.
        pluginDescriptor.addElement("tripID", true);
        pluginDescriptor.addElement("place", true);
        descriptor = pluginDescriptor;
    }
}
