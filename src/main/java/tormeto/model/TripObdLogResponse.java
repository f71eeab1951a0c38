/*
 * Holds a response made of an integer code, a nested TripObdLogData and a message string, all
 * required. The mask constructor is the decoding entry from TripObdLogResponseSerializer and
 * throws unless bits 0 to 2 are all set. writeSelf emits code, data and msg under indices 0, 1 and
 * 2, and hands data to TripObdLogDataSerializer.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripObdLogResponse {
    public static final TripObdLogResponseCompanion Companion = new TripObdLogResponseCompanion();
    private final int code;
    private final TripObdLogData data;
    private final String msg;

    /**
     * Example: a body without msg gives seenMask 3, and 3 & 7 is 3, not 7, so
     * MissingFieldException is raised.
     */
    public TripObdLogResponse(int seenMask, int code, TripObdLogData data, String msg) {
        // all three fields are required
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, TripObdLogResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public static final void writeSelf(TripObdLogResponse instance, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, instance.code);
        // data goes through its own serializer so that it nests as a structure, and inside it the
        // empty place may be left out.
        output.encodeSerializableElement(serialDesc, 1, TripObdLogDataSerializer.INSTANCE, instance.data);
        output.encodeStringElement(serialDesc, 2, instance.msg);
    }

    public final TripObdLogData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TripObdLogResponse)) return false;
        TripObdLogResponse tripObdLogResponse = (TripObdLogResponse) obj;
        if (this.code != tripObdLogResponse.code) return false;
        if (!Intrinsics.areEqual(this.data, tripObdLogResponse.data)) return false;
        if (!Intrinsics.areEqual(this.msg, tripObdLogResponse.msg)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in serial order with multiplier 31, and data's hash is the hash of its
        // place string.
        int result = Integer.hashCode(this.code) * 31;
        return (result + this.data.hashCode()) * 31 + this.msg.hashCode();
    }

    @Override
    public final String toString() {
        int code = this.code;
        TripObdLogData tripObdLogData = this.data;
        String msg = this.msg;
        return "TripObdLogResponse(code=" + code + ", data=" + tripObdLogData + ", msg=" + msg + ")";
    }
}
