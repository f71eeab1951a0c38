/*
 * Describes the start of a trip. Description, OBD identifier, VIN, plate and place are strings,
 * and latitude, longitude, speed, fuel tank and engine RPM are doubles. There are two ways to
 * build one: the mask constructor that TripStartSerializer uses when decoding, which requires all
 * ten bits, and a direct constructor for values built in the program. writeSelf writes all ten
 * fields in index order 0 to 9, and equals, hashCode and toString follow the same order.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripStart {
    public static final TripStartCompanion Companion = new TripStartCompanion();
    private final String description;
    private final double engineRPM;
    private final double fuelTank;
    private final double lat;
    private final double lng;
    /**
     * Not final, so setPlace can fill it in after construction.
     */
    private String place;
    private String plateNo;
    private final double speed;
    private final String obdUUID;
    private String vin;

    /**
     * seenMask uses bit n for element index n, so 1023 means bits 0 to 9 are all set.
     */
    public TripStart(int seenMask, String description, String obdUUID, String vin, String plateNo, double lat, double lng, String place, double speed, double fuelTank, double engineRPM) {
        // all ten fields are required
        if (1023 != (seenMask & 1023)) {
            // Example: decoding without place leaves bit 0x40 clear, so seenMask is 959. Since 959
            // & 1023 differs from 1023, MissingFieldException is raised.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1023, TripStartSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.description = description;
        this.obdUUID = obdUUID;
        this.vin = vin;
        this.plateNo = plateNo;
        this.lat = lat;
        this.lng = lng;
        this.place = place;
        this.speed = speed;
        this.fuelTank = fuelTank;
        this.engineRPM = engineRPM;
    }

    /**
     * Built in code rather than from input. place starts as "" and can be replaced through
     * setPlace. description and vin are checked for null; obdUUID and plateNo are not.
     */
    public TripStart(String description, String obdUUID, String vin, String plateNo, double lat, double lng, double speed, double fuelTank, double engineRPM) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(vin, "vin");
        this.description = description;
        this.obdUUID = obdUUID;
        this.vin = vin;
        this.plateNo = plateNo;
        this.lat = lat;
        this.lng = lng;
        this.place = "";
        this.speed = speed;
        this.fuelTank = fuelTank;
        this.engineRPM = engineRPM;
    }

    /**
     * Each element is written with no default check because none is optional in the descriptor.
     * place is written with whatever value setPlace last gave it.
     */
    public static final void writeSelf(TripStart instance, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, instance.description);
        output.encodeStringElement(serialDesc, 1, instance.obdUUID);
        output.encodeStringElement(serialDesc, 2, instance.vin);
        output.encodeStringElement(serialDesc, 3, instance.plateNo);
        output.encodeDoubleElement(serialDesc, 4, instance.lat);
        output.encodeDoubleElement(serialDesc, 5, instance.lng);
        output.encodeStringElement(serialDesc, 6, instance.place);
        output.encodeDoubleElement(serialDesc, 7, instance.speed);
        output.encodeDoubleElement(serialDesc, 8, instance.fuelTank);
        output.encodeDoubleElement(serialDesc, 9, instance.engineRPM);
    }

    /**
     * This changes a value that equals and hashCode read, so an instance should not be altered
     * while it sits in a hash-based collection.
     */
    public final void setPlace(String place) {
        this.place = place;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TripStart)) return false;
        TripStart tripStart = (TripStart) obj;
        if (!Intrinsics.areEqual(this.description, tripStart.description)) return false;
        if (!Intrinsics.areEqual(this.obdUUID, tripStart.obdUUID)) return false;
        if (!Intrinsics.areEqual(this.vin, tripStart.vin)) return false;
        if (!Intrinsics.areEqual(this.plateNo, tripStart.plateNo)) return false;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals in step with Double.hashCode.
        if (Double.compare(this.lat, tripStart.lat) != 0) return false;
        if (Double.compare(this.lng, tripStart.lng) != 0) return false;
        if (!Intrinsics.areEqual(this.place, tripStart.place)) return false;
        if (Double.compare(this.speed, tripStart.speed) != 0) return false;
        if (Double.compare(this.fuelTank, tripStart.fuelTank) != 0) return false;
        if (Double.compare(this.engineRPM, tripStart.engineRPM) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.description.hashCode();
        result = (result = (result = result * 31 + this.obdUUID.hashCode()) * 31 + this.vin.hashCode()) * 31 + this.plateNo.hashCode();
        result = (result = result * 31 + Double.hashCode(this.lat)) * 31 + Double.hashCode(this.lng);
        result = (result = result * 31 + this.place.hashCode()) * 31 + Double.hashCode(this.speed);
        result = (result = result * 31 + Double.hashCode(this.fuelTank)) * 31 + Double.hashCode(this.engineRPM);
        return result;
    }

    @Override
    public final String toString() {
        return "TripStart(description=" + this.description + ", obdUUID=" + this.obdUUID + ", vin=" + this.vin + ", plateNo=" + this.plateNo + ", lat=" + this.lat + ", lng=" + this.lng + ", place=" + this.place + ", speed=" + this.speed + ", fuelTank=" + this.fuelTank + ", engineRPM=" + this.engineRPM + ")";
    }
}
