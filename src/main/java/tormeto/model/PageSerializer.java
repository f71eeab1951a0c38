package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Page has three int fields, all required. A missing one leaves its local at 0 with its bit clear,
 * and Page's constructor rejects that mask.
 */
public final class PageSerializer implements O3.w_2 {
    public static final PageSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PageSerializer pageSerializer = new PageSerializer();
        INSTANCE = pageSerializer;
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.Page", pageSerializer, 3);
        serialDesc.l("total", false);
        serialDesc.l("pageSize", false);
        serialDesc.l("pageNum", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        K3.a_2[] serializerArr = {O3.C_2.a, O3.C_2.a, O3.C_2.a};
        return serializerArr;
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        Page value = (Page) obj;
        s3.g.e("value", value);
        Q3.t_2 output = encoder.a(descriptor);
        Page.writeSelf(value, output, descriptor);
        output.v(descriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        int total = 0;
        int pageSize = 0;
        int pageNum = 0;
        int seenFields = 0;
        int decoding = 1;
        while (decoding != 0) {
            // -1 ends reading. Indices other than 0..2 throw with that index.
            int index = input.l(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                total = input.r(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                pageSize = input.r(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                pageNum = input.r(serialDescriptor, 2);
                // With all three fields read, the mask is 1|2|4 = 7, the value Page's constructor
                // demands.
                seenFields |= 4;
            } else {
                throw new K3.d_2(index);
            }
        }
        input.n(serialDescriptor);
        return new Page(seenFields, total, pageSize, pageNum);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
