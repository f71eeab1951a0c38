/*
 * Converts Page values to and from any kotlinx.serialization format through one shared instance
 * and a three-element descriptor. serialize opens a structure, lets Page.writeSelf write the
 * elements and closes it. deserialize loops over the element indices the decoder reports, keeps
 * each value in a local, records a bit per index and hands everything to the Page constructor,
 * which throws unless all three were seen. The descriptor, childSerializers, the decode branches
 * and writeSelf all use 0 for total, 1 for pageSize and 2 for pageNum.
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

public final class PageSerializer implements GeneratedSerializer {
    public static final PageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PageSerializer pageSerializer = new PageSerializer();
        INSTANCE = pageSerializer;
        // INSTANCE is set before the descriptor is built because the descriptor is given this
        // serializer; the count 3 must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.Page", pageSerializer, 3);
        // false marks the element as not optional, so each of the three keys is expected in the
        // input.
        serialDesc.addElement("total", false);
        serialDesc.addElement("pageSize", false);
        serialDesc.addElement("pageNum", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One entry per descriptor index, in the same order.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Page value = (Page) obj;
        // Null is rejected before any output structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Page.writeSelf(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Zeros are only placeholders: a key that never arrives leaves its bit unset, so the
        // constructor throws instead of returning a Page holding that zero.
        int total = 0;
        int pageSize = 0;
        int pageNum = 0;
        int seenFields = 0;
        int decoding = 1;
        while (decoding != 0) {
            // -1 means no elements are left; keys may come in any order, and a repeated key
            // overwrites the earlier value.
            int index = input.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                total = input.decodeIntElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                pageSize = input.decodeIntElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                pageNum = input.decodeIntElement(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                // Any index other than -1, 0, 1 or 2 is rejected.
                throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDescriptor);
        return new Page(seenFields, total, pageSize, pageNum);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
