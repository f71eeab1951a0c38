/*
 * Converts UserData to and from a structured encoding, using a shared INSTANCE and a descriptor
 * with one element, user, which is a nested User structure. serialize surrounds UserData.writeSelf
 * with beginStructure and endStructure. deserialize reads index 0 through UserSerializer and sets
 * value 1 in seen. The UserData constructor then rejects input in which that element never
 * appeared.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class UserDataSerializer implements GeneratedSerializer {
    public static final UserDataSerializer INSTANCE = new UserDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.UserData", INSTANCE, 1);
        serialDesc.addElement("user", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{UserSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserData value = (UserData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        UserData.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        User user = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop, and any other index except 0
            // throws.
            if (index == -1) {
                decoding = false;
            } else if (index != 0) {
                throw new UnknownFieldException(index);
            } else {
                // Passes the user decoded so far as the previous value, so the decoder has it
                // available if the element appears more than once.
                user = (User) input.decodeSerializableElement(serialDescriptor, 0, UserSerializer.INSTANCE, user);
                seen |= 1;
            }
        }
        input.endStructure(serialDescriptor);
        // An empty structure leaves seen = 0 and user null, so the constructor throws for the
        // missing user.
        return new UserData(seen, user);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
