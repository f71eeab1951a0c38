/*
 * Converts TripObdLogResponse to and from a structure with the elements code, data and msg, all
 * required. serialize opens a structure on the shared descriptor and lets
 * TripObdLogResponse.writeSelf write into it. deserialize fills locals from whatever elements
 * arrive, hands data to TripObdLogDataSerializer, and passes the resulting bit mask to the model
 * constructor for the required-field check. Each element's index must be the same in the
 * descriptor, in writeSelf and in the switch below.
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

public final class TripObdLogResponseSerializer implements GeneratedSerializer {
    /**
     * Assigned before the descriptor because the descriptor is constructed with this instance.
     */
    public static final TripObdLogResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 uses the nested serializer, so a decoder reads data as an object rather than as
        // a primitive.
        return new KSerializer[]{IntSerializer.INSTANCE, TripObdLogDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TripObdLogResponse tripObdLogResponse = (TripObdLogResponse) obj;
        Intrinsics.checkNotNullParameter(tripObdLogResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        TripObdLogResponse.writeSelf(tripObdLogResponse, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Locals start as null or 0 and are replaced only when their element arrives.
        TripObdLogData tripObdLogData = null;
        String msg = null;
        int decoding = 1;
        int seen = 0;
        int code = 0;
        // Fields may arrive in any order, and each case sets its own bit (1, 2, 4). -1 ends the
        // loop and any other index throws UnknownFieldException.
        while (decoding != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    code = input.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                }
                case 1: {
                    // The value read so far goes in as previousValue. A repeated data key replaces
                    // it, and setting the 2 bit again changes nothing.
                    tripObdLogData = (TripObdLogData) input.decodeSerializableElement(serialDescriptor, 1, TripObdLogDataSerializer.INSTANCE, tripObdLogData);
                    seen |= 2;
                    break;
                }
                case 2: {
                    msg = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDescriptor);
        // Missing fields are not checked here. The constructor rejects any mask that lacks one of
        // the three bits.
        return new TripObdLogResponse(seen, code, tripObdLogData, msg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TripObdLogResponseSerializer serializer = new TripObdLogResponseSerializer();
        INSTANCE = serializer;
        // 3 elements, which matches the 7 mask in the TripObdLogResponse constructor.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripObdLogResponse", serializer, 3);
        pluginDescriptor.addElement("code", false);
        pluginDescriptor.addElement("data", false);
        pluginDescriptor.addElement("msg", false);
        descriptor = pluginDescriptor;
    }
}
