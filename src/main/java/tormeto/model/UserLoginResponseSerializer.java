/*
 * Converts UserLoginResponse to and from a structured encoding, using one shared INSTANCE and a
 * descriptor with three elements: code, data and msg. serialize surrounds
 * UserLoginResponse.writeSelf with beginStructure and endStructure. deserialize reads elements in
 * whatever order the decoder reports them. It decodes code as an int, data through
 * UserLoginDataSerializer and msg as a string, and ORs value 1, 2 or 4 into seen for each. The
 * UserLoginResponse constructor then rejects the result unless all three bits are set.
 */
package tormeto.model;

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

public final class UserLoginResponseSerializer implements GeneratedSerializer {
    public static final UserLoginResponseSerializer INSTANCE = new UserLoginResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.UserLoginResponse", INSTANCE, 3);
        // The element order fixes indexes 0 to 2, which writeSelf, childSerializers and the decode
        // loop use.
        serialDesc.addElement("code", false);
        serialDesc.addElement("data", false);
        serialDesc.addElement("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, UserLoginDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserLoginResponse value = (UserLoginResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        UserLoginResponse.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        UserLoginData data = null;
        boolean decoding = true;
        int seen = 0;
        int code = 0;
        String msg = null;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, and it ends the loop.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.decodeIntElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // Passes the earlier data value as the previous value, so the decoder has it
                // available if the element appears more than once.
                data = (UserLoginData) input.decodeSerializableElement(serialDescriptor, 1, UserLoginDataSerializer.INSTANCE, data);
                seen |= 2;
            } else if (index != 2) {
                // Any index outside 0 to 2 throws UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                msg = input.decodeStringElement(serialDescriptor, 2);
                seen |= 4;
            }
        }
        input.endStructure(serialDescriptor);
        // Example: a body with code and msg but no data leaves seen = 5, so the constructor throws
        // for data.
        return new UserLoginResponse(seen, code, data, msg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
