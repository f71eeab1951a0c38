/*
 * Converts TripObdLog to and from a nine-element structure: trip_id, obd_uuid, vin, lat, lng,
 * place, speed, fuel_tank and engine_rpm, all required. serialize opens the structure and lets
 * TripObdLog.writeSelf write the values. deserialize reads elements in the order the decoder
 * reports them, fills local variables and marks each index in seen. It then passes everything to
 * the checking constructor. childSerializers lists one serializer per element, in the same index
 * order.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TripObdLogSerializer implements GeneratedSerializer {
   /**
    * This field initializer runs before the static block, which passes the instance into the
    * descriptor.
    */
   public static final TripObdLogSerializer INSTANCE = new TripObdLogSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Nine entries in element order: one int, two strings, two doubles, a string and three
      // doubles. None of them is nullable.
      return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // A null value throws before any structure is opened.
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      TripObdLog.writeSelf((TripObdLog)value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      // seen marks the elements read: each case sets bit 1 << index, so all nine together give 511.
      int seen = 0;
      // The starting values of 0 and null are only placeholders, because the constructor rejects
      // the result unless all nine elements were read.
      int tripID = 0;
      String obdUuid = null;
      String vin = null;
      double lat = 0.0D;
      double lng = 0.0D;
      String place = null;
      double speed = 0.0D;
      double fuelTank = 0.0D;
      double engineRPM = 0.0D;
      boolean reading = true;

      while (reading) {
         // Returns the index of the next element found in the input, or -1 when the structure is
         // exhausted. The order can differ from index order.
         int index = composite.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            tripID = composite.decodeIntElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            // Index 1 is the obd_uuid element. It is read into obdUuid and becomes the obdUUID
            // field.
            obdUuid = composite.decodeStringElement(desc, 1);
            seen |= 2;
            break;
         case 2:
            vin = composite.decodeStringElement(desc, 2);
            seen |= 4;
            break;
         case 3:
            lat = composite.decodeDoubleElement(desc, 3);
            seen |= 8;
            break;
         case 4:
            lng = composite.decodeDoubleElement(desc, 4);
            seen |= 16;
            break;
         case 5:
            // Index 5 is the place element, read into place.
            place = composite.decodeStringElement(desc, 5);
            seen |= 32;
            break;
         case 6:
            speed = composite.decodeDoubleElement(desc, 6);
            seen |= 64;
            break;
         case 7:
            fuelTank = composite.decodeDoubleElement(desc, 7);
            seen |= 128;
            break;
         case 8:
            engineRPM = composite.decodeDoubleElement(desc, 8);
            seen |= 256;
            break;
         default:
            // Any index other than 0 to 8 or -1 is not an element of this descriptor and fails
            // with UnknownFieldException.
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(desc);
      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, so a swap would still compile.
      return new TripObdLog(seen, tripID, obdUuid, vin, lat, lng, place, speed, fuelTank, engineRPM);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // All nine elements are added with optional set to false, so the descriptor marks every one
      // as required, matching the mask 511 in TripObdLog's constructor.
      PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripObdLog", INSTANCE, 9);
      pluginClassDesc.addElement("trip_id", false);
      pluginClassDesc.addElement("obd_uuid", false);
      pluginClassDesc.addElement("vin", false);
      pluginClassDesc.addElement("lat", false);
      pluginClassDesc.addElement("lng", false);
      pluginClassDesc.addElement("place", false);
      pluginClassDesc.addElement("speed", false);
      pluginClassDesc.addElement("fuel_tank", false);
      pluginClassDesc.addElement("engine_rpm", false);
      descriptor = pluginClassDesc;
   }
}
