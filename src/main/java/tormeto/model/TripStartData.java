/*
 * Holds a trip identifier and a place string, both optional with defaults 0 and "". The
 * constructor applies the default to each field whose bit is clear in the mask. writeSelf leaves
 * default values out of the output unless the encoder asks for them.
 */
package tormeto.model;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class TripStartData {

    public static final TripStartDataCompanion Companion;
    private final int tripID;
    private final String place;

    static {
        Companion = new TripStartDataCompanion();
    }

    // fields missing from the input (bit not set in seen) get their defaults
    public TripStartData(int seen, int tripID, String place) {
        // Bit 1 is tripID. If it is clear, the passed value is ignored and 0 is stored; for
        // example, seen = 2 gives tripID 0 together with the given place.
        this.tripID = (seen & 1) == 0 ? 0 : tripID;
        if((seen & 2) == 0) {
            this.place = "";
            return;
        }

        this.place = place;
    }

    public static final void writeSelf(TripStartData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // A tripID of 0 equals the default and is written only when shouldEncodeElementDefault
        // returns true.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || self.tripID != 0) {
            output.encodeIntElement(serialDesc, 0, self.tripID);
        }

        // The same rule applies to place: it is written only if it differs from "" or the encoder
        // asks for defaults.
        if(output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.place, "")) {
            output.encodeStringElement(serialDesc, 1, self.place);
        }
    }

    public final String getPlace() {
        return this.place;
    }

    public final int getTripID() {
        return this.tripID;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof TripStartData)) {
            return false;
        }

        if(this.tripID != ((TripStartData)other).tripID) {
            return false;
        }

        if(!Intrinsics.areEqual(this.place, ((TripStartData)other).place)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Returns place's hash plus 31 times tripID. A tripID of 0 adds nothing, leaving just
        // place's hash.
        return this.place.hashCode() + Integer.hashCode(this.tripID) * 0x1F;
    }

    @Override
    public final String toString() {
        return "TripStartData(tripID=" + this.tripID + ", place=" + this.place + ")";
    }
}
