package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripObdLogSerializer implements O3.w_2 {
   public static final TripObdLogSerializer INSTANCE = new TripObdLogSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public K3.a_2[] a() {
      // Element serializers in descriptor order: an int, two strings, two doubles, a string, then
      // three doubles.
      return new K3.a_2[]{O3.C_2.a, O3.a0_2.a, O3.a0_2.a, O3.q_2.a, O3.q_2.a, O3.a0_2.a, O3.q_2.a, O3.q_2.a, O3.q_2.a};
   }

   @Override
   public void b(Q3.t_2 encoder, Object value) {
      s3.g.e("value", value);
      SerialDescriptor desc = this.d();
      Q3.t_2 composite = encoder.a(desc);
      TripObdLog.writeSelf((TripObdLog)value, composite, desc);
      composite.v(desc);
   }

   @Override
   public Object c(N3.b_2 decoder) {
      SerialDescriptor desc = this.d();
      N3.a_2 composite = decoder.a(desc);
      // now is the seen-mask. Each case sets bit 1 << index, so all nine fields together give 511.
      int now = 0;
      int tripID = 0;
      String deviceName = null;
      String vin = null;
      double lat = 0.0D;
      double lng = 0.0D;
      String locationText = null;
      double speed = 0.0D;
      double fuelTank = 0.0D;
      double engineRPM = 0.0D;
      boolean reading = true;

      while (reading) {
         int index = composite.l(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            tripID = composite.r(desc, 0);
            now |= 1;
            break;
         case 1:
            // Index 1 is the obd_uuid element. It is read into deviceName and becomes the obdUUID
            // field.
            deviceName = composite.f(desc, 1);
            now |= 2;
            break;
         case 2:
            vin = composite.f(desc, 2);
            now |= 4;
            break;
         case 3:
            lat = composite.p(desc, 3);
            now |= 8;
            break;
         case 4:
            lng = composite.p(desc, 4);
            now |= 16;
            break;
         case 5:
            // Index 5 is the place element, read into locationText.
            locationText = composite.f(desc, 5);
            now |= 32;
            break;
         case 6:
            speed = composite.p(desc, 6);
            now |= 64;
            break;
         case 7:
            fuelTank = composite.p(desc, 7);
            now |= 128;
            break;
         case 8:
            engineRPM = composite.p(desc, 8);
            now |= 256;
            break;
         default:
            throw new K3.d_2(index);
         }
      }

      composite.n(desc);
      return new TripObdLog(now, tripID, deviceName, vin, lat, lng, locationText, speed, fuelTank, engineRPM);
   }

   @Override
   public SerialDescriptor d() {
      return descriptor;
   }

   static {
      // Every element is required. Wire names come from these strings, not from property names, so
      // renaming a property keeps the format but editing a string here changes it.
      O3.P_2 pluginClassDesc = new O3.P_2("com.zenvabex.tormeto.model.TripObdLog", INSTANCE, 9);
      pluginClassDesc.l("trip_id", false);
      pluginClassDesc.l("obd_uuid", false);
      pluginClassDesc.l("vin", false);
      pluginClassDesc.l("lat", false);
      pluginClassDesc.l("lng", false);
      pluginClassDesc.l("place", false);
      pluginClassDesc.l("speed", false);
      pluginClassDesc.l("fuel_tank", false);
      pluginClassDesc.l("engine_rpm", false);
      descriptor = pluginClassDesc;
   }
}
