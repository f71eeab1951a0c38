package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * This has the same three-field shape as UserRegisterResponseSerializer; only the type of data
 * differs.
 */
public final class UserResponseSerializer implements O3.w_2 {
    public static final UserResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserResponseSerializer userResponseSerializer = new UserResponseSerializer();
        INSTANCE = userResponseSerializer;
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.UserResponse", userResponseSerializer, 3);
        serialDesc.l("code", false);
        serialDesc.l("data", false);
        serialDesc.l("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        // The order must follow the descriptor indices: code, data, msg.
        return new K3.a_2[]{O3.C_2.a, UserDataSerializer.INSTANCE, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        UserResponse value = (UserResponse) obj;
        s3.g.e("value", value);
        Q3.t_2 output = encoder.a(descriptor);
        UserResponse.writeSelf(value, output, descriptor);
        output.v(descriptor);
    }

    @Override
    public final Object c(N3.b_2 decoder) {
        int updatedFields;
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 input = decoder.a(serialDescriptor);
        UserData userData = null;
        int seenFields = 0;
        int code = 0;
        String msg = null;
        boolean decoding = true;
        while (decoding) {
            int index = input.l(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                code = input.r(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                // A second data key overwrites userData. Bit 1 is already set, so the mask does
                // not change.
                userData = (UserData) input.i(serialDescriptor, 1, UserDataSerializer.INSTANCE, userData);
                updatedFields = seenFields | 2;
                seenFields = updatedFields;
            } else if (index == 2) {
                msg = input.f(serialDescriptor, 2);
                updatedFields = seenFields | 4;
                seenFields = updatedFields;
            } else {
                // Any index besides -1 and 0..2 ends decoding with an exception carrying that
                // index.
                throw new K3.d_2(index);
            }
        }
        input.n(serialDescriptor);
        // A local still at 0 or null means its key was absent. The constructor's mask check
        // decides what is accepted, not these values.
        return new UserResponse(seenFields, code, userData, msg);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
