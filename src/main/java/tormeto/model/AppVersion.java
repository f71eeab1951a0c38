/*
 * Holds one app release record as an immutable value: update time, platform, version name and
 * code, size, description and a force-upgrade flag. The mask constructor is the decoding entry.
 * AppVersionSerializer fills it with the values and a bit mask of which elements arrived, and it
 * rejects any mask that lacks one of the seven bits. writeSelf is the encoding side and emits the
 * fields under indices 0 to 6, the same indices the serializer's descriptor names. equals,
 * hashCode and toString follow that same order.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AppVersion {
    /**
     * Gives access to AppVersionSerializer through serializer() and holds no state of its own.
     */
    public static final AppVersionCompanion Companion = new AppVersionCompanion();
    private final String description;
    private final boolean forceUpgrade;
    private final int size;
    private final String updatedAt;
    private final String platform;
    private final String versionName;
    private final long versionCode;

    /**
     * seenMask uses bit n for element index n, so bit 0 is updatedAt and bit 6 (0x40) is
     * forceUpgrade.
     */
    public AppVersion(int seenMask, String updatedAt, String platform, String versionName, long versionCode, int size, String description, boolean forceUpgrade) {
        // all seven fields are required
        if (127 != (seenMask & 127)) {
            // Example: a response without size gives seenMask 111 (127 minus 0x10), and 111 & 127
            // is 111, not 127. The library then raises MissingFieldException for the absent
            // element named in the descriptor.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 127, AppVersionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.updatedAt = updatedAt;
        this.platform = platform;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.size = size;
        this.description = description;
        this.forceUpgrade = forceUpgrade;
    }

    /**
     * AppVersionSerializer.serialize calls this between beginStructure and endStructure. Each
     * element is written without a default check because none of the seven is optional in the
     * descriptor. These indices must stay in step with the addElement order and the deserialize
     * switch in AppVersionSerializer.
     */
    public static final void writeSelf(AppVersion instance, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, instance.updatedAt);
        output.encodeStringElement(serialDesc, 1, instance.platform);
        output.encodeStringElement(serialDesc, 2, instance.versionName);
        output.encodeLongElement(serialDesc, 3, instance.versionCode);
        output.encodeIntElement(serialDesc, 4, instance.size);
        output.encodeStringElement(serialDesc, 5, instance.description);
        output.encodeBooleanElement(serialDesc, 6, instance.forceUpgrade);
    }

    public final long getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AppVersion)) return false;
        AppVersion appVersion = (AppVersion) obj;
        // areEqual allows for null on either side and compares the strings by content.
        if (!Intrinsics.areEqual(this.updatedAt, appVersion.updatedAt)) return false;
        if (!Intrinsics.areEqual(this.platform, appVersion.platform)) return false;
        if (!Intrinsics.areEqual(this.versionName, appVersion.versionName)) return false;
        if (this.versionCode != appVersion.versionCode) return false;
        if (this.size != appVersion.size) return false;
        if (!Intrinsics.areEqual(this.description, appVersion.description)) return false;
        if (this.forceUpgrade != appVersion.forceUpgrade) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.updatedAt.hashCode();
        // Each field is folded in serial order with multiplier 31. Long.hashCode turns the 64-bit
        // versionCode into an int by XORing its high and low halves.
        result = (result = (result = result * 31 + this.platform.hashCode()) * 31 + this.versionName.hashCode()) * 31 + Long.hashCode(this.versionCode);
        result = (result = (result = result * 31 + Integer.hashCode(this.size)) * 31 + this.description.hashCode()) * 31 + Boolean.hashCode(this.forceUpgrade);
        return result;
    }

    @Override
    public final String toString() {
        return "AppVersion(updatedAt=" + this.updatedAt + ", platform=" + this.platform + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", size=" + this.size + ", description=" + this.description + ", forceUpgrade=" + this.forceUpgrade + ")";
    }
}
