package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripObdLogDataSerializer implements O3.w_2 {
    public static final TripObdLogDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        TripObdLogData tripObdLogData = (TripObdLogData) obj;
        s3.g.e("value", tripObdLogData);
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 output = encoder.a(serialDescriptor);
        TripObdLogData.writeSelf(tripObdLogData, output, serialDescriptor);
        output.v(serialDescriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        String place = null;
        int step = 1;
        int flag = 0;
        while (step != 0) {
            // The loop reads until input.l returns -1. Any index other than 0 throws K3.d_2, and
            // flag bit 0 records that place was read.
            int next = input.l(serialDescriptor);
            switch (next) {
                case -1: {
                    step = 0;
                    break;
                }
                case 0: {
                    place = input.f(serialDescriptor, 0);
                    flag |= 1;
                    break;
                }
                default: {
                    throw new K3.d_2(next);
                }
            }
        }
        input.n(serialDescriptor);
        return new TripObdLogData(place, flag);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    static {
        TripObdLogDataSerializer serializer = new TripObdLogDataSerializer();
        INSTANCE = serializer;
        O3.P_2 pluginDescriptor = new O3.P_2("com.zenvabex.tormeto.model.TripObdLogData", serializer, 1);
        // true marks place as optional, so a missing place decodes to "" through the
        // TripObdLogData constructor.
        pluginDescriptor.l("place", true);
        descriptor = pluginDescriptor;
    }
}
