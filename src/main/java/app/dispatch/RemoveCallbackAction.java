package app.dispatch;

import e3.u_2;

import r3.l_2;

import s3.h_2;

/**
 * Single-argument function that cancels the callback on the owner's handler.
 */
public final class RemoveCallbackAction extends h_2 implements l_2 {
   public final HandlerContext owner;
   public final A.h_2 callback;

   public RemoveCallbackAction(HandlerContext owner, A.h_2 callback) {
      super(1);
      this.owner = owner;
      this.callback = callback;
   }

   // Drops the pending callback from the owner's handler.
   @Override
   public final Object h(Object value) {
      // The argument must be null or a Throwable, or this cast throws.
      Throwable cause = (Throwable) value;
      this.owner.handler.removeCallbacks(this.callback);
      return u_2.a;
   }
}
