package tormeto.model;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class TripListResponseSerializer implements O3.w_2 {
   /**
    * This is initialised before the static block below runs, so the descriptor receives a non-null
    * instance.
    */
   public static final TripListResponseSerializer INSTANCE = new TripListResponseSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public K3.a_2[] a() {
      // Element order is code, data, page, msg. Only page gets the wrapped serializer.
      K3.a_2 pageSerializer = K3.a_2.wrap(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(PageSerializer.INSTANCE));
      return new K3.a_2[]{O3.C_2.a, TripListDataSerializer.INSTANCE, pageSerializer, O3.a0_2.a};
   }

   @Override
   public void b(Q3.t_2 encoder, Object value) {
      s3.g.e("value", value);
      SerialDescriptor desc = this.d();
      Q3.t_2 composite = encoder.a(desc);
      TripListResponse.writeSelf((TripListResponse)value, composite, desc);
      composite.v(desc);
   }

   @Override
   public Object c(N3.b_2 decoder) {
      SerialDescriptor desc = this.d();
      N3.a_2 composite = decoder.a(desc);
      int code = 0;
      int seen = 0;
      TripListData data = null;
      Page page = null;
      String msg = null;
      boolean reading = true;

      while (reading) {
         int index = composite.l(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            code = composite.r(desc, 0);
            seen |= 1;
            break;
         case 1:
            // The previously decoded data is passed back in, so a repeated data element is handed
            // the earlier value.
            data = (TripListData)composite.i(desc, 1, TripListDataSerializer.INSTANCE, data);
            seen |= 2;
            break;
         case 2:
            page = (Page)composite.j(desc, 2, PageSerializer.INSTANCE);
            seen |= 4;
            break;
         case 3:
            msg = composite.f(desc, 3);
            seen |= 8;
            break;
         default:
            throw new K3.d_2(index);
         }
      }

      composite.n(desc);
      return new TripListResponse(seen, code, data, page, msg);
   }

   @Override
   public SerialDescriptor d() {
      return descriptor;
   }

   static {
      // Bits 1, 2 and 8 (code, data and msg) are required. page, bit 4, is optional.
      O3.P_2 pluginClassDesc = new O3.P_2("com.zenvabex.tormeto.model.TripListResponse", INSTANCE, 4);
      pluginClassDesc.l("code", false);
      pluginClassDesc.l("data", false);
      pluginClassDesc.l("page", true);
      pluginClassDesc.l("msg", false);
      descriptor = pluginClassDesc;
   }
}
