/*
 * Converts Cost values to and from a structured encoding, using one shared INSTANCE and a fixed
 * descriptor with two elements. serialize opens a structure, lets Cost.writeSelf write the
 * elements and then closes it. deserialize reads elements in whatever order the decoder reports
 * them and records each one in a seen bit mask. It passes that mask to the Cost constructor, which
 * rejects input that lacks either element.
 */
package tormeto.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class CostSerializer implements GeneratedSerializer {
    public static final CostSerializer INSTANCE = new CostSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element order fix the format. Cost.writeSelf and the decode loop below
        // use these indexes.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.Cost", INSTANCE, 2);
        serialDesc.addElement("amount", false);
        serialDesc.addElement("symbol", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lists serializers in descriptor element order: a double at index 0 and a string at index
        // 1.
        return new KSerializer[]{DoubleSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Cost value = (Cost) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Cost.writeSelf(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // These defaults survive only if an element never arrives, and in that case the
        // constructor's mask check throws before they are used.
        double amount = 0.0d;
        String symbol = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            int index = input.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, meaning the structure has no more elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                amount = input.decodeDoubleElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                // Any index other than 0, 1 or -1 makes the whole decode fail.
                throw new UnknownFieldException(index);
            } else {
                symbol = input.decodeStringElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        input.endStructure(serialDescriptor);
        // Example: input that holds only amount ends with seen = 1, so the constructor reports
        // symbol as missing.
        return new Cost(seen, amount, symbol);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
