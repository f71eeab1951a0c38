package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for UserRegisterData: one required boolean element, enable_email.
 */
public final class UserRegisterDataSerializer implements O3.w_2 {
    public static final UserRegisterDataSerializer INSTANCE = new UserRegisterDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.UserRegisterData", INSTANCE, 1);
        serialDesc.l("enable_email", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{O3.f.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        UserRegisterData value = (UserRegisterData) obj;
        s3.g.e("value", value);
        Q3.t_2 output = encoder.a(descriptor);
        UserRegisterData.writeSelf(value, output, descriptor);
        output.v(descriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        boolean enableEmail = false;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop; only index 0 exists, any other index throws.
            int index = input.l(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                enableEmail = input.d(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                throw new K3.d_2(index);
            }
        }
        input.n(serialDescriptor);
        return new UserRegisterData(seenFields, enableEmail);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
