package app.state.restore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Mirrors the owner's started state into the controller. ON_START sets active, ON_STOP clears it,
 * and other events leave it unchanged.
 */
public final class RestartObserver implements LifecycleEventObserver {
   public final RestartController owner;

   public RestartObserver(RestartController owner) {
      this.owner = owner;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      RestartController controller = this.owner;
      if (event == Lifecycle.Event.ON_START) {
         controller.active = true;
      } else if (event == Lifecycle.Event.ON_STOP) {
         controller.active = false;
      }

   }
}
