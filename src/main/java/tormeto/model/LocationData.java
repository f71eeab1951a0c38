/*
 * Immutable value for the data part of the place answer. The deserializer passes a mask of the
 * fields it read, and the constructor refuses to build unless both arrived; writeSelf writes the
 * two fields back as elements 0 and 1, the same bit positions the mask uses.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The place lookup payload: the distance in meters and the place name, both required.
 */
public final class LocationData {
    public static final LocationDataCompanion Companion = new LocationDataCompanion();
    private final double distanceMeter;
    private final String place;

    /**
     * seen must have bits 0 and 1 set (mask 3): distance_meter and place are both required.
     */
    public LocationData(int seen, double distanceMeter, String place) {
        // Example: seen 1 (only distance_meter read) gives 1 & 3 = 1, not 3, so it throws with
        // place reported missing; bits above 1 are ignored.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LocationDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.distanceMeter = distanceMeter;
        this.place = place;
    }

    public static final void writeSelf(LocationData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeDoubleElement(serialDesc, 0, self.distanceMeter);
        output.encodeStringElement(serialDesc, 1, self.place);
    }

    public final double getDistanceMeter() {
        return this.distanceMeter;
    }

    public final String getPlace() {
        return this.place;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LocationData) {
            LocationData locationData = (LocationData) other;
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return Double.compare(this.distanceMeter, locationData.distanceMeter) == 0 && Intrinsics.areEqual(this.place, locationData.place);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields equals compares, so equal values hash alike.
        return (Double.hashCode(this.distanceMeter) * 31) + this.place.hashCode();
    }

    @Override
    public final String toString() {
        return "LocationData(distanceMeter=" + this.distanceMeter + ", place=" + this.place + ")";
    }
}
