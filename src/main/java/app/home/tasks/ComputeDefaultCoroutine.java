/*
 * Acts as a coroutine body whose invoke clones itself through create, keeping the holder, position
 * and entry, and then runs invokeSuspend straight away. Nothing in that body suspends, so the
 * holder is filled by the time invoke returns. The text comes from buildTaxReport with trip id 0,
 * falling back to the start report when that text is empty.
 */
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
 * Builds the report for no running trip (trip id 0) at a trip start's position and writes it to
 * holder.element.
 */
public final class ComputeDefaultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final Pair position;
  public final TripStart entry;

  public ComputeDefaultCoroutine(Ref.ObjectRef objectRef, Pair pair, TripStart tripStart, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    position = pair;
    entry = tripStart;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeDefaultCoroutine coroutine = (ComputeDefaultCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ComputeDefaultCoroutine(holder, position, entry, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    String report = TripReports.buildTaxReport(0, ((Number) position.getFirst()).doubleValue(), ((Number) position.getSecond()).doubleValue());
    holder.element = report;

    // Only an empty string switches to the start report. Otherwise the tax text written above is
    // kept.
    if (report.length() == 0) {
      String place = ObdStatus.getPlace();
      // The entry is mutated here, before buildStartReport reads it, so the start report carries
      // the current OBD place.
      entry.setPlace(place);

      report = TripReports.buildStartReport(entry);
      holder.element = report;
    }
    return Unit.INSTANCE;
  }
}
