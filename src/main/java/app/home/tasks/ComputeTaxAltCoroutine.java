package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import obd.ObdStatus;
import report.TripReports;
import tormeto.model.TripObdLog;
import kotlin.Pair;

/**
 * Builds the report of the given type at the given position and leaves the chosen text in
 * holder.element.
 */
public final class ComputeTaxAltCoroutine extends k3.g implements r3.p_2 {

  public final Ref.ObjectRef holder;
  public final int type;
  public final Pair values;
  public final TripObdLog sink;

  public ComputeTaxAltCoroutine(Ref.ObjectRef objectRef, int reportType, Pair pair, TripObdLog tripObdLog, i3.d_2 continuation) {
    super(2, continuation);
    holder = objectRef;
    type = reportType;
    values = pair;
    sink = tripObdLog;
  }

  @Override
  public final Object e(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeTaxAltCoroutine coroutine = (ComputeTaxAltCoroutine) k((i3.d_2) continuation, coroutineScope);
    e3.u_2 unit = e3.u_2.a;
    coroutine.l(unit);
    return unit;
  }

  @Override
  public final i3.d_2 k(i3.d_2 completion, Object value) {
    Pair pair = values;
    TripObdLog sinkCopy = this.sink;
    // The new instance keeps the same holder and log, so results from any run land in one place.
    return new ComputeTaxAltCoroutine(holder, type, pair, sinkCopy, completion);
  }

  @Override
  public final Object l(Object result) {
    e3.a_2.d(result);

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
    return e3.u_2.a;
  }
}
