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
 * Builds the report of the given type at the given position and leaves the chosen text in
 * holder.element.
 */
public final class ComputeTaxAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final int type;
  public final Pair values;
  public final TripObdLog sink;

  public ComputeTaxAltCoroutine(Ref.ObjectRef objectRef, int reportType, Pair pair, TripObdLog tripObdLog, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    type = reportType;
    values = pair;
    sink = tripObdLog;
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
    Pair pair = values;
    TripObdLog sinkCopy = this.sink;
    // The new instance keeps the same holder and log, so results from any run land in one place.
    return new ComputeTaxAltCoroutine(holder, type, pair, sinkCopy, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    Pair p = values;
    double lat = ((Number) p.getFirst()).doubleValue();
    double lon = ((Number) p.getSecond()).doubleValue();
    String real = TripReports.buildTaxReport(type, lat, lon);
    holder.element = real;

    // An empty tax report is replaced by the OBD log report. The place is set on the shared log
    // first, so the caller's log changes too.
    if (real.length() == 0) {
      String place = ObdStatus.getPlace();
      TripObdLog sink = this.sink;
      sink.setPlace(place);

      String report = TripReports.buildObdReport(sink);
      holder.element = report;
    }
    return Unit.INSTANCE;
  }
}
