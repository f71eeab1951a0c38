/*
 * Holds an immutable set of three values, an int code, a LocationData and a string msg, read from
 * and written to kotlinx.serialization formats. The constructor takes a bit mask of which
 * properties were read and refuses to build the object unless bits 0, 1 and 2 are all set.
 * writeSelf emits the values at element indices 0, 1 and 2, which must line up with the descriptor
 * held by LocationResponseSerializer. Equality and hashing use all three fields.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LocationResponse {
    public static final LocationResponseCompanion Companion = new LocationResponseCompanion();
    private final int code;
    private final LocationData data;
    private final String msg;

    /**
     * Example: input that had code and msg but no data gives seenFields 5 (binary 101), and 5 & 7
     * is 5, not 7, so no object is built.
     */
    public LocationResponse(int seenFields, int code, LocationData data, String msg) {
        // seenFields is a bit mask of the properties read from the input; all are required
        if (7 != (seenFields & 7)) {
            // Passes the seen and required masks plus the descriptor so the error can name the
            // absent properties; this call throws, so the throw below is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, LocationResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    /**
     * Writes code, data and msg at indices 0 to 2 and hands data to LocationDataSerializer; the
     * caller must open the structure on output before this call and close it afterwards.
     */
    public static final void writeSelf(LocationResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        output.encodeSerializableElement(serialDesc, 1, LocationDataSerializer.INSTANCE, self.data);
        output.encodeStringElement(serialDesc, 2, self.msg);
    }

    public final LocationData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationResponse)) {
            return false;
        }
        LocationResponse locationResponse = (LocationResponse) obj;
        if (this.code != locationResponse.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, locationResponse.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.msg, locationResponse.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 in wrapping int arithmetic: with code 2 the result is (2*31 +
        // data hash)*31 + msg hash.
        return this.msg.hashCode() + ((this.data.hashCode() + (Integer.hashCode(this.code) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int code = this.code;
        LocationData locationData = this.data;
        String msg = this.msg;
        StringBuilder sb = new StringBuilder("LocationResponse(code=");
        sb.append(code);
        sb.append(", data=");
        sb.append(locationData);
        sb.append(", msg=");
        return sb.append(msg).append(")").toString();
    }
}
