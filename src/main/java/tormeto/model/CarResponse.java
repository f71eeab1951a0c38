/*
 * Envelope holding a required integer code, a CarData payload and a message. The serializer builds
 * it from a mask of decoded fields that the constructor validates. writeSelf writes all three
 * elements in index order, and equality and hashing cover every field.
 */
package tormeto.model;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CarResponse {

    public static final CarResponseCompanion Companion;
    private final int code;
    private final CarData data;
    private final String msg;

    static {
        Companion = new CarResponseCompanion();
    }

    // seen is the bit mask of the fields read from the input; all three are required
    public CarResponse(int seen, int code, CarData data, String msg) {
        // Bit values 1, 2 and 4 mark code, data and msg. For example, seen = 3 (no msg) fails the
        // check, and an error naming the absent element is thrown.
        if(7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, CarResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public static final void writeSelf(CarResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        // The payload always goes through CarDataSerializer, the same serializer used when
        // decoding element 1.
        output.encodeSerializableElement(serialDesc, 1, CarDataSerializer.INSTANCE, self.data);
        output.encodeStringElement(serialDesc, 2, self.msg);
    }

    public final CarData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof CarResponse)) {
            return false;
        }

        if(this.code != ((CarResponse)other).code) {
            return false;
        }

        if(!Intrinsics.areEqual(this.data, ((CarResponse)other).data)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.msg, ((CarResponse)other).msg)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields on a base of 31. With code = 0 the result is msg's hash plus 31
        // times data's hash.
        return this.msg.hashCode() + (this.data.hashCode() + Integer.hashCode(this.code) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "CarResponse(code=" + this.code + ", data=" + this.data + ", msg=" + this.msg + ")";
    }
}
