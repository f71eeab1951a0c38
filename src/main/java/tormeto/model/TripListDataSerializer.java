/*
 * Converts TripListData to and from a three-element structure: trips, sum_cost and sum_mileage.
 * serialize opens the structure and hands the element writes to TripListData.writeSelf.
 * deserialize reads elements in whatever order the decoder reports them and records each index in
 * a seen bitmask. It then passes everything to TripListData's checking constructor. The descriptor
 * and the single INSTANCE are built once, in the static initializer.
 */
package tormeto.model;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TripListDataSerializer implements GeneratedSerializer {
    public static final TripListDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Slots follow element indexes. Slot 0 wraps the shared list serializer as nullable,
        // because trips may be null.
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = BuiltinSerializersKt.getNullable((KSerializer) TripListData.getChildSerializers()[0].getValue());
        serializers[2] = serializers[1] = DoubleSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A null value throws here, before any structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        TripListData.writeSelf((TripListData) value, composite, desc);
        composite.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] childSerializers = TripListData.getChildSerializers();
        int index;
        int seen = 0;
        List trips = null;
        double sumCost = 0.0;
        double sumMileage = 0.0;
        boolean reading = true;
        // The loop ends when decodeElementIndex returns -1, the decoder's done marker. A format
        // may report elements in any order or skip the optional one, and a repeated index
        // overwrites the earlier value.
        while (reading) {
            index = composite.decodeElementIndex(desc);
            switch (index) {
                case 0:
                    trips = (List) composite.decodeNullableSerializableElement(desc, 0, (KSerializer) childSerializers[0].getValue(), null);
                    seen |= 0x00000001;
                    break;
                case 1:
                    sumCost = composite.decodeDoubleElement(desc, 1);
                    seen |= 0x00000002;
                    break;
                case 2:
                    sumMileage = composite.decodeDoubleElement(desc, 2);
                    seen |= 0x00000004;
                    break;
                case -1:
                    reading = false;
                    break;
                default:
                    // An index outside 0 to 2 is not part of this descriptor and fails
                    // immediately.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The starting values of null and 0.0 only matter for absent elements. The constructor
        // throws when either total is missing and sets trips to null when its bit is clear.
        return new TripListData(seen, trips, sumCost, sumMileage);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned before the descriptor is built, because the descriptor holds a
        // reference to it.
        INSTANCE = new TripListDataSerializer();
        PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripListData", INSTANCE, 3);
        // The second argument marks an element optional, so trips is the only element that may be
        // left out of the input.
        pluginClassDesc.addElement("trips", true);
        pluginClassDesc.addElement("sum_cost", false);
        pluginClassDesc.addElement("sum_mileage", false);
        descriptor = pluginClassDesc;
    }
}
