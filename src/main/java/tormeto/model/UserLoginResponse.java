/*
 * Holds an integer code, a UserLoginData payload and a message string, and
 * UserLoginResponseSerializer writes them as elements 0, 1 and 2. Decoding passes a seen mask to
 * the constructor, which needs all three elements before it assigns any field. Only the payload
 * has a getter. Equality, hashing and toString cover all three fields.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UserLoginResponse {
    public static final UserLoginResponseCompanion Companion = new UserLoginResponseCompanion();
    private final int code;
    private final UserLoginData data;
    private final String msg;

    /**
     * seen must have bits 1, 2 and 4 set (mask 7), so code, data and msg are all required. For
     * example, seen = 5 lacks data and is rejected.
     */
    public UserLoginResponse(int seen, int code, UserLoginData data, String msg) {
        // Index 0 sets value 1, index 1 sets value 2 and index 2 sets value 4. Example: seen = 3
        // has code and data but no msg, so the check throws.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, UserLoginResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public static final void writeSelf(UserLoginResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        // UserLoginDataSerializer writes the payload as a nested structure, and that structure
        // nests the User in turn.
        output.encodeSerializableElement(serialDesc, 1, UserLoginDataSerializer.INSTANCE, self.data);
        output.encodeStringElement(serialDesc, 2, self.msg);
    }

    public final UserLoginData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UserLoginResponse) {
            UserLoginResponse userLoginResponse = (UserLoginResponse) other;
            return this.code == userLoginResponse.code && Intrinsics.areEqual(this.data, userLoginResponse.data) && Intrinsics.areEqual(this.msg, userLoginResponse.msg);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((Integer.hashCode(this.code) * 31) + this.data.hashCode()) * 31) + this.msg.hashCode();
    }

    @Override
    public final String toString() {
        return "UserLoginResponse(code=" + this.code + ", data=" + this.data + ", msg=" + this.msg + ")";
    }
}
