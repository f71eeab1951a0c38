/*
 * Lifecycle observer that mirrors the owner's start and stop events into the shared controller's
 * active flag.
 */
package app.state.restore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RestartObserver implements LifecycleEventObserver {
   public final RestartController controller;

   public RestartObserver(RestartController controller) {
      this.controller = controller;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_START) {
         this.controller.active = true;
      } else if (event == Lifecycle.Event.ON_STOP) {
         this.controller.active = false;
      }

   }
}
