package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for LocationResponse: code (0), data (1) with LocationDataSerializer and msg (2), all
 * required.
 */
public final class LocationResponseSerializer implements O3.w_2 {
    public static final LocationResponseSerializer INSTANCE = new LocationResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.LocationResponse", INSTANCE, 3);
        serialDesc.l("code", false);
        serialDesc.l("data", false);
        serialDesc.l("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{O3.C_2.a, LocationDataSerializer.INSTANCE, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        LocationResponse value = (LocationResponse) obj;
        s3.g.e("value", value);
        Q3.t_2 output = encoder.a(descriptor);
        LocationResponse.writeSelf(value, output, descriptor);
        output.v(descriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        LocationData data = null;
        int seenFields = 0;
        int code = 0;
        String msg = null;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; index i sets bit 1 << i, and any index outside 0..2 throws.
            int index = input.l(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.r(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                data = (LocationData) input.i(serialDescriptor, 1, LocationDataSerializer.INSTANCE, data);
                seenFields |= 2;
            } else if (index == 2) {
                msg = input.f(serialDescriptor, 2);
                seenFields |= 4;
            } else {
                throw new K3.d_2(index);
            }
        }
        input.n(serialDescriptor);
        return new LocationResponse(seenFields, code, data, msg);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
