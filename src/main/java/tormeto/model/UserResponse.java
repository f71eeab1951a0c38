/*
 * Holds an int code, a nested UserData and a string msg, all required, which
 * UserResponseSerializer reads. writeSelf writes them at indices 0, 1 and 2 and sends the nested
 * value through UserDataSerializer. The constructor checks a mask of seen properties and throws
 * unless all three bits are set. data is the only field with a getter; equality, hashing and
 * toString use every field.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UserResponse {
    public static final UserResponseCompanion Companion = new UserResponseCompanion();
    private final int code;
    private final UserData data;
    private final String msg;

    /**
     * Example: seenFields 6 (data and msg, no code) gives 6 & 7 = 6, so construction fails with a
     * missing-field error.
     */
    public UserResponse(int seenFields, int code, UserData data, String msg) {
        // seenFields is a bit mask of the properties read from the input; all are required
        if (7 != (seenFields & 7)) {
            // This call throws and names the absent properties from the descriptor; the throw
            // below is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, UserResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    /**
     * Writes in descriptor order 0 code, 1 data, 2 msg; the caller must open and close the
     * structure on output.
     */
    public static final void writeSelf(UserResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        output.encodeSerializableElement(serialDesc, 1, UserDataSerializer.INSTANCE, self.data);
        output.encodeStringElement(serialDesc, 2, self.msg);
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
        if (!Intrinsics.areEqual(this.data, userResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, userResponse.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: code 0 reduces this to data hash * 31 + msg hash.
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
