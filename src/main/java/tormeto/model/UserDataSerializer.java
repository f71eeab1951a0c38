package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Handles a single required "user" element, encoded with UserSerializer.
 */
public final class UserDataSerializer implements O3.w_2 {
    public static final UserDataSerializer INSTANCE = new UserDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        O3.P_2 serialDesc = new O3.P_2("com.zenvabex.tormeto.model.UserData", INSTANCE, 1);
        serialDesc.l("user", false);
        descriptor = serialDesc;
    }

    @Override
    public final K3.a_2[] a() {
        return new K3.a_2[]{UserSerializer.INSTANCE};
    }

    @Override
    public final void b(Q3.t_2 encoder, Object obj) {
        UserData value = (UserData) obj;
        SerialDescriptor serialDescriptor = descriptor;
        Q3.t_2 beginStructure = encoder.a(serialDescriptor);
        UserData.write(value, beginStructure, serialDescriptor);
        beginStructure.v(serialDescriptor);
    }

    /**
     * Loops until index -1, and any index other than 0 throws. A repeated "user" element receives
     * the previously decoded value, or null the first time. UserData then rejects a mask without
     * bit 0.
     */
    @Override
    public final Object c(N3.b_2 decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        N3.a_2 beginStructure = decoder.a(serialDescriptor);
        User user = null;
        boolean decodeElementIndex = true;
        int seen = 0;
        while (decodeElementIndex) {
            int index = beginStructure.l(serialDescriptor);
            if (index == -1) {
                decodeElementIndex = false;
            } else if (index != 0) {
                throw new K3.d_2(index);
            } else {
                user = (User) beginStructure.i(serialDescriptor, 0, UserSerializer.INSTANCE, user);
                seen |= 1;
            }
        }
        beginStructure.n(serialDescriptor);
        return new UserData(seen, user);
    }

    @Override
    public final SerialDescriptor d() {
        return descriptor;
    }
}
