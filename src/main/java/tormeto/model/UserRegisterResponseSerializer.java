package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UserRegisterResponseSerializer implements O3.w_2 {
    public static final UserRegisterResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserRegisterResponseSerializer userRegisterResponseSerializer = new UserRegisterResponseSerializer();
        INSTANCE = userRegisterResponseSerializer;
        // The serial name is a fixed string, independent of this class's package, so moving the
        // class leaves it unchanged. The count 3 must equal the number of names registered below.
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.UserRegisterResponse", userRegisterResponseSerializer, 3);
        serialDesc.l("code", false);
        serialDesc.l("data", false);
        serialDesc.l("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        // One entry per descriptor index, in the same order: code, data, msg.
        return new K3.a_2[]{O3.C_2.a, UserRegisterDataSerializer.INSTANCE, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        UserRegisterResponse value = (UserRegisterResponse) obj;
        s3.g.e("value", value);
        Q3.t_2 output = encoder.a(descriptor);
        UserRegisterResponse.writeSelf(value, output, descriptor);
        output.v(descriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        int updatedFields;
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        UserRegisterData userRegisterData = null;
        int seenFields = 0;
        int code = 0;
        String msg = null;
        boolean decoding = true;
        while (decoding) {
            // -1 ends the loop. Any index outside 0..2 throws with that index.
            int index = input.l(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.r(serialDescriptor, 0);
                // Index i sets bit 1<<i, and the constructor rejects the object unless all three
                // bits are set. A repeated key overwrites the earlier value and leaves the mask
                // unchanged.
                seenFields |= 1;
            } else if (index == 1) {
                userRegisterData = (UserRegisterData) input.i(serialDescriptor, 1, UserRegisterDataSerializer.INSTANCE, userRegisterData);
                updatedFields = seenFields | 2;
                seenFields = updatedFields;
            } else if (index == 2) {
                msg = input.f(serialDescriptor, 2);
                updatedFields = seenFields | 4;
                seenFields = updatedFields;
            } else {
                throw new K3.d_2(index);
            }
        }
        // Called once after the loop and before construction, with the same descriptor used to
        // open the input.
        input.n(serialDescriptor);
        return new UserRegisterResponse(seenFields, code, userRegisterData, msg);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
