/*
 * Converts UserResponse values to and from any kotlinx.serialization format through one shared
 * instance and a three-element descriptor keyed code, data and msg. serialize places
 * UserResponse.writeSelf between beginStructure and endStructure. deserialize reads element
 * indices until -1, decoding code and msg directly and passing the nested value to
 * UserDataSerializer. It sets one bit per index seen and passes the mask to the UserResponse
 * constructor, which throws if any of the three is missing.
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

public final class UserResponseSerializer implements GeneratedSerializer {
    public static final UserResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserResponseSerializer userResponseSerializer = new UserResponseSerializer();
        INSTANCE = userResponseSerializer;
        // INSTANCE is set before the descriptor because the descriptor is given this serializer; 3
        // must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.UserResponse", userResponseSerializer, 3);
        // Elements are not optional, and this order sets the indices shared with childSerializers,
        // the decode branches and writeSelf.
        serialDesc.addElement("code", false);
        serialDesc.addElement("data", false);
        serialDesc.addElement("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per descriptor index: int, nested UserData serializer, string.
        return new KSerializer[]{IntSerializer.INSTANCE, UserDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserResponse value = (UserResponse) obj;
        // Null is rejected before any output structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        UserResponse.writeSelf(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These defaults are kept only for absent keys, and the constructor's mask check then
        // throws.
        UserData userData = null;
        int seenFields = 0;
        int code = 0;
        String msg = null;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; keys may arrive in any order, and a repeated key replaces the
            // earlier value.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                // The current userData is passed as the previous value; it is null unless the data
                // key already appeared.
                userData = (UserData) input.decodeSerializableElement(serialDescriptor, 1, UserDataSerializer.INSTANCE, userData);
                seenFields |= 2;
            } else if (index == 2) {
                msg = input.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                // Indices other than -1, 0, 1 and 2 are rejected.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return new UserResponse(seenFields, code, userData, msg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
