/*
 * Envelope of a required integer code, a TripStartData payload and a message string. Its
 * serializer decodes fields into a presence mask that this constructor checks. writeSelf writes
 * the three elements in descriptor order, and equals, hashCode and toString use all of them.
 */
package tormeto.model;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripStartResponse {

    public static final TripStartResponseCompanion Companion;
    private final int code;
    private final TripStartData data;
    private final String msg;

    static {
        Companion = new TripStartResponseCompanion();
    }

    // seen is the bit mask of the fields read from the input; all three are required
    public TripStartResponse(int seen, int code, TripStartData data, String msg) {
        // Bits 1, 2 and 4 stand for code, data and msg. Input holding only data gives seen = 2,
        // which fails the check and throws an error naming the absent elements.
        if(7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, TripStartResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public static final void writeSelf(TripStartResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        // Encodes the payload as a nested element at index 1 with TripStartDataSerializer.
        output.encodeSerializableElement(serialDesc, 1, TripStartDataSerializer.INSTANCE, self.data);
        output.encodeStringElement(serialDesc, 2, self.msg);
    }

    public final TripStartData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof TripStartResponse)) {
            return false;
        }

        if(this.code != ((TripStartResponse)other).code) {
            return false;
        }

        if(!Intrinsics.areEqual(this.data, ((TripStartResponse)other).data)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.msg, ((TripStartResponse)other).msg)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier scheme as the other responses: (31 * code + data hash) * 31
        // + msg hash.
        return this.msg.hashCode() + (this.data.hashCode() + Integer.hashCode(this.code) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "TripStartResponse(code=" + this.code + ", data=" + this.data + ", msg=" + this.msg + ")";
    }
}
