/*
 * Converts CarData to and from kotlinx.serialization formats through a one-element descriptor.
 * serialize calls CarData.writeSelf inside a structure. deserialize reads the plate number if
 * present and passes a presence mask, so that CarData can fill in the empty default.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

public final class CarDataSerializer implements GeneratedSerializer {

    public static final CarDataSerializer INSTANCE = new CarDataSerializer();

    static {
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.CarData", CarDataSerializer.INSTANCE, 1);
        // Marked optional, so the decoder accepts input without plate_no. The serial name differs
        // from the field name plateNo.
        pluginDescriptor.addElement("plate_no", true);
        descriptor = pluginDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // Fails fast on a null value before it is cast for writeSelf.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = CarDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        CarData.writeSelf((CarData) value, output, desc);
        output.endStructure(desc);
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = CarDataSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        String plateNo = null;
        boolean reading = true;
        int mask = 0;
        while(reading) {
            // Returns -1 when the structure has no more elements. An empty object therefore leaves
            // mask at 0 and yields CarData with "".
            int index = input.decodeElementIndex(desc);
            if(index == -1) {
                reading = false;
                continue;
            }

            // Index 0 is the only element, so any other index aborts with UnknownFieldException.
            if(index != 0) {
                throw new UnknownFieldException(index);
            }

            plateNo = input.decodeStringElement(desc, 0);
            // A plain assignment is enough because there is only one bit. A repeated plate_no
            // overwrites the earlier string.
            mask = 1;
        }

        input.endStructure(desc);
        return new CarData(plateNo, mask);
    }

    @Override  // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return CarDataSerializer.descriptor;
    }
}
