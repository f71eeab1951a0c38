package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class RespSerializer implements O3.w_2 {
    public static final RespSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RespSerializer respSerializer = new RespSerializer();
        INSTANCE = respSerializer;
        // There are two fields, so the count is 2 and a full mask is 1|2 = 3.
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.Resp", respSerializer, 2);
        serialDesc.l("code", false);
        serialDesc.l("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        // Entry i serializes descriptor index i: code, then msg.
        return new K3.a_2[]{O3.C_2.a, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        Resp value = (Resp) obj;
        s3.g.e("value", value);
        Q3.t_2 output = encoder.a(descriptor);
        Resp.writeSelf(value, output, descriptor);
        output.v(descriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        String msg = null;
        int seenFields = 0;
        int code = 0;
        boolean decoding = true;
        while (decoding) {
            int index = input.l(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.r(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                msg = input.f(serialDescriptor, 1);
                // Bit 1 marks msg. Without it, the constructor's check against 3 fails even if
                // code was read.
                seenFields |= 2;
            } else {
                throw new K3.d_2(index);
            }
        }
        input.n(serialDescriptor);
        return new Resp(seenFields, code, msg);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
