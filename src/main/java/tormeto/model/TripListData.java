package tormeto.model;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A list of trips with its totals. trips may be null, but both sums are required when decoding.
 */
public final class TripListData {
   // Lazily created serializer for the trips list; the other fields use built-in serializers.
   private static final e3.d_2[] childSerializers = new e3.d_2[]{e3.a_2.c(new F2.b_2(11)), null, null};
   private final List<Trip> trips;
   private final double sumCost;
   private final double sumMileage;
   public static final TripListDataCompanion Companion = new TripListDataCompanion();

   public static final e3.d_2[] getChildSerializers() {
      return childSerializers;
   }

   public static final void writeSelf(TripListData self, Q3.t_2 output, SerialDescriptor serialDesc) {
      e3.d_2[] serializers = childSerializers;
      // trips is written when it is non-null or when the output's check on the descriptor returns
      // true. Otherwise index 0 is left out, and decoding restores trips as null.
      if (output.w(serialDesc, 0) || self.trips != null) {
         output.p(serialDesc, 0, (K3.a_2) serializers[0].getValue(), self.trips);
      }

      output.g(serialDesc, 1, self.getSumCost());
      output.g(serialDesc, 2, self.getSumMileage());
   }

   // Called by the generated serializer; seen marks which fields were decoded.
   public TripListData(int seen, List trips, double sumCost, double sumMileage) {
      // 6 covers bits 1 and 2, which are sum_cost and sum_mileage. Bit 0, for trips, is optional.
      if (6 != (seen & 6)) {
         O3.N_2.d(seen, 6, TripListDataSerializer.INSTANCE.d());
      }

      // Without bit 0, trips becomes null even if a list was passed in.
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
               if (!s3.g.a(this.trips, that.trips)) {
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
      // A null trips list contributes 0 before the first multiply by 31.
      int result = (trips != null ? trips.hashCode() : 0) * 31;
      result = (result + Double.valueOf(this.sumCost).hashCode()) * 31;
      return result + Double.valueOf(this.sumMileage).hashCode();
   }

   @Override
   public String toString() {
      return "TripListData(trips=" + this.trips + ", sumCost=" + this.sumCost + ", sumMileage=" + this.sumMileage + ")";
   }
}
