package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Handles 17 fields, each keyed by descriptor index 0..16. The same index is the slot in a(), the
 * case label in c() and the bit position in seenFields.
 */
public final class TripSerializer implements O3.w_2 {
    public static final TripSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TripSerializer tripSerializer = new TripSerializer();
        INSTANCE = tripSerializer;
        // 17 must equal the number of names registered below. These snake_case names are the wire
        // keys, distinct from the Java local names.
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.Trip", tripSerializer, 17);
        serialDesc.l("id", false);
        serialDesc.l("created_at", false);
        serialDesc.l("user_id", false);
        serialDesc.l("tenant_id", false);
        serialDesc.l("start_time", false);
        serialDesc.l("end_time", false);
        serialDesc.l("status", false);
        serialDesc.l("description", false);
        serialDesc.l("obd_uuid", false);
        serialDesc.l("vin", false);
        serialDesc.l("plate_no", false);
        serialDesc.l("start_addr", false);
        serialDesc.l("end_addr", false);
        serialDesc.l("start_fuel", false);
        serialDesc.l("end_fuel", false);
        serialDesc.l("distance_meter", false);
        serialDesc.l("total_cost", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        O3.a0_2 stringSerializer = O3.a0_2.a;
        // end_time may be null
        K3.a_2 nullableStringSerializer = K3.a_2.wrap(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer));
        // Positions must follow the registration order above. Swapping two entries would pair a
        // key with the wrong serializer.
        K3.a_2[] serializerArr = new K3.a_2[17];
        serializerArr[0] = O3.C_2.a;
        serializerArr[1] = stringSerializer;
        serializerArr[2] = O3.C_2.a;
        serializerArr[3] = O3.C_2.a;
        serializerArr[4] = stringSerializer;
        serializerArr[5] = nullableStringSerializer;
        serializerArr[6] = O3.C_2.a;
        serializerArr[7] = stringSerializer;
        serializerArr[8] = stringSerializer;
        serializerArr[9] = stringSerializer;
        serializerArr[10] = stringSerializer;
        // Start and end addresses share one serializer instance.
        serializerArr[11] = LatLngSerializer.INSTANCE;
        serializerArr[12] = LatLngSerializer.INSTANCE;
        O3.q_2 doubleSerializer = O3.q_2.a;
        serializerArr[13] = doubleSerializer;
        serializerArr[14] = doubleSerializer;
        serializerArr[15] = doubleSerializer;
        serializerArr[16] = CostSerializer.INSTANCE;
        return serializerArr;
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        Trip value = (Trip) obj;
        s3.g.e("value", value);
        Q3.t_2 output = encoder.a(descriptor);
        Trip.writeSelf(value, output, descriptor);
        output.v(descriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        String createdAt = null;
        String startTime = null;
        String endTime = null;
        String description = null;
        String obdUuid = null;
        String vin = null;
        String plateNo = null;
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
            int index = input.l(serialDescriptor);
            // -1 ends decoding. A label outside 0..16 throws with that index.
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = input.r(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    createdAt = input.f(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    userId = input.r(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    tenantId = input.r(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    startTime = input.f(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // end_time is read through a different call from the other strings, matching
                    // the nullable entry at position 5 in a().
                    endTime = (String) input.j(serialDescriptor, 5, O3.a0_2.a);
                    seenFields |= 32;
                    break;
                case 6:
                    status = input.r(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    description = input.f(serialDescriptor, 7);
                    seenFields |= 128;
                    break;
                case 8:
                    obdUuid = input.f(serialDescriptor, 8);
                    seenFields |= 256;
                    break;
                case 9:
                    vin = input.f(serialDescriptor, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    plateNo = input.f(serialDescriptor, 10);
                    seenFields |= 1024;
                    break;
                case 11:
                    startAddr = (LatLng) input.i(serialDescriptor, 11, LatLngSerializer.INSTANCE, startAddr);
                    seenFields |= 2048;
                    break;
                case 12:
                    endAddr = (LatLng) input.i(serialDescriptor, 12, LatLngSerializer.INSTANCE, endAddr);
                    seenFields |= 4096;
                    break;
                case 13:
                    startFuel = input.p(serialDescriptor, 13);
                    seenFields |= 8192;
                    break;
                case 14:
                    endFuel = input.p(serialDescriptor, 14);
                    seenFields |= 16384;
                    break;
                case 15:
                    distanceMeter = input.p(serialDescriptor, 15);
                    seenFields |= 32768;
                    break;
                case 16:
                    totalCost = (Cost) input.i(serialDescriptor, 16, CostSerializer.INSTANCE, totalCost);
                    // The bit for index i is 1<<i; here 1<<16 = 65536. With all 17 fields read,
                    // the mask is 2^17 - 1 = 131071.
                    seenFields |= 65536;
                    break;
                default:
                    throw new K3.d_2(index);
            }
        }
        input.n(serialDescriptor);
        // The argument order follows descriptor indices 0..16. An absent key arrives as its
        // initial 0, 0.0 or null with its bit clear.
        return new Trip(seenFields, id, createdAt, userId, tenantId, startTime, endTime, status, description, obdUuid, vin,
                plateNo, startAddr, endAddr, startFuel, endFuel, distanceMeter, totalCost);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
