/*
 * Converts AppVersion to and from a structured format under seven snake_case names, updated_at
 * through force_upgrade. The static block builds the descriptor, and its element order fixes each
 * field's index. serialize hands the value to AppVersion.writeSelf. deserialize reads elements in
 * whatever order the decoder yields them and keeps a bit mask of those it has seen. That mask goes
 * to the AppVersion constructor, which throws for any absent field, so the required-field check
 * happens there.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AppVersionSerializer implements GeneratedSerializer {
    /**
     * Assigned before the descriptor because the descriptor is constructed with this instance.
     */
    public static final AppVersionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches indices 0 to 6: three strings, a long, an int, a string and a boolean.
        // A change to a field's type must be made here and in the matching encode and decode
        // calls.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null obj passes the cast and is then rejected by checkNotNullParameter under the name
        // value.
        AppVersion appVersion = (AppVersion) obj;
        Intrinsics.checkNotNullParameter(appVersion, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        AppVersion.writeSelf(appVersion, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These zero, false and null values are replaced only when their element arrives. They
        // never reach a built object, because the constructor throws unless all seven bits are
        // set.
        boolean forceUpgrade = false;
        String updatedAt = null;
        String platform = null;
        String versionName = null;
        String description = null;
        long versionCode = 0L;
        int decoding = 1;
        int seen = 0;
        int size = 0;
        // Each element sets one bit, 1 through 0x40, and all seven together give 127. -1 ends the
        // loop and any index above 6 throws UnknownFieldException. continue and break act alike here because
        // nothing follows the switch.
        while (decoding != 0) {
            // Example: input carrying only platform and size yields indices 1, 4 and then -1,
            // which leaves seen at 0x02 | 0x10 = 18.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: {
                    decoding = 0;
                    continue;
                }
                case 0: {
                    updatedAt = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                case 1: {
                    platform = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                    continue;
                }
                case 2: {
                    versionName = input.decodeStringElement(serialDescriptor, 2);
                    seen |= 4;
                    continue;
                }
                case 3: {
                    // version_code is read as a long, so values beyond the int range are kept
                    // whole.
                    versionCode = input.decodeLongElement(serialDescriptor, 3);
                    seen |= 8;
                    continue;
                }
                case 4: {
                    size = input.decodeIntElement(serialDescriptor, 4);
                    seen |= 0x10;
                    continue;
                }
                case 5: {
                    description = input.decodeStringElement(serialDescriptor, 5);
                    seen |= 0x20;
                    continue;
                }
                case 6: {
                    forceUpgrade = input.decodeBooleanElement(serialDescriptor, 6);
                    seen |= 0x40;
                    continue;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        input.endStructure(serialDescriptor);
        // The constructor checks seen against 127, so a response missing any field fails there
        // rather than here.
        return new AppVersion(seen, updatedAt, platform, versionName, versionCode, size, description, forceUpgrade);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        AppVersionSerializer serializer = new AppVersionSerializer();
        INSTANCE = serializer;
        // 7 is the element count. It must equal the number of addElement calls below and the width
        // of the 127 mask that AppVersion checks.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.AppVersion", serializer, 7);
        // false marks each name as required. The order of these calls sets indices 0 to 6, which
        // writeSelf and the decode switch use.
        pluginDescriptor.addElement("updated_at", false);
        pluginDescriptor.addElement("platform", false);
        pluginDescriptor.addElement("version_name", false);
        pluginDescriptor.addElement("version_code", false);
        pluginDescriptor.addElement("size", false);
        pluginDescriptor.addElement("description", false);
        pluginDescriptor.addElement("force_upgrade", false);
        descriptor = pluginDescriptor;
    }
}
