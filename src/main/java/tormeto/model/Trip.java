/*
 * Holds one trip record as an immutable value: identity and ownership numbers, start and end
 * times, a status, text fields, vehicle identifiers, start and end positions, fuel readings, a
 * distance and a cost. writeSelf encodes all seventeen properties as indexed elements 0 to 16 into
 * a CompositeEncoder. The seen-mask constructor rebuilds an instance from decoded values, but
 * first checks that every index was present. equals, hashCode and toString each cover all
 * seventeen fields in that same order. Only endTime is handled as nullable; the other reference
 * fields are treated as non-null.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class Trip {
    public static final TripCompanion Companion = new TripCompanion();
    private final double distanceMeter;
    private final String endTime;
    private final LatLng endAddr;
    private final double endFuel;
    private final String plateNo;
    private final LatLng startAddr;
    private final int status;
    private final Cost totalCost;

    private final double startFuel;
    private final String startTime;
    private final String createdAt;
    private final String obdUUID;
    private final String description;
    private final int userId;
    private final int tenantId;
    private final String vin;
    private final int id;

    /**
     * Writes every property as one element of the structure described by serialDesc, so it must
     * run between beginStructure and endStructure on that descriptor. The index passed with each
     * value is its element position. This order must therefore match the descriptor's element
     * order and the parameter order of the deserializing constructor. Nested values go through
     * their own serializers.
     */
    public static final void writeSelf(Trip self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.createdAt);
        output.encodeIntElement(serialDesc, 2, self.userId);
        output.encodeIntElement(serialDesc, 3, self.tenantId);
        output.encodeStringElement(serialDesc, 4, self.getStartTime());
        // endTime is the only element written as nullable, so a trip without an end time is
        // encoded as a null string instead of being rejected.
        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.endTime);
        output.encodeIntElement(serialDesc, 6, self.status);
        output.encodeStringElement(serialDesc, 7, self.description);
        output.encodeStringElement(serialDesc, 8, self.obdUUID);
        output.encodeStringElement(serialDesc, 9, self.vin);
        output.encodeStringElement(serialDesc, 10, self.getPlateNo());
        // Each address is encoded as a nested element through LatLngSerializer, and totalCost
        // likewise goes through CostSerializer.
        output.encodeSerializableElement(serialDesc, 11, LatLngSerializer.INSTANCE, self.getStartAddr());
        output.encodeSerializableElement(serialDesc, 12, LatLngSerializer.INSTANCE, self.getEndAddr());
        output.encodeDoubleElement(serialDesc, 13, self.startFuel);
        output.encodeDoubleElement(serialDesc, 14, self.getEndFuel());
        output.encodeDoubleElement(serialDesc, 15, self.getDistanceMeter());
        output.encodeSerializableElement(serialDesc, 16, CostSerializer.INSTANCE, self.getTotalCost());
    }

    public final double getDistanceMeter() {
        return this.distanceMeter;
    }

    public final LatLng getEndAddr() {
        return this.endAddr;
    }

    public final double getEndFuel() {
        return this.endFuel;
    }

    public final String getPlateNo() {
        return this.plateNo;
    }

    public final LatLng getStartAddr() {
        return this.startAddr;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final Cost getTotalCost() {
        return this.totalCost;
    }

    // Called by the generated serializer; seen marks which fields were decoded.
    public Trip(int seen, int id, String createdAt, int userId, int tenantId, String startTime, String endTime, int status, String description, String obdUUID, String vin, String plateNo, LatLng startAddr, LatLng endAddr, double startFuel, double endFuel, double distanceMeter, Cost totalCost) {
        // 0x1FFFF is seventeen one-bits, one for each index 0 to 16. If any bit is missing from
        // seen, the handler is called before any field is assigned.
        if(0x1FFFF != (seen & 0x1FFFF)) {
            // The handler gets both seen and the required mask together with the descriptor, so
            // the error can name the absent elements. For example, seen = 0x1FFFE means index 0,
            // id, was never decoded.
            PluginExceptionsKt.throwMissingFieldException(seen, 0x1FFFF, TripSerializer.INSTANCE.getDescriptor());
        }

        // Values are stored as given, with no null checks. endTime may be null, while hashCode and
        // writeSelf dereference or encode the other reference fields as non-null.
        this.id = id;
        this.createdAt = createdAt;
        this.userId = userId;
        this.tenantId = tenantId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.description = description;
        this.obdUUID = obdUUID;
        this.vin = vin;
        this.plateNo = plateNo;
        this.startAddr = startAddr;
        this.endAddr = endAddr;
        this.startFuel = startFuel;
        this.endFuel = endFuel;
        this.distanceMeter = distanceMeter;
        this.totalCost = totalCost;
    }

    /**
     * Two trips are equal only when all seventeen fields match. Reference fields use
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, so two
     * trips that both lack an endTime still match. Doubles use Double.compare, which counts NaN as
     * equal to NaN but 0.0 and -0.0 as different, in step with Double's hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof Trip) {
                if(this != other) {
                    Trip that = (Trip)other;
                    if(this.id != that.id) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
                        return false;
                    }

                    if(this.userId != that.userId) {
                        return false;
                    }

                    if(this.tenantId != that.tenantId) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.startTime, that.startTime)) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.endTime, that.endTime)) {
                        return false;
                    }

                    if(this.status != that.status) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.description, that.description)) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.obdUUID, that.obdUUID)) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.vin, that.vin)) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.plateNo, that.plateNo)) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.startAddr, that.startAddr)) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.endAddr, that.endAddr)) {
                        return false;
                    }

                    if(Double.compare(this.startFuel, that.startFuel) != 0) {
                        return false;
                    }

                    if(Double.compare(this.endFuel, that.endFuel) != 0) {
                        return false;
                    }

                    if(Double.compare(this.distanceMeter, that.distanceMeter) != 0) {
                        return false;
                    }

                    if(!Intrinsics.areEqual(this.totalCost, that.totalCost)) {
                        return false;
                    }
                }
            } else {
                // Any argument that is not a Trip is unequal; null also lands here, because
                // instanceof is false for null.
                return false;
            }
        }

        return true;
    }

    /**
     * Combines the fields in element order with the multiply-by-31 scheme: after each field's hash
     * is added, the running total is multiplied by 31, except after the last. Integer.hashCode of
     * an int is the int itself. So with id = 2 and a createdAt hash of h, the second step gives (2
     * * 31 + h) * 31. Overflow simply wraps, which is fine for a hash.
     */
    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = (result * 31 + this.createdAt.hashCode()) * 31;
        result = (result + Integer.valueOf(this.userId).hashCode()) * 31;
        result = ((result + Integer.valueOf(this.tenantId).hashCode()) * 31 + this.startTime.hashCode()) * 31;
        String endTime = this.endTime;
        // endTime is the only field null-checked here. A null adds 0, which matches equals
        // treating two null end times as equal.
        result = (result + (endTime == null?0:endTime.hashCode())) * 31;
        result = result + Integer.valueOf(this.status).hashCode();
        result = (result * 31 + this.description.hashCode()) * 31;
        result = (result + this.obdUUID.hashCode()) * 31;
        result = (result + this.vin.hashCode()) * 31;
        result = (result + this.plateNo.hashCode()) * 31;
        result = (result + this.startAddr.hashCode()) * 31;
        result = (result + this.endAddr.hashCode()) * 31;
        // A Double hash mixes the two halves of the bit pattern, so 0.0 hashes to 0 but -0.0 does
        // not, just as equals tells them apart.
        result = (result + Double.valueOf(this.startFuel).hashCode()) * 31;
        result = (result + Double.valueOf(this.endFuel).hashCode()) * 31;
        result = (result + Double.valueOf(this.distanceMeter).hashCode()) * 31;
        return result + this.totalCost.hashCode();
    }

    /**
     * Prints every field in element order. Nested values appear through their own toString, and a
     * missing endTime prints as null.
     */
    @Override
    public String toString() {
        return "Trip(id=" + this.id + ", createdAt=" + this.createdAt + ", userId=" + this.userId + ", tenantId=" + this.tenantId + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", status=" + this.status + ", description=" + this.description + ", obdUUID=" + this.obdUUID + ", vin=" + this.vin + ", plateNo=" + this.plateNo + ", startAddr=" + this.startAddr + ", endAddr=" + this.endAddr + ", startFuel=" + this.startFuel + ", endFuel=" + this.endFuel + ", distanceMeter=" + this.distanceMeter + ", totalCost=" + this.totalCost + ")";
    }
}
