package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripStartDataSerializer implements O3.w_2 {
    public static final TripStartDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final K3.a_2[] a() {
        // Index 0 tripID is an int and index 1 place is a String, matching the descriptor.
        return new K3.a_2[]{O3.C_2.a, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        TripStartData tripStartData = (TripStartData) obj;
        s3.g.e("value", tripStartData);
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 output = encoder.a(serialDescriptor);
        TripStartData.writeSelf(tripStartData, output.composite, serialDescriptor);
        output.v(serialDescriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        String place = null;
        int step = 1;
        int flag = 0;
        int tripId = 0;
        // Reads in any order until -1; indices above 1 throw K3.d_2. flag bit 0 marks tripID and
        // bit 1 marks place; for example, flag 2 means only place arrived.
        while (step != 0) {
            int next = input.l(serialDescriptor);
            switch (next) {
                case -1: {
                    step = 0;
                    break;
                }
                case 0: {
                    tripId = input.r(serialDescriptor, 0);
                    flag |= 1;
                    break;
                }
                case 1: {
                    place = input.f(serialDescriptor, 1);
                    flag |= 2;
                    break;
                }
                default: {
                    throw new K3.d_2(next);
                }
            }
        }
        input.n(serialDescriptor);
        return new TripStartData(flag, tripId, place);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    static {
        TripStartDataSerializer serializer = new TripStartDataSerializer();
        INSTANCE = serializer;
        O3.P_2 pluginDescriptor = new O3.P_2("com.zenvabex.tormeto.model.TripStartData", serializer, 2);
        // Both elements are optional, so flag may be 0 to 3. tripID stays 0 and place stays null
        // when absent, before the constructor sees them.
        pluginDescriptor.l("tripID", true);
        pluginDescriptor.l("place", true);
        descriptor = pluginDescriptor;
    }
}
