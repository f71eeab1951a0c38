package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for the response envelope: int code (0), UserLoginData data (1) and string msg (2),
 * all required.
 */
public final class UserLoginResponseSerializer implements O3.w_2 {
    public static final UserLoginResponseSerializer INSTANCE = new UserLoginResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.UserLoginResponse", INSTANCE, 3);
        serialDesc.l("code", false);
        serialDesc.l("data", false);
        serialDesc.l("msg", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        // Entries are listed by element index, and data uses the nested UserLoginData serializer.
        return new K3.a_2[]{O3.C_2.a, UserLoginDataSerializer.INSTANCE, O3.a0_2.a};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        UserLoginResponse value = (UserLoginResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 beginStructure = encoder.a(serialDescriptor);
        UserLoginResponse.write(value, beginStructure, serialDescriptor);
        beginStructure.v(serialDescriptor);
    }

    /**
     * Elements may arrive in any order, and bits 1, 2 and 4 record code, data and msg. -1 ends the
     * loop and any other index throws. UserLoginResponse then requires mask 7, so a response
     * without a data element fails to decode whatever its code.
     */
    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 beginStructure = decoder.a(serialDescriptor);
        UserLoginData data = null;
        boolean decodeElementIndex = true;
        int seen = 0;
        int code = 0;
        String msg = null;
        while (decodeElementIndex) {
            int index = beginStructure.l(serialDescriptor);
            if (index == -1) {
                decodeElementIndex = false;
            } else if (index == 0) {
                code = beginStructure.r(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                data = (UserLoginData) beginStructure.i(serialDescriptor, 1, UserLoginDataSerializer.INSTANCE, data);
                seen |= 2;
            } else if (index != 2) {
                throw new K3.d_2(index);
            } else {
                msg = beginStructure.f(serialDescriptor, 2);
                seen |= 4;
            }
        }
        beginStructure.n(serialDescriptor);
        return new UserLoginResponse(seen, code, data, msg);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
