package app.dispatch;

import C3.s_2;

import i3.a_2;
import i3.g;

public final class DispatchedContinuation extends a_2 implements g {
   /**
    * Initialised to this instance, never to null.
    */
   private volatile Object _preHandler = this;

   public DispatchedContinuation() {
      super(s_2.t);
   }
}
