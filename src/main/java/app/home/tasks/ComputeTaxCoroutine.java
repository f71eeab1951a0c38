/*
 * Works as a coroutine body that invoke re-creates through create, passing on the holder, trip id,
 * position and OBD log, and runs at once without suspending. It writes the tax report for tripId
 * at the given latitude and longitude into the holder. When that text is empty, it stamps the log
 * with the current place and writes the OBD report there instead.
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
 * Builds the report of the given trip at the given position and writes the outcome to holder.element.
 */
public final class ComputeTaxCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Ref.ObjectRef holder;
  public final int tripId;
  public final Pair position;
  public final TripObdLog obdLog;

  public ComputeTaxCoroutine(Ref.ObjectRef objectRef, int tripId, Pair pair, TripObdLog tripObdLog, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    this.tripId = tripId;
    position = pair;
    obdLog = tripObdLog;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeTaxCoroutine coroutine = (ComputeTaxCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new ComputeTaxCoroutine(holder, tripId, position, obdLog, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    double lat = ((Number) position.getFirst()).doubleValue();
    double lon = ((Number) position.getSecond()).doubleValue();
    String taxReport = TripReports.buildTaxReport(tripId, lat, lon);
    holder.element = taxReport;

    // An empty tax report is the sole condition for the fallback. Any other text stays in the
    // holder.
    if (taxReport.length() == 0) {
      String place = ObdStatus.getPlace();
      // This runs before buildObdReport so that the report built from this log includes the place
      // just set.
      obdLog.setPlace(place);

      String report = TripReports.buildObdReport(obdLog);
      holder.element = report;
    }
    return Unit.INSTANCE;
  }
}
