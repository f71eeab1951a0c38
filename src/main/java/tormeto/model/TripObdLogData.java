package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class TripObdLogData {
    public static final TripObdLogDataCompanion Companion = new TripObdLogDataCompanion();
    private final String place;

    // bit 0 of seenMask is set when "place" was present in the input
    public TripObdLogData(String place, int seenMask) {
        // Without bit 0, the place argument is ignored and "" is kept; for example, seenMask 0
        // gives place "".
        this.place = (seenMask & 1) == 0 ? "" : place;
    }

    public static final void writeSelf(TripObdLogData instance, CompositeEncoder output, SerialDescriptor serialDesc) {
        // place is skipped when it equals the default "" unless output.shouldEncodeElementDefault(serialDesc, 0) returns true,
        // so decoding the output still yields "".
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(instance.place, "")) {
            output.encodeStringElement(serialDesc, 0, instance.place);
        }
    }

    public final String getPlace() {
        return this.place;
    }

    /** The server's answer to a log point, its place: what ObdService keeps as the result. */
    public final String getResult() {
        return this.place;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TripObdLogData)) return false;
        TripObdLogData tripObdLogData = (TripObdLogData) obj;
        if (!Intrinsics.areEqual(this.place, tripObdLogData.place)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.place.hashCode();
    }

    @Override
    public final String toString() {
        return "TripObdLogData(place=" + this.place + ")";
    }
}
