package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripObdLogData {
    public static final TripObdLogDataCompanion Companion = new TripObdLogDataCompanion();
    private final String place;

    // bit 0 of seenMask is set when "place" was present in the input
    public TripObdLogData(String place, int seenMask) {
        // Without bit 0, the place argument is ignored and "" is kept; for example, seenMask 0
        // gives place "".
        this.place = (seenMask & 1) == 0 ? "" : place;
    }

    public static final void writeSelf(TripObdLogData instance, Q3.t_2 output, SerialDescriptor serialDesc) {
        // place is skipped when it equals the default "" unless output.w(serialDesc, 0) returns true,
        // so decoding the output still yields "".
        if (output.w(serialDesc, 0) || !s3.g.a(instance.place, "")) {
            output.u(serialDesc, 0, instance.place);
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
        if (!s3.g.a(this.place, tripObdLogData.place)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.place.hashCode();
    }

    @Override
    public final String toString() {
        String place = this.place;
        return "TripObdLogData(place=" + place + ")";
    }
}
