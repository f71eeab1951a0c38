/*
 * Converts AppVersionResponse to and from any kotlinx.serialization format. A static descriptor
 * lists three required elements. serialize opens a structure and hands field writing to
 * AppVersionResponse.writeSelf. deserialize loops over element indexes, records in a bit mask
 * which fields arrived and passes that mask to the constructor, which rejects incomplete input.
 * The nested payload uses AppVersionDataSerializer in both directions.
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

public final class AppVersionResponseSerializer implements GeneratedSerializer {

    public static final AppVersionResponseSerializer INSTANCE = new AppVersionResponseSerializer();

    static {
        // Each of the three elements is added with optional = false, so the format treats all of
        // them as required. Their order fixes the indexes used by writeSelf, childSerializers and
        // deserialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.AppVersionResponse", AppVersionResponseSerializer.INSTANCE, 3);
        pluginDescriptor.addElement("code", false);
        pluginDescriptor.addElement("data", false);
        pluginDescriptor.addElement("msg", false);
        descriptor = pluginDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override  // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Array position must match element index: the Int serializer for code, the data
        // serializer for data, and the String serializer for msg.
        return new KSerializer[]{IntSerializer.INSTANCE, AppVersionDataSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override  // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        // Rejects a null value before the unchecked cast to AppVersionResponse.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = AppVersionResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        AppVersionResponse.writeSelf((AppVersionResponse) value, output, desc);
        output.endStructure(desc);
    }

    @Override  // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = AppVersionResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Object data = null;
        String msg = null;
        int code = 0;
        boolean reading = true;
        int mask = 0;
        // Reads elements in whatever order the input supplies them. decodeElementIndex returns -1
        // once the structure is exhausted, and any index outside 0 to 2 ends decoding with
        // UnknownFieldException.
        while(reading) {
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
                    index = 4;
                }
                else {
                    // Passes the value read so far to the decoder as the previous value, so a
                    // repeated data element is decoded with the earlier one at hand.
                    data = input.decodeSerializableElement(desc, 1, AppVersionDataSerializer.INSTANCE, data);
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
        // A field that never arrived keeps its starting value of 0 or null. The constructor's mask
        // check then turns that into an error.
        return new AppVersionResponse(mask, code, (AppVersionData) data, msg);
    }

    @Override  // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return AppVersionResponseSerializer.descriptor;
    }
}
