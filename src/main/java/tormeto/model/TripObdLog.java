/*
 * Records one sensor reading for a trip: the trip number, device and vehicle identifiers, a
 * latitude and longitude, a place text, speed, fuel tank level and engine RPM. It can be built
 * directly with the nine-argument constructor. It can also be built by deserialization through the
 * seen-mask constructor, which requires all nine elements. writeSelf writes the nine values as
 * elements 0 to 8 in that same order. setPlace can change place afterwards, which also changes
 * what equals and hashCode return.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripObdLog {
   private final int tripID;
   private final String obdUUID;
   private String vin;
   private final double lat;
   private final double lng;
   private String place;
   private final double speed;
   private final double fuelTank;
   private final double engineRPM;
   public static final TripObdLogCompanion Companion = new TripObdLogCompanion();

   /**
    * The three text values go through encodeStringElement, which expects non-null strings. So
    * obdUUID, vin and place must all be set before encoding.
    */
   public static final void writeSelf(TripObdLog self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeIntElement(serialDesc, 0, self.tripID);
      output.encodeStringElement(serialDesc, 1, self.obdUUID);
      output.encodeStringElement(serialDesc, 2, self.vin);
      output.encodeDoubleElement(serialDesc, 3, self.lat);
      output.encodeDoubleElement(serialDesc, 4, self.lng);
      output.encodeStringElement(serialDesc, 5, self.place);
      output.encodeDoubleElement(serialDesc, 6, self.speed);
      output.encodeDoubleElement(serialDesc, 7, self.fuelTank);
      output.encodeDoubleElement(serialDesc, 8, self.engineRPM);
   }

   public TripObdLog(int tripID, String obdUUID, String vin, double lat, double lng, String place, double speed, double fuelTank, double engineRPM) {
      // Only vin is null-checked here, and a null vin throws at once. Callers must also pass a
      // non-null obdUUID and place, which hashCode and writeSelf rely on.
      Intrinsics.checkNotNullParameter(vin, "vin");
      this.tripID = tripID;
      this.obdUUID = obdUUID;
      this.vin = vin;
      this.lat = lat;
      this.lng = lng;
      this.place = place;
      this.speed = speed;
      this.fuelTank = fuelTank;
      this.engineRPM = engineRPM;
   }

   // Called by the generated serializer; seen marks which fields were decoded.
   public TripObdLog(int seen, int tripID, String obdUUID, String vin, double lat, double lng, String place, double speed, double fuelTank, double engineRPM) {
      // 511 is nine one-bits, one per element index 0 to 8, so every element is required. For
      // example, seen = 509 has bit 1 (obd_uuid) clear and throws before any field is set.
      if (511 != (seen & 511)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 511, TripObdLogSerializer.INSTANCE.getDescriptor());
      }

      this.tripID = tripID;
      this.obdUUID = obdUUID;
      this.vin = vin;
      this.lat = lat;
      this.lng = lng;
      this.place = place;
      this.speed = speed;
      this.fuelTank = fuelTank;
      this.engineRPM = engineRPM;
   }

   /**
    * Replaces the stored place. place takes part in equals and hashCode, so changing it while the
    * object is held in a hash-based collection leaves it under a stale hash.
    */
   public final void setPlace(String place) {
      this.place = place;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TripObdLog) {
            if (this != other) {
               TripObdLog that = (TripObdLog)other;
               if (this.tripID != that.tripID) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.obdUUID, that.obdUUID)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.vin, that.vin)) {
                  return false;
               }

               // Doubles use Double.compare, so NaN readings equal each other and 0.0 differs from
               // -0.0, in step with Double.hashCode.
               if (Double.compare(this.lat, that.lat) != 0) {
                  return false;
               }

               if (Double.compare(this.lng, that.lng) != 0) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.place, that.place)) {
                  return false;
               }

               if (Double.compare(this.speed, that.speed) != 0) {
                  return false;
               }

               if (Double.compare(this.fuelTank, that.fuelTank) != 0) {
                  return false;
               }

               if (Double.compare(this.engineRPM, that.engineRPM) != 0) {
                  return false;
               }
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Adds each field's hash in element order, multiplying by 31 between steps. obdUUID, vin and
      // place are dereferenced directly, so all three must be non-null here.
      int result = Integer.hashCode(this.tripID) * 31;
      result = (result + this.obdUUID.hashCode()) * 31;
      result = (result + this.vin.hashCode()) * 31;
      result = (result + Double.hashCode(this.lat)) * 31;
      result = (result + Double.hashCode(this.lng)) * 31;
      result = (result + this.place.hashCode()) * 31;
      result = (result + Double.hashCode(this.speed)) * 31;
      result = (result + Double.hashCode(this.fuelTank)) * 31;
      return result + Double.hashCode(this.engineRPM);
   }

   @Override
   public String toString() {
      return "TripObdLog(tripID=" + this.tripID + ", obdUUID=" + this.obdUUID + ", vin=" + this.vin + ", lat=" + this.lat + ", lng=" + this.lng + ", place=" + this.place + ", speed=" + this.speed + ", fuelTank=" + this.fuelTank + ", engineRPM=" + this.engineRPM + ")";
   }
}
