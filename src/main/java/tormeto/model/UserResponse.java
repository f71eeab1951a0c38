package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class UserResponse {
    public static final UserResponseCompanion Companion = new UserResponseCompanion();
    private final int code;
    private final UserData data;
    private final String msg;

    /**
     * Code, data and msg are all required: the mask must contain bits 0..2 (value 7). Extra higher
     * bits are ignored by the check.
     */
    public UserResponse(int seenFields, int code, UserData data, String msg) {
        // seenFields is a bit mask of the properties read from the input; all are required
        if (7 != (seenFields & 7)) {
            O3.N_2.d(seenFields, 7, UserResponseSerializer.INSTANCE.d());
            throw null;
        }
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    /**
     * Indices 0..2 must stay aligned with the names registered in UserResponseSerializer.
     */
    public static final void writeSelf(UserResponse self, Q3.t_2 output, SerialDescriptor serialDesc) {
        output.m(0, self.code, serialDesc);
        output.q(serialDesc, 1, UserDataSerializer.INSTANCE, self.data);
        output.u(serialDesc, 2, self.msg);
    }

    public final UserData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserResponse)) {
            return false;
        }
        UserResponse userResponse = (UserResponse) obj;
        if (this.code != userResponse.code) {
            return false;
        }
        if (!s3.g.a(this.data, userResponse.data)) {
            return false;
        }
        if (!s3.g.a(this.msg, userResponse.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals (code*31 + data.hashCode())*31 + msg.hashCode(). Both data and msg must be
        // non-null here.
        return this.msg.hashCode() + ((this.data.hashCode() + (Integer.hashCode(this.code) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int code = this.code;
        UserData userData = this.data;
        String msg = this.msg;
        StringBuilder sb = new StringBuilder("UserResponse(code=");
        sb.append(code);
        sb.append(", data=");
        sb.append(userData);
        sb.append(", msg=");
        return sb.append(msg).append(")").toString();
    }
}
