/*
 * Holds three required values, an int code, a nested UserRegisterData and a string msg, that
 * UserRegisterResponseSerializer reads. writeSelf writes them back at indices 0, 1 and 2 and
 * passes the nested data to UserRegisterDataSerializer. The constructor throws unless all three
 * bits of the seen mask are set, so a built instance always came from input containing every key.
 * Only data has a getter, while equality, hashing and toString use all three fields.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class UserRegisterResponse {
    public static final UserRegisterResponseCompanion Companion = new UserRegisterResponseCompanion();
    private final int code;
    private final UserRegisterData data;
    private final String msg;

    /**
     * Example: seenFields 3 (code and data, no msg) gives 3 & 7 = 3, not 7, so construction fails.
     */
    public UserRegisterResponse(int seenFields, int code, UserRegisterData data, String msg) {
        // seenFields is a bit mask of the properties read from the input; all are required
        if (7 != (seenFields & 7)) {
            // This call throws and names the missing properties from the descriptor; the throw
            // below is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, UserRegisterResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    /**
     * Index order 0 code, 1 data, 2 msg must match the descriptor in
     * UserRegisterResponseSerializer; the caller opens and closes the structure around this call.
     */
    public static final void writeSelf(UserRegisterResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        output.encodeSerializableElement(serialDesc, 1, UserRegisterDataSerializer.INSTANCE, self.data);
        output.encodeStringElement(serialDesc, 2, self.msg);
    }

    public final UserRegisterData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserRegisterResponse)) {
            return false;
        }
        UserRegisterResponse userRegisterResponse = (UserRegisterResponse) obj;
        if (this.code != userRegisterResponse.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, userRegisterResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, userRegisterResponse.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: code 1 gives (31 + data hash)*31 + msg hash, in int arithmetic that wraps on
        // overflow.
        return this.msg.hashCode() + ((this.data.hashCode() + (Integer.hashCode(this.code) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int code = this.code;
        UserRegisterData userRegisterData = this.data;
        String msg = this.msg;
        StringBuilder sb = new StringBuilder("UserRegisterResponse(code=");
        sb.append(code);
        sb.append(", data=");
        sb.append(userRegisterData);
        sb.append(", msg=");
        return sb.append(msg).append(")").toString();
    }
}
