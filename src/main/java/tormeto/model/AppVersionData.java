/*
 * Immutable holder of one required AppVersion value. The data serializer builds it from a bit mask
 * of the fields it decoded, writeSelf writes the value back out, and equality, hashing and
 * toString all rest on that single field.
 */
package tormeto.model;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersionData {

    public static final AppVersionDataCompanion Companion = new AppVersionDataCompanion();
    private final AppVersion version;

    // seen is the bit mask of the fields read from the input; version is required
    public AppVersionData(int seen, AppVersion version) {
        // Bit 0 stands for version. With seen = 0 the check fails and throwMissingFieldException
        // raises an error naming the element from the serializer's descriptor, so no object is
        // built.
        if(1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, AppVersionDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.version = version;
    }

    public static final void writeSelf(AppVersionData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes version as element 0 every time, because the field has no default value that
        // could be skipped.
        output.encodeSerializableElement(serialDesc, 0, AppVersionSerializer.INSTANCE, self.version);
    }

    public final AppVersion getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof AppVersionData)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.version, ((AppVersionData)other).version)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "AppVersionData(version=" + this.version + ")";
    }
}
