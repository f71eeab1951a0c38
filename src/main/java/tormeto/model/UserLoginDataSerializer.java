/*
 * Converts UserLoginData to and from a structured encoding, using one shared INSTANCE and a
 * descriptor with two elements, token then user. serialize wraps UserLoginData.writeSelf in
 * beginStructure and endStructure. deserialize reads elements in the order the decoder gives them,
 * decoding token as a string and user through UserSerializer. It marks each element in a seen mask
 * and passes that mask to the UserLoginData constructor, which rejects input with a missing
 * element.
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
import kotlinx.serialization.internal.StringSerializer;

public final class UserLoginDataSerializer implements GeneratedSerializer {
    public static final UserLoginDataSerializer INSTANCE = new UserLoginDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.UserLoginData", INSTANCE, 2);
        // Index 0 is token and index 1 is user, and writeSelf, childSerializers and the loop below
        // all depend on this order.
        serialDesc.addElement("token", false);
        serialDesc.addElement("user", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, UserSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserLoginData value = (UserLoginData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        UserLoginData.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String token = null;
        boolean decoding = true;
        int seen = 0;
        User user = null;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, and any index above 1 throws
            // UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                token = input.decodeStringElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                // Passes the earlier user value as the previous value, in case the element appears
                // more than once.
                user = (User) input.decodeSerializableElement(serialDescriptor, 1, UserSerializer.INSTANCE, user);
                seen |= 2;
            }
        }
        input.endStructure(serialDescriptor);
        // Example: if only token is present, seen = 1, so construction fails for user.
        return new UserLoginData(seen, token, user);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
