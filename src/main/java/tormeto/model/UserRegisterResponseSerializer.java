/*
 * Converts UserRegisterResponse values to and from any kotlinx.serialization format through one
 * shared instance and a three-element descriptor with keys code, data and msg. serialize places
 * UserRegisterResponse.writeSelf between beginStructure and endStructure. deserialize loops over
 * decoder-reported indices and decodes code and msg directly. The nested data object is handed to
 * UserRegisterDataSerializer, and its constructor then requires bit 0 of its own mask. Each seen
 * index sets a bit, and the UserRegisterResponse constructor rejects the result unless all three
 * are present.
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

public final class UserRegisterResponseSerializer implements GeneratedSerializer {
    public static final UserRegisterResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserRegisterResponseSerializer userRegisterResponseSerializer = new UserRegisterResponseSerializer();
        INSTANCE = userRegisterResponseSerializer;
        // INSTANCE is set first because the descriptor is given this serializer; 3 must equal the
        // addElement calls below.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.UserRegisterResponse", userRegisterResponseSerializer, 3);
        serialDesc.addElement("code", false);
        // Elements are not optional, and this call order fixes data at index 1, matching the
        // decode branch and writeSelf.
        serialDesc.addElement("data", false);
        serialDesc.addElement("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per descriptor index: an int, the nested data serializer, and a string.
        return new KSerializer[]{IntSerializer.INSTANCE, UserRegisterDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserRegisterResponse value = (UserRegisterResponse) obj;
        // Null is rejected before any output structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        UserRegisterResponse.writeSelf(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These defaults stay only for absent keys, which the constructor then rejects through the
        // mask.
        UserRegisterData userRegisterData = null;
        int seenFields = 0;
        int code = 0;
        String msg = null;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; keys may arrive in any order.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                // The data decoded so far is passed as the previous value; it is null unless the
                // data key already appeared.
                userRegisterData = (UserRegisterData) input.decodeSerializableElement(serialDescriptor, 1, UserRegisterDataSerializer.INSTANCE, userRegisterData);
                seenFields |= 2;
            } else if (index == 2) {
                msg = input.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 is rejected.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        // Arguments follow the constructor's order: mask, code, data, msg.
        return new UserRegisterResponse(seenFields, code, userRegisterData, msg);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
