/*
 * Wraps a trip list reply: a numeric code, a required TripListData payload, an optional Page and a
 * message string. writeSelf encodes these as elements 0 to 3 and leaves out a null page unless
 * defaults are requested. The seen-mask constructor rebuilds the object and demands code, data and
 * msg. getData and getPage expose the payload and the paging information.
 */
package tormeto.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class TripListResponse {
   private final int code;
   private final TripListData data;
   private final Page page;
   private final String msg;
   public static final TripListResponseCompanion Companion = new TripListResponseCompanion();

   public static final void writeSelf(TripListResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeIntElement(serialDesc, 0, self.code);
      output.encodeSerializableElement(serialDesc, 1, TripListDataSerializer.INSTANCE, self.data);
      // A null page is omitted unless the format encodes defaults. A round trip still yields null,
      // because the constructor nulls page when its bit is clear.
      if (output.shouldEncodeElementDefault(serialDesc, 2) || self.page != null) {
         output.encodeNullableSerializableElement(serialDesc, 2, PageSerializer.INSTANCE, self.page);
      }

      output.encodeStringElement(serialDesc, 3, self.msg);
   }

   // Called by the generated serializer; seen marks which fields were decoded.
   public TripListResponse(int seen, int code, TripListData data, Page page, String msg) {
      // 11 is binary 1011, so bits 0, 1 and 3 (code, data and msg) are required and bit 2 (page)
      // is optional. With seen = 11 the page becomes null, and with seen = 15 the decoded page is
      // kept. seen = 7 lacks msg and throws.
      if (11 != (seen & 11)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 11, TripListResponseSerializer.INSTANCE.getDescriptor());
      }

      this.code = code;
      this.data = data;
      if ((seen & 4) == 0) {
         this.page = null;
      } else {
         this.page = page;
      }

      this.msg = msg;
   }

   public final TripListData getData() {
      return this.data;
   }

   public final Page getPage() {
      return this.page;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TripListResponse) {
            if (this != other) {
               TripListResponse that = (TripListResponse)other;
               if (this.code != that.code) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.data, that.data)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.page, that.page)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.msg, that.msg)) {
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
      // page is the only field hashed null-safely and adds 0 when absent. data and msg are
      // dereferenced directly and must be non-null.
      int result = Integer.hashCode(this.code) * 31;
      result = (result + this.data.hashCode()) * 31;
      Page page = this.page;
      result = result + (page != null ? page.hashCode() : 0);
      return result * 31 + this.msg.hashCode();
   }

   @Override
   public String toString() {
      return "TripListResponse(code=" + this.code + ", data=" + this.data + ", page=" + this.page + ", msg=" + this.msg + ")";
   }
}
