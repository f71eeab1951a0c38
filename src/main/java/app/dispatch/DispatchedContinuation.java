/*
 * Coroutine context element registered under the CoroutineExceptionHandler key, holding one
 * volatile field that initially refers to the element itself.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class DispatchedContinuation extends AbstractCoroutineContextElement implements CoroutineContext.Element {
   private volatile Object _preHandler = this;

   public DispatchedContinuation() {
      super(CoroutineExceptionHandler.Key);
   }
}
