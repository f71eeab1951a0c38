/*
 * Converts Resp values to and from any kotlinx.serialization format through one shared instance
 * and a two-element descriptor with keys code and msg. serialize places Resp.writeSelf between
 * beginStructure and endStructure. deserialize reads element indices until the decoder reports -1,
 * stores code and msg in locals, marks bit 0 or bit 1 for each one seen, and lets the Resp
 * constructor reject the result unless both bits are set.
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

public final class RespSerializer implements GeneratedSerializer {
    public static final RespSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RespSerializer respSerializer = new RespSerializer();
        INSTANCE = respSerializer;
        // The serializer exists before the descriptor because the descriptor is given it; 2 must
        // match the addElement calls below.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.Resp", respSerializer, 2);
        // Both elements are marked not optional, and their order fixes index 0 for code and index
        // 1 for msg.
        serialDesc.addElement("code", false);
        serialDesc.addElement("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Matches descriptor order: an int serializer for code, a string serializer for msg.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Resp value = (Resp) obj;
        // Null is rejected before any output structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Resp.writeSelf(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // msg stays null and code stays 0 only when their keys never arrive, and the constructor's
        // mask check then throws.
        String msg = null;
        int seenFields = 0;
        int code = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 ends the loop; the two keys may arrive in either order.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                msg = input.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Indices other than -1, 0 and 1 are rejected.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return new Resp(seenFields, code, msg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
