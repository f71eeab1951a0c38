package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for UserLoginData: token string at index 0 and nested User at index 1, both required.
 */
public final class UserLoginDataSerializer implements O3.w_2 {
    public static final UserLoginDataSerializer INSTANCE = new UserLoginDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.UserLoginData", INSTANCE, 2);
        serialDesc.l("token", false);
        serialDesc.l("user", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{O3.a0_2.a, UserSerializer.INSTANCE};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        UserLoginData value = (UserLoginData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 beginStructure = encoder.a(serialDescriptor);
        UserLoginData.write(value, beginStructure, serialDescriptor);
        beginStructure.v(serialDescriptor);
    }

    /**
     * -1 ends the loop. Index 0 sets bit 1 and index 1 sets bit 2, and any other index throws.
     * UserLoginData then requires mask 3, so token and user must both appear.
     */
    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 beginStructure = decoder.a(serialDescriptor);
        String token = null;
        boolean decodeElementIndex = true;
        int seen = 0;
        User user = null;
        while (decodeElementIndex) {
            int index = beginStructure.l(serialDescriptor);
            if (index == -1) {
                decodeElementIndex = false;
            } else if (index == 0) {
                token = beginStructure.f(serialDescriptor, 0);
                seen |= 1;
            } else if (index != 1) {
                throw new K3.d_2(index);
            } else {
                // The previously decoded user is passed in, which is null the first time this
                // element appears.
                user = (User) beginStructure.i(serialDescriptor, 1, UserSerializer.INSTANCE, user);
                seen |= 2;
            }
        }
        beginStructure.n(serialDescriptor);
        return new UserLoginData(seen, token, user);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
