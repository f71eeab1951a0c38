/*
 * Encodes and decodes an AppVersionData, a wrapper with one element named version whose value is
 * an AppVersion. serialize opens a structure on the shared descriptor, lets
 * AppVersionData.writeSelf emit the content and then closes it. deserialize reads elements until
 * the decoder reports the end and hands the nested object to AppVersionSerializer. Both directions
 * use the one descriptor built in the static block, so the index declared there must match the
 * index the switch accepts.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppVersionDataSerializer implements GeneratedSerializer {
    /**
     * Assigned in the static block before the descriptor, because the descriptor is constructed
     * with this instance.
     */
    public static final AppVersionDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One child per element in descriptor order, so index 0 holds the nested AppVersion
        // serializer.
        return new KSerializer[]{AppVersionSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AppVersionData appVersionData = (AppVersionData) obj;
        Intrinsics.checkNotNullParameter(appVersionData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        AppVersionData.writeSelf(appVersionData, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Stays null if version never arrives, and seen then stays 0.
        AppVersion appVersion = null;
        int decoding = 1;
        int seen = 0;
        // The loop ends on -1. Only index 0 is accepted, and anything else throws UnknownFieldException. seen bit
        // 0 marks the nested AppVersion as read.
        while (decoding != 0) {
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1: {
                    decoding = 0;
                    break;
                }
                case 0: {
                    // The value read so far is passed as previousValue. If the version key
                    // repeats, the later result replaces it and setting bit 0 again changes
                    // nothing.
                    appVersion = (AppVersion) input.decodeSerializableElement(serialDescriptor, 0, AppVersionSerializer.INSTANCE, appVersion);
                    seen |= 1;
                    break;
                }
                default: {
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Closing the structure after the loop lets the decoder finish the object before the
        // result is built.
        input.endStructure(serialDescriptor);
        return new AppVersionData(seen, appVersion);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        AppVersionDataSerializer serializer = new AppVersionDataSerializer();
        INSTANCE = serializer;
        // The descriptor holds 1 element, which matches the single addElement call below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.AppVersionData", serializer, 1);
        // false marks version as required. seen goes to the AppVersionData constructor along with
        // the value.
        pluginDescriptor.addElement("version", false);
        descriptor = pluginDescriptor;
    }
}
