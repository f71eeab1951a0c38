/*
 * Converts CarResponse to and from kotlinx.serialization formats. Its static descriptor declares
 * code, data and msg as required elements. serialize wraps CarResponse.writeSelf between
 * beginStructure and endStructure. deserialize collects elements in any order, tracks them in a
 * bit mask and leaves the completeness check to the CarResponse constructor. CarDataSerializer
 * handles the nested payload.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

public final class CarResponseSerializer implements GeneratedSerializer {

    public static final CarResponseSerializer INSTANCE = new CarResponseSerializer();

    static {
        // Declaration order sets element indexes 0 to 2, which writeSelf, childSerializers and
        // deserialize all rely on.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.CarResponse", CarResponseSerializer.INSTANCE, 3);
        pluginDescriptor.addElement("code", false);
        pluginDescriptor.addElement("data", false);
        pluginDescriptor.addElement("msg", false);
        descriptor = pluginDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Serializers are listed by element index, so position 1 must stay the CarData serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, CarDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = CarResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CarResponse.writeSelf((CarResponse) value, output, desc);
        // endStructure must follow writeSelf so that the format can close the object.
        output.endStructure(desc);
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = CarResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Object data = null;
        String msg = null;
        int code = 0;
        boolean reading = true;
        int mask = 0;
        while(reading) {
            // -1 signals the end of the structure. Any index beyond 2 throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if(index == -1) {
                reading = false;
                continue;
            }

            if(index != 0) {
                if(index != 1) {
                    if(index != 2) {
                        throw new UnknownFieldException(index);
                    }

                    msg = input.decodeStringElement(desc, 2);
                    // The index variable is reused as the mask bit. Element 2 becomes 4 and
                    // element 1 becomes 2, so after all three elements the mask is 7.
                    index = 4;
                }
                else {
                    // The payload decoded earlier, or null the first time, is given to the decoder
                    // as the prior value for element 1.
                    data = input.decodeSerializableElement(desc, 1, CarDataSerializer.INSTANCE, data);
                    index = 2;
                }

                // index now holds the bit of the field just read
                mask |= index;
            }
            else {
                code = input.decodeIntElement(desc, 0);
                mask |= 1;
            }
        }

        input.endStructure(desc);
        // Casts the decoded payload back to CarData. Absent elements arrive here as 0 or null and
        // are rejected by the constructor's mask check.
        return new CarResponse(mask, code, (CarData) data, msg);
    }

    @Override  // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return CarResponseSerializer.descriptor;
    }
}
