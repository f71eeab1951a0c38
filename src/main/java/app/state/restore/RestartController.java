package app.state.restore;

import D0.f;
import D0.h_2;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.LinkedHashMap;

import y2.e_2;

public final class RestartController {
   public final f registry;
   public final e_2 pendingQueue;
   public final h_2 lifecycleOwner;
   public final LinkedHashMap handlers;
   public boolean active;
   public boolean attached;
   public boolean restored;
   public Bundle restoredState;

   public RestartController(final h_2 lifecycleOwner, final f registry) {
      this.lifecycleOwner = lifecycleOwner;
      this.registry = registry;
      this.pendingQueue = new e_2(4);
      this.handlers = new LinkedHashMap();
      // Starts active, so the controller counts as active before any lifecycle event arrives.
      this.active = true;
   }

   /**
    * Must be called once, while the owner's lifecycle is still INITIALIZED. A later call or a
    * second call throws IllegalStateException.
    */
   public final void attach() {
      LifecycleOwner owner = this.lifecycleOwner;
      if (((LifecycleRegistry) owner.getLifecycle()).d != Lifecycle.State.INITIALIZED) {
         throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
      } else if (this.attached) {
         throw new IllegalStateException("SavedStateRegistry was already attached.");
      } else {
         // The registry is set up before the observer is added, and attached is set only after
         // both steps succeed.
         this.registry.a();
         owner.getLifecycle().a(new RestartObserver(this));
         this.attached = true;
      }
   }
}
