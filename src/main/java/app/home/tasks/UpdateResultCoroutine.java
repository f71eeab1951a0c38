package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import report.TripReports;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Builds only the tax report for the given trip and position and writes it to holder.element, even when
 * it is empty. Unlike the other report steps, it has no fallback to another report.
 */
public final class UpdateResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final int tripId;
  public final Pair position;

  public UpdateResultCoroutine(Ref.ObjectRef objectRef, int tripId, Pair pair, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    this.tripId = tripId;
    position = pair;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    UpdateResultCoroutine coroutine = (UpdateResultCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new UpdateResultCoroutine(holder, tripId, position, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    double lat = ((Number) position.getFirst()).doubleValue();
    double lon = ((Number) position.getSecond()).doubleValue();
    String report = TripReports.buildTaxReport(tripId, lat, lon);
    holder.element = report;

    return Unit.INSTANCE;
  }
}
