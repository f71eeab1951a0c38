package app.camera.sort;

import android.media.MediaCodec;

import java.util.Comparator;

import v.E0_2;
import v.i0_2;

import app.tasks2.e_2;

public final class CodecPriorityComparator implements Comparator {
   public final FlashModeChecker owner;

   public CodecPriorityComparator(FlashModeChecker owner) {
      this.owner = owner;
   }

   // Orders entries by the class of their surface: i0_2 first, MediaCodec and E0_2 last.
   @Override
   public final int compare(Object first, Object second) {
      e_2 firstEntry = (e_2) first;
      e_2 secondEntry = (e_2) second;
      // Throws NullPointerException when the owner is null.
      this.owner.getClass();
      Class firstType = firstEntry.a.f;
      int firstPriority;
      if (firstType != MediaCodec.class && firstType != E0_2.class) {
         if (firstType == i0_2.class) {
            firstPriority = 0;
         } else {
            firstPriority = 1;
         }
      } else {
         firstPriority = 2;
      }

      Class secondType = secondEntry.a.f;
      int secondPriority;
      if (secondType != MediaCodec.class && secondType != E0_2.class) {
         if (secondType == i0_2.class) {
            secondPriority = 0;
         } else {
            secondPriority = 1;
         }
      } else {
         secondPriority = 2;
      }

      // Ranks are only 0, 1 or 2, so the difference cannot overflow. For example, i0_2 against
      // MediaCodec gives 0 - 2 = -2, which puts i0_2 first. Any other class ranks 1, between them.
      return firstPriority - secondPriority;
   }
}
