/*
 * Holds an immutable latitude, longitude and place name, and LatLngSerializer converts it to and
 * from encoded form. Decoding goes through the constructor that checks a mask of seen elements.
 * writeSelf writes lat, lng and place as elements 0, 1 and 2. getPlace and getLabel both return
 * the same place string, and equality, hashing and toString cover all three fields.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LatLng {
    public static final LatLngCompanion Companion = new LatLngCompanion();
    private final double lat;
    private final double lng;
    private final String place;

    /**
     * seen must contain mask 7, so lat, lng and place are all required. For example, seen = 3
     * lacks place and is rejected.
     */
    public LatLng(int seen, double lat, double lng, String place) {
        // Example: seen = 5 has lat and place but not lng, so 5 & 7 gives 5, which is not 7, and
        // the missing-field exception is thrown.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, LatLngSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lat = lat;
        this.lng = lng;
        this.place = place;
    }

    public static final void writeSelf(LatLng self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeDoubleElement(serialDesc, 0, self.lat);
        output.encodeDoubleElement(serialDesc, 1, self.lng);
        output.encodeStringElement(serialDesc, 2, self.place);
    }

    public final String getPlace() {
        return this.place;
    }

    /** The place name, as the trip list shows it. */
    public final String getLabel() {
        return this.place;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof LatLng) {
            LatLng latLng = (LatLng) other;
            // Double.compare treats NaN as equal to itself and treats 0.0 as different from -0.0.
            return Double.compare(this.lat, latLng.lat) == 0 && Double.compare(this.lng, latLng.lng) == 0 && Intrinsics.areEqual(this.place, latLng.place);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines lat, lng and place in that order with a factor of 31, which keeps it consistent
        // with equals.
        return (((Double.hashCode(this.lat) * 31) + Double.hashCode(this.lng)) * 31) + this.place.hashCode();
    }

    @Override
    public final String toString() {
        return "LatLng(lat=" + this.lat + ", lng=" + this.lng + ", place=" + this.place + ")";
    }
}
