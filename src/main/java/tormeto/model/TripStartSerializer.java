package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripStartSerializer implements O3.w_2 {
    public static final TripStartSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final K3.a_2[] a() {
        // Positions match descriptor indices. Indices 0 to 3 and 6 are strings; 4, 5 and 7 to 9
        // are doubles read with input.p.
        return new K3.a_2[]{O3.a0_2.a, O3.a0_2.a, O3.a0_2.a, O3.a0_2.a, 
                O3.q_2.a, O3.q_2.a, O3.a0_2.a, O3.q_2.a, O3.q_2.a, O3.q_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        TripStart tripStart = (TripStart) obj;
        s3.g.e("value", tripStart);
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 output = encoder.a(serialDescriptor);
        TripStart.writeSelf(tripStart, output, serialDescriptor);
        output.v(serialDescriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        // Doubles stay 0.0 and strings stay null until read. The constructor's mask check rejects
        // any element left unread.
        double engineRpm = 0.0d;
        double fuelTank = 0.0d;
        double speed = 0.0d;
        double lng = 0.0d;
        double lat = 0.0d;
        String description = null;
        String obdUuid = null;
        String vin = null;
        String plateNo = null;
        String place = null;
        int step = 1;
        int flag = 0;
        // Bits follow indices: description 1, obd_uuid 2, vin 4, plate_no 8, lat 0x10, lng 0x20,
        // place 0x40, speed 0x80, fuel_tank 0x100, engine_rpm 0x200. All ten give 1023 (0x3FF).
        while (step != 0) {
            int next = input.l(serialDescriptor);
            switch (next) {
                case -1: {
                    step = 0;
                    break;
                }
                case 0: {
                    description = input.f(serialDescriptor, 0);
                    flag |= 1;
                    break;
                }
                case 1: {
                    obdUuid = input.f(serialDescriptor, 1);
                    flag |= 2;
                    break;
                }
                case 2: {
                    vin = input.f(serialDescriptor, 2);
                    flag |= 4;
                    break;
                }
                case 3: {
                    plateNo = input.f(serialDescriptor, 3);
                    flag |= 8;
                    break;
                }
                case 4: {
                    lat = input.p(serialDescriptor, 4);
                    flag |= 0x10;
                    break;
                }
                case 5: {
                    lng = input.p(serialDescriptor, 5);
                    flag |= 0x20;
                    break;
                }
                case 6: {
                    place = input.f(serialDescriptor, 6);
                    flag |= 0x40;
                    break;
                }
                case 7: {
                    speed = input.p(serialDescriptor, 7);
                    flag |= 0x80;
                    break;
                }
                case 8: {
                    fuelTank = input.p(serialDescriptor, 8);
                    flag |= 0x100;
                    break;
                }
                case 9: {
                    engineRpm = input.p(serialDescriptor, 9);
                    flag |= 0x200;
                    break;
                }
                default: {
                    // Any index above 9 reaches this case.
                    throw new K3.d_2(next);
                }
            }
        }
        input.n(serialDescriptor);
        // The arguments follow the constructor's parameter list, which matches descriptor indices,
        // not the declaration order of the locals.
        return new TripStart(flag, description, obdUuid, vin, plateNo, lat, lng, place, speed, fuelTank, engineRpm);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    static {
        TripStartSerializer serializer = new TripStartSerializer();
        INSTANCE = serializer;
        O3.P_2 pluginDescriptor = new O3.P_2("com.zenvabex.tormeto.model.TripStart", serializer, 10);
        // All ten elements are required, including place, even though the nine-argument TripStart
        // constructor fills place with "".
        pluginDescriptor.l("description", false);
        pluginDescriptor.l("obd_uuid", false);
        pluginDescriptor.l("vin", false);
        pluginDescriptor.l("plate_no", false);
        pluginDescriptor.l("lat", false);
        pluginDescriptor.l("lng", false);
        pluginDescriptor.l("place", false);
        pluginDescriptor.l("speed", false);
        pluginDescriptor.l("fuel_tank", false);
        pluginDescriptor.l("engine_rpm", false);
        descriptor = pluginDescriptor;
    }
}
