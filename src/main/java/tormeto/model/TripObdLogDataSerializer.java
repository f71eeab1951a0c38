/*
 * Converts TripObdLogData to and from a structure with one optional element, place. serialize
 * defers to TripObdLogData.writeSelf, which may leave place out. deserialize reads until the end
 * marker, records in bit 0 of seen whether place came, and passes place and seen to the
 * TripObdLogData constructor. That constructor takes place first and the mask second, the reverse
 * of the other models here.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TripObdLogDataSerializer implements GeneratedSerializer {
    /**
     * Assigned before the descriptor because the descriptor is constructed with this instance.
     */
    public static final TripObdLogDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripObdLogData tripObdLogData = (TripObdLogData) obj;
        Intrinsics.checkNotNullParameter(tripObdLogData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        TripObdLogData.writeSelf(tripObdLogData, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Left null when place is absent. The constructor then stores an empty string instead,
        // because bit 0 of seen stays clear.
        String place = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            // The loop reads until decodeElementIndex returns -1. Any index other than 0 throws UnknownFieldException, and
            // seen bit 0 records that place was read.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    place = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDescriptor);
        // Example: input with no place gives seen 0, so an empty string is stored. Input with
        // place X gives seen 1, and X is kept.
        return new TripObdLogData(place, seen);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TripObdLogDataSerializer serializer = new TripObdLogDataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripObdLogData", serializer, 1);
        // true marks place as optional. This matches the empty-string default in TripObdLogData
        // and the way its writeSelf may skip the element.
        pluginDescriptor.addElement("place", true);
        descriptor = pluginDescriptor;
    }
}
