/*
 * Envelope of an integer code, an AppVersionData payload and a message string, all three required.
 * Decoding builds it from a field bit mask that the constructor checks. writeSelf emits the three
 * elements in descriptor order, and equals and hashCode compare all three fields.
 */
package tormeto.model;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionResponse {

    public static final AppVersionResponseCompanion Companion;
    private final int code;
    private final AppVersionData data;
    private final String msg;

    static {
        Companion = new AppVersionResponseCompanion();
    }

    // seen is the bit mask of the fields read from the input; all three are required
    public AppVersionResponse(int seen, int code, AppVersionData data, String msg) {
        // Bits 1, 2 and 4 stand for code, data and msg. Input holding only code and msg gives seen
        // = 5, and 5 & 7 != 7, so construction fails with an error naming the absent element.
        if(7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, AppVersionResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.code = code;
        this.data = data;
        this.msg = msg;
    }

    public static final void writeSelf(AppVersionResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Element indexes 0, 1 and 2 must match the order in which the serializer's descriptor
        // declares the elements.
        output.encodeIntElement(serialDesc, 0, self.code);
        output.encodeSerializableElement(serialDesc, 1, AppVersionDataSerializer.INSTANCE, self.data);
        output.encodeStringElement(serialDesc, 2, self.msg);
    }

    public final AppVersionData getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof AppVersionResponse)) {
            return false;
        }

        if(this.code != ((AppVersionResponse)other).code) {
            return false;
        }

        if(!Intrinsics.areEqual(this.data, ((AppVersionResponse)other).data)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.msg, ((AppVersionResponse)other).msg)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31. For code = 1 the inner term is 31 plus data's
        // hash, and that sum times 31 is added to msg's hash.
        return this.msg.hashCode() + (this.data.hashCode() + Integer.hashCode(this.code) * 0x1F) * 0x1F;
    }

    @Override
    public final String toString() {
        return "AppVersionResponse(code=" + this.code + ", data=" + this.data + ", msg=" + this.msg + ")";
    }
}
