/*
 * Holds a required int code and string msg, which RespSerializer reads and writeSelf writes back
 * at element indices 0 and 1. The constructor refuses the values unless both bits of the seen mask
 * are set. Equality, hashing and toString cover both fields, and both have getters.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Resp {
    public static final RespCompanion Companion = new RespCompanion();
    private final int code;
    private final String msg;

    /**
     * Example: seenFields 1 (only code read) gives 1 & 3 = 1, not 3, so a missing-field error is
     * raised.
     */
    public Resp(int seenFields, int code, String msg) {
        // seenFields is a bit mask of the properties read from the input; all are required
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RespSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.msg = msg;
    }

    /**
     * The caller must open the structure on output before this call and close it after.
     */
    public static final void writeSelf(Resp self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        output.encodeStringElement(serialDesc, 1, self.msg);
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resp)) {
            return false;
        }
        Resp resp = (Resp) obj;
        if (this.code != resp.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, resp.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: code 3 adds 3*31 = 93 to msg's string hash.
        return this.msg.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    @Override
    public final String toString() {
        return "Resp(code=" + this.code + ", msg=" + this.msg + ")";
    }
}
