package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import obd.ObdStatus;
import report.TripReports;
import tormeto.model.TripStart;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Builds a type 0 report for the trip start at the given position, with the result left in
 * holder.element.
 */
public final class ComputeDefaultAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final Pair values;
  public final TripStart entry;

  public ComputeDefaultAltCoroutine(Ref.ObjectRef objectRef, Pair pair, TripStart tripStart, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    values = pair;
    entry = tripStart;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeDefaultAltCoroutine coroutine = (ComputeDefaultAltCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    Pair pair = values;
    TripStart entryCopy = this.entry;
    return new ComputeDefaultAltCoroutine(holder, pair, entryCopy, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    Pair p = values;
    String real = TripReports.buildTaxReport(0, ((Number) p.getFirst()).doubleValue(), ((Number) p.getSecond()).doubleValue());
    holder.element = real;

    // An empty tax report falls back to the start report. The shared entry is stamped with the
    // current place before that report is built.
    if (real.length() == 0) {
      String place = ObdStatus.getPlace();
      TripStart entry = this.entry;
      entry.setPlace(place);

      real = TripReports.buildStartReport(entry);
      holder.element = real;
    }
    return Unit.INSTANCE;
  }
}
