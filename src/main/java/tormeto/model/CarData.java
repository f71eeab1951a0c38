/*
 * Holds one optional plate number string whose default is the empty string. The serializer builds
 * it from a bit mask, and writeSelf leaves the default out of the output unless the encoder asks
 * for defaults.
 */
package tormeto.model;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class CarData {

    public static final CarDataCompanion Companion;
    private final String plateNo;

    static {
        Companion = new CarDataCompanion();
    }

    // plateNo defaults to "" when its bit is not set in seen
    public CarData(String plateNo, int seen) {
        // When the plate_no element never arrived, bit 0 is clear. The passed plateNo, still null,
        // is then ignored in favour of "".
        if((seen & 1) == 0) {
            this.plateNo = "";
            return;
        }

        this.plateNo = plateNo;
    }

    public static final void writeSelf(CarData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // An empty plate number is skipped unless the encoder is configured to write default
        // values.
        if(output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.plateNo, "")) {
            output.encodeStringElement(serialDesc, 0, self.plateNo);
        }
    }

    public final String getPlateNo() {
        return this.plateNo;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof CarData)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.plateNo, ((CarData)other).plateNo)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.plateNo.hashCode();
    }

    @Override
    public final String toString() {
        return "CarData(plateNo=" + this.plateNo + ")";
    }
}
