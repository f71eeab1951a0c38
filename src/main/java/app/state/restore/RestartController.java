/*
 * Tracks whether a saved-state owner is started and guards a one-time attach step. attach is valid
 * only while the owner's lifecycle is still INITIALIZED, and only once. It runs the supplied
 * callback, then registers a RestartObserver that flips active on start and stop.
 */
package app.state.restore;

import androidx.savedstate.SavedStateRegistryOwner;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class RestartController {
   public final Function0 onAttach;
   public final Object lock;
   public final SavedStateRegistryOwner lifecycleOwner;
   public final LinkedHashMap providers;
   public boolean active;
   public boolean attached;
   public boolean restored;
   public Bundle restoredState;

   public RestartController(final SavedStateRegistryOwner lifecycleOwner, final Function0 onAttach) {
      this.lifecycleOwner = lifecycleOwner;
      this.onAttach = onAttach;
      this.lock = new Object();
      this.providers = new LinkedHashMap();
      // Starts true, before the observer has seen any start or stop event.
      this.active = true;
   }

   /**
    * Throws IllegalStateException if called late or twice; attached is set last, so a callback
    * that throws leaves it false.
    */
   public final void attach() {
      if (this.lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
      } else if (this.attached) {
         throw new IllegalStateException("SavedStateRegistry was already attached.");
      } else {
         this.onAttach.invoke();
         this.lifecycleOwner.getLifecycle().addObserver(new RestartObserver(this));
         this.attached = true;
      }
   }
}
