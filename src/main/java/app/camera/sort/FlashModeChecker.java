package app.camera.sort;

import D.d_2;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import s.A_2;
import s.C_2;
import s.k_2;

import app.tasks2.N_2;
import app.tasks2.P_2;
import app.tasks2.s_2;
import app.tasks2.t_2;
import app.tasks2.z_2;

public final class FlashModeChecker {
   public boolean flashOffEnabled;

   /**
    * Leaves flashOffEnabled false, so both checks below always return false.
    */
   public FlashModeChecker() {
   }

   // The variant selects which quirk lookup enables the checks.
   public FlashModeChecker(int variant) {
      switch (variant) {
         case 1:
            this.flashOffEnabled = k_2.a.d(A_2.class) != null;
            return;
         case 2:
            this.flashOffEnabled = k_2.a.d(C_2.class) != null;
            return;
         default:
            // Any variant other than 1 or 2 uses the D.a_2 lookup.
            this.flashOffEnabled = D.a_2.a.d(d_2.class) != null;
            return;
      }
   }

   /**
    * Copies the config's surfaces and its c and b values into a new builder. It then adds an
    * option that sets FLASH_MODE to 0.
    */
   public static t_2 addFlashOffToRequest(t_2 config) {
      s_2 builder = new s_2();
      builder.c = config.c;
      Iterator iterator = Collections.unmodifiableList(config.a).iterator();

      while (iterator.hasNext()) {
         builder.a.add((z_2) iterator.next());
      }

      builder.c(config.b);
      N_2 options = N_2.m();
      Integer flashOff = 0;
      options.p(o.b_2.o(CaptureRequest.FLASH_MODE), flashOff);
      builder.c(new o.b_2(3, P_2.j(options)));
      return builder.d();
   }

   /**
    * True only when checks are enabled, the caller passes true, and some request has FLASH_MODE 2.
    * Requests without FLASH_MODE are skipped.
    */
   public boolean hasTorchFlashMode(ArrayList requests, boolean enabled) {
      if (this.flashOffEnabled && enabled) {
         int index = 0;

         for (int size = requests.size(); index < size; ++index) {
            Integer flashMode = ((CaptureRequest) requests.get(index)).get(CaptureRequest.FLASH_MODE);
            if (flashMode != null && flashMode == 2) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Same gating as hasTorchFlashMode; true when any request has CONTROL_AE_MODE 2 or 3. Every
    * request checked must carry CONTROL_AE_MODE, because the value is unboxed.
    */
   public boolean hasAeFlashMode(ArrayList requests, boolean enabled) {
      if (this.flashOffEnabled && enabled) {
         int index = 0;

         for (int size = requests.size(); index < size; ++index) {
            // The parameter is reused as a per-request flag from here on.
            enabled = false;
            int aeMode = ((CaptureRequest) requests.get(index)).get(CaptureRequest.CONTROL_AE_MODE).intValue();
            if (aeMode == 2 || aeMode == 3) {
               enabled = true;
            }

            if (enabled) {
               return true;
            }
         }
      }

      return false;
   }
}
