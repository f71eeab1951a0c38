/*
 * Carries a list of trips together with two totals, sumCost and sumMileage. writeSelf encodes the
 * three as elements 0 to 2 and skips a null list unless the encoder asks for defaults. The
 * seen-mask constructor requires both totals but lets the list be absent, in which case the list
 * becomes null. The shared childSerializers array supplies the list serializer to both this class
 * and TripListDataSerializer.
 */
package tormeto.model;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripListData {
   // Lazily created serializer for the trips list; the other fields use built-in serializers.
   private static final Lazy[] childSerializers = new Lazy[]{LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(TripSerializer.INSTANCE)), null, null};
   private final List<Trip> trips;
   private final double sumCost;
   private final double sumMileage;
   public static final TripListDataCompanion Companion = new TripListDataCompanion();

   /**
    * Returns the shared array itself, so callers read slot 0 through getValue. Slots 1 and 2 hold
    * null and must not be dereferenced.
    */
   public static final Lazy[] getChildSerializers() {
      return childSerializers;
   }

   public static final void writeSelf(TripListData self, CompositeEncoder output, SerialDescriptor serialDesc) {
      Lazy[] serializers = childSerializers;
      // The list is written only when it is non-null or the format requests defaults. With
      // defaults off, a null list is left out instead of written as null; reading it back leaves
      // bit 0 of seen clear, and the constructor restores null.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.trips != null) {
         output.encodeNullableSerializableElement(serialDesc, 0, (KSerializer) serializers[0].getValue(), self.trips);
      }

      output.encodeDoubleElement(serialDesc, 1, self.getSumCost());
      output.encodeDoubleElement(serialDesc, 2, self.getSumMileage());
   }

   // Called by the generated serializer; seen marks which fields were decoded.
   public TripListData(int seen, List trips, double sumCost, double sumMileage) {
      // 6 is binary 110, so bits 1 and 2 (sum_cost and sum_mileage) are required, while bit 0 for
      // trips is optional. For example, seen = 4 lacks sumCost and throws, and seen = 6 succeeds
      // with trips set to null.
      if (6 != (seen & 6)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 6, TripListDataSerializer.INSTANCE.getDescriptor());
      }

      if ((seen & 1) == 0) {
         this.trips = null;
      } else {
         this.trips = trips;
      }

      this.sumCost = sumCost;
      this.sumMileage = sumMileage;
   }

   public final double getSumCost() {
      return this.sumCost;
   }

   public final double getSumMileage() {
      return this.sumMileage;
   }

   public final List getTrips() {
      return this.trips;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TripListData) {
            if (this != other) {
               TripListData that = (TripListData)other;
               // Two null lists compare equal. Non-null lists compare element by element through
               // List.equals and so through Trip.equals.
               if (!Intrinsics.areEqual(this.trips, that.trips)) {
                  return false;
               }

               if (Double.compare(this.sumCost, that.sumCost) != 0) {
                  return false;
               }

               if (Double.compare(this.sumMileage, that.sumMileage) != 0) {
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
      List<Trip> trips = this.trips;
      // A null list contributes 0, consistent with equals treating two null lists as equal.
      int result = (trips != null ? trips.hashCode() : 0) * 31;
      result = (result + Double.valueOf(this.sumCost).hashCode()) * 31;
      return result + Double.valueOf(this.sumMileage).hashCode();
   }

   @Override
   public String toString() {
      return "TripListData(trips=" + this.trips + ", sumCost=" + this.sumCost + ", sumMileage=" + this.sumMileage + ")";
   }
}
