/*
 * Converts Trip values to and from any kotlinx.serialization format through one shared instance
 * and a 17-element descriptor whose keys are snake_case names such as created_at and
 * distance_meter. serialize places Trip.writeSelf between beginStructure and endStructure.
 * deserialize walks the element indices from the decoder, stores each value in a typed local,
 * records a bit per index and passes the mask and all values to the Trip constructor. Ints, plain
 * strings and doubles use primitive decode calls, end_time uses a nullable decode, and start_addr,
 * end_addr and total_cost go to LatLngSerializer and CostSerializer.
 */
package tormeto.model;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Handles 17 fields, each keyed by descriptor index 0..16. The same index is the slot in childSerializers(), the
 * case label in deserialize() and the bit position in seenFields.
 */
public final class TripSerializer implements GeneratedSerializer {
    public static final TripSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TripSerializer tripSerializer = new TripSerializer();
        INSTANCE = tripSerializer;
        // INSTANCE is set before the descriptor is built because the descriptor is given this
        // serializer; 17 must match the addElement calls below.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.Trip", tripSerializer, 17);
        // The order of these calls fixes each key's index, so inserting or moving a key shifts the
        // indices used in childSerializers, the decode switch and writeSelf, and all of them must
        // change together.
        serialDesc.addElement("id", false);
        serialDesc.addElement("created_at", false);
        serialDesc.addElement("user_id", false);
        serialDesc.addElement("tenant_id", false);
        serialDesc.addElement("start_time", false);
        serialDesc.addElement("end_time", false);
        serialDesc.addElement("status", false);
        serialDesc.addElement("description", false);
        serialDesc.addElement("obd_uuid", false);
        serialDesc.addElement("vin", false);
        serialDesc.addElement("plate_no", false);
        serialDesc.addElement("start_addr", false);
        serialDesc.addElement("end_addr", false);
        serialDesc.addElement("start_fuel", false);
        serialDesc.addElement("end_fuel", false);
        serialDesc.addElement("distance_meter", false);
        serialDesc.addElement("total_cost", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer instance is reused for every string slot that cannot be null.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // end_time may be null
        KSerializer nullableStringSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        // All 17 slots are filled below, one for each descriptor index.
        KSerializer[] serializers = new KSerializer[17];
        serializers[0] = IntSerializer.INSTANCE;
        serializers[1] = stringSerializer;
        serializers[2] = IntSerializer.INSTANCE;
        serializers[3] = IntSerializer.INSTANCE;
        serializers[4] = stringSerializer;
        serializers[5] = nullableStringSerializer;
        serializers[6] = IntSerializer.INSTANCE;
        serializers[7] = stringSerializer;
        serializers[8] = stringSerializer;
        serializers[9] = stringSerializer;
        serializers[10] = stringSerializer;
        // Slots 11 and 12 use LatLngSerializer, slot 16 uses CostSerializer, and slots 13 to 15
        // are doubles.
        serializers[11] = LatLngSerializer.INSTANCE;
        serializers[12] = LatLngSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[13] = doubleSerializer;
        serializers[14] = doubleSerializer;
        serializers[15] = doubleSerializer;
        serializers[16] = CostSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Trip value = (Trip) obj;
        // Null is rejected before the output structure is opened.
        Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Trip.writeSelf(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        // Locals start as null, 0 or 0.0 and keep that value only for keys absent from the input;
        // the seenFields mask, not these defaults, records what was present.
        String createdAt = null;
        String startTime = null;
        String endTime = null;
        String description = null;
        String obdUuid = null;
        String vin = null;
        String plateNo = null;
        // Example: input with only id and vin sets bits 0 and 9, giving 1 + 512 = 513; all 17 keys
        // give 131071, which is 2^17 - 1.
        int seenFields = 0;
        boolean decoding = true;
        int id = 0;
        int userId = 0;
        int tenantId = 0;
        int status = 0;
        LatLng startAddr = null;
        LatLng endAddr = null;
        double startFuel = 0.0d;
        double endFuel = 0.0d;
        double distanceMeter = 0.0d;
        Cost totalCost = null;
        while (decoding) {
            // Keys may arrive in any order; -1 ends the loop, and a repeated key overwrites the
            // earlier value.
            int index = input.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = input.decodeIntElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    createdAt = input.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    userId = input.decodeIntElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    tenantId = input.decodeIntElement(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    startTime = input.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // end_time is read through a different call from the other strings, matching
                    // the nullable entry at position 5 in childSerializers().
                    endTime = (String) input.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, null);
                    seenFields |= 32;
                    break;
                case 6:
                    status = input.decodeIntElement(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    description = input.decodeStringElement(serialDescriptor, 7);
                    seenFields |= 128;
                    break;
                case 8:
                    obdUuid = input.decodeStringElement(serialDescriptor, 8);
                    seenFields |= 256;
                    break;
                case 9:
                    vin = input.decodeStringElement(serialDescriptor, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    plateNo = input.decodeStringElement(serialDescriptor, 10);
                    seenFields |= 1024;
                    break;
                case 11:
                    // The current startAddr is passed as the previous value, which is null unless
                    // the key already appeared; cases 12 and 16 do the same with endAddr and
                    // totalCost.
                    startAddr = (LatLng) input.decodeSerializableElement(serialDescriptor, 11, LatLngSerializer.INSTANCE, startAddr);
                    seenFields |= 2048;
                    break;
                case 12:
                    endAddr = (LatLng) input.decodeSerializableElement(serialDescriptor, 12, LatLngSerializer.INSTANCE, endAddr);
                    seenFields |= 4096;
                    break;
                case 13:
                    startFuel = input.decodeDoubleElement(serialDescriptor, 13);
                    seenFields |= 8192;
                    break;
                case 14:
                    endFuel = input.decodeDoubleElement(serialDescriptor, 14);
                    seenFields |= 16384;
                    break;
                case 15:
                    distanceMeter = input.decodeDoubleElement(serialDescriptor, 15);
                    seenFields |= 32768;
                    break;
                case 16:
                    totalCost = (Cost) input.decodeSerializableElement(serialDescriptor, 16, CostSerializer.INSTANCE, totalCost);
                    // 65536 is 1 << 16, the highest bit this loop sets.
                    seenFields |= 65536;
                    break;
                default:
                    // Any index above 16 is rejected, not skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure opened above, once the decoder has reported -1.
        input.endStructure(serialDescriptor);
        // The mask comes first, then the values in descriptor order 0 to 16; swapping two
        // arguments of the same type, such as startFuel and endFuel, would still compile but store
        // the values in the wrong fields.
        return new Trip(seenFields, id, createdAt, userId, tenantId, startTime, endTime, status, description, obdUuid, vin,
                plateNo, startAddr, endAddr, startFuel, endFuel, distanceMeter, totalCost);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
