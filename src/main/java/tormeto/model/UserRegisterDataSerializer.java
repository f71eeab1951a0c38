/*
 * Converts UserRegisterData to and from kotlinx.serialization encoders and decoders, using one
 * static descriptor that holds a single boolean element. serialize opens a structure, lets
 * UserRegisterData.writeSelf write the fields, then closes the structure. deserialize reads
 * element indices until the decoder reports the end, records which fields it saw in a bit mask,
 * and passes the mask and the value to the UserRegisterData constructor.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for UserRegisterData: one required boolean element, enable_email.
 */
public final class UserRegisterDataSerializer implements GeneratedSerializer {
    /**
     * This field must stay above the static block, because static initializers run in textual
     * order and the descriptor below is built with INSTANCE, which would otherwise still be null.
     */
    public static final UserRegisterDataSerializer INSTANCE = new UserRegisterDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument is the element count. It has to match the single addElement call below
        // and the single serializer in childSerializers.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.UserRegisterData", INSTANCE, 1);
        serialDesc.addElement("enable_email", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions match element indices: position 0 is the serializer for enable_email.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        UserRegisterData value = (UserRegisterData) obj;
        // A null value fails here, before any structure is opened on the encoder.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // writeSelf writes between beginStructure and endStructure, so the order of these three
        // calls must stay as it is.
        UserRegisterData.writeSelf(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        boolean enableEmail = false;
        // Bit 0 is set once enable_email has been read. If the input carries the field the mask is
        // 1; if not, it is 0 and enableEmail stays false.
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; only index 0 exists, any other index throws.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                enableEmail = input.decodeBooleanElement(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        // endStructure runs only after the end marker, so the decoder has consumed the whole
        // object. An unknown index leaves through the throw instead.
        input.endStructure(serialDescriptor);
        return new UserRegisterData(seenFields, enableEmail);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
