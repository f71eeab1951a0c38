/*
 * Converts TripListResponse to and from a four-element structure named code, data, page and msg.
 * serialize opens the structure, lets TripListResponse.writeSelf write the elements and then
 * closes it. deserialize loops over the element indexes the decoder reports and keeps a seen
 * bitmask. It passes that mask to the response constructor, which enforces the required elements.
 * Nested data and page values go through TripListDataSerializer and PageSerializer.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TripListResponseSerializer implements GeneratedSerializer {
   /**
    * This initializer runs before the static block, since static initializers execute in textual
    * order, and the descriptor built there needs this instance.
    */
   public static final TripListResponseSerializer INSTANCE = new TripListResponseSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public KSerializer[] childSerializers() {
      // Only page is wrapped as nullable, matching its optional element that defaults to null.
      KSerializer pageSerializer = BuiltinSerializersKt.getNullable(PageSerializer.INSTANCE);
      return new KSerializer[]{IntSerializer.INSTANCE, TripListDataSerializer.INSTANCE, pageSerializer, StringSerializer.INSTANCE};
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      TripListResponse.writeSelf((TripListResponse)value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      int code = 0;
      int seen = 0;
      TripListData data = null;
      Page page = null;
      String msg = null;
      boolean reading = true;

      while (reading) {
         int index = composite.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            code = composite.decodeIntElement(desc, 0);
            seen |= 1;
            break;
         case 1:
            // The current data value is passed as the previous value, which is null on the first
            // read. If the element appears again, the decoder receives the earlier result.
            data = (TripListData)composite.decodeSerializableElement(desc, 1, TripListDataSerializer.INSTANCE, data);
            seen |= 2;
            break;
         case 2:
            // Decoded as nullable, so an explicit null in the input is accepted and still sets bit
            // 2.
            page = (Page)composite.decodeNullableSerializableElement(desc, 2, PageSerializer.INSTANCE, null);
            seen |= 4;
            break;
         case 3:
            msg = composite.decodeStringElement(desc, 3);
            seen |= 8;
            break;
         default:
            throw new UnknownFieldException(index);
         }
      }

      composite.endStructure(desc);
      return new TripListResponse(seen, code, data, page, msg);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // These element names are the names used in encoded input and output, and page is the only
      // one flagged optional.
      PluginGeneratedSerialDescriptor pluginClassDesc = new PluginGeneratedSerialDescriptor("com.zenvabex.tormeto.model.TripListResponse", INSTANCE, 4);
      pluginClassDesc.addElement("code", false);
      pluginClassDesc.addElement("data", false);
      pluginClassDesc.addElement("page", true);
      pluginClassDesc.addElement("msg", false);
      descriptor = pluginClassDesc;
   }
}
