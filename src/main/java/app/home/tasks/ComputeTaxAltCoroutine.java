/*
 * Serves as a coroutine body. invoke copies it through create with the same holder, trip id,
 * position and OBD log, then runs invokeSuspend immediately, with no suspension point. The tax
 * report for tripId at the position is stored first. If that report is empty, the OBD log is given
 * the current place and its report takes over the holder.
 */
package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import obd.ObdStatus;
import report.TripReports;
import tormeto.model.TripObdLog;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Builds the report of the given trip at the given position and leaves the chosen text in
 * holder.element.
 */
public final class ComputeTaxAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final int tripId;
  public final Pair position;
  public final TripObdLog obdLog;

  public ComputeTaxAltCoroutine(Ref.ObjectRef objectRef, int tripId, Pair pair, TripObdLog tripObdLog, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    this.tripId = tripId;
    position = pair;
    obdLog = tripObdLog;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeTaxAltCoroutine coroutine = (ComputeTaxAltCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ComputeTaxAltCoroutine(holder, tripId, position, obdLog, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    // The pair's first value is used as latitude and its second as longitude. Casting through
    // Number accepts any boxed numeric type.
    double lat = ((Number) position.getFirst()).doubleValue();
    double lon = ((Number) position.getSecond()).doubleValue();
    String taxReport = TripReports.buildTaxReport(tripId, lat, lon);
    holder.element = taxReport;

    if (taxReport.length() == 0) {
      String place = ObdStatus.getPlace();
      // The place must be set on the log before buildObdReport reads it, so the report reflects
      // the current OBD place.
      obdLog.setPlace(place);

      String report = TripReports.buildObdReport(obdLog);
      holder.element = report;
    }
    return Unit.INSTANCE;
  }
}
