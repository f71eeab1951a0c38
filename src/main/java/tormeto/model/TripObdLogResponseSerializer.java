package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripObdLogResponseSerializer implements O3.w_2 {
    public static final TripObdLogResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{O3.C_2.a, TripObdLogDataSerializer.INSTANCE, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        TripObdLogResponse tripObdLogResponse = (TripObdLogResponse) obj;
        s3.g.e("value", tripObdLogResponse);
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 output = encoder.a(serialDescriptor);
        TripObdLogResponse.writeSelf(tripObdLogResponse, output, serialDescriptor);
        output.v(serialDescriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        TripObdLogData tripObdLogData = null;
        String msg = null;
        int step = 1;
        int flag = 0;
        int code = 0;
        // Fields may arrive in any order, and each case sets its own bit (1, 2, 4). -1 ends the
        // loop and any other index throws K3.d_2.
        while (step != 0) {
            int next = input.l(serialDescriptor);
            switch (next) {
                case -1: {
                    step = 0;
                    break;
                }
                case 0: {
                    code = input.r(serialDescriptor, 0);
                    flag |= 1;
                    break;
                }
                case 1: {
                    // The current tripObdLogData is passed back in, and it stays null until index
                    // 1 has been read once.
                    tripObdLogData = (TripObdLogData) input.i(serialDescriptor, 1, TripObdLogDataSerializer.INSTANCE, tripObdLogData);
                    flag |= 2;
                    break;
                }
                case 2: {
                    msg = input.f(serialDescriptor, 2);
                    flag |= 4;
                    break;
                }
                default: {
                    throw new K3.d_2(next);
                }
            }
        }
        input.n(serialDescriptor);
        // Missing fields are not checked here. The constructor rejects any flag that lacks one of
        // the three bits.
        return new TripObdLogResponse(flag, code, tripObdLogData, msg);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }

    static {
        TripObdLogResponseSerializer serializer = new TripObdLogResponseSerializer();
        INSTANCE = serializer;
        O3.P_2 pluginDescriptor = new O3.P_2("com.zenvabex.tormeto.model.TripObdLogResponse", serializer, 3);
        pluginDescriptor.l("code", false);
        pluginDescriptor.l("data", false);
        pluginDescriptor.l("msg", false);
        descriptor = pluginDescriptor;
    }
}
