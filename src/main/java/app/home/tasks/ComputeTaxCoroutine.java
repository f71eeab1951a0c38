package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import obd.ObdStatus;
import report.TripReports;
import tormeto.model.TripObdLog;
import kotlin.Pair;

/**
 * Builds the report of the given type at the given position and writes the outcome to holder.element.
 */
public final class ComputeTaxCoroutine extends k3.g implements r3.p_2 {
  public final Ref.ObjectRef holder;
  public final int type;
  public final Pair values;
  public final TripObdLog sink;

  public ComputeTaxCoroutine(Ref.ObjectRef objectRef, int reportType, Pair pair, TripObdLog tripObdLog, i3.d_2 continuation) {
    super(2, continuation);
    holder = objectRef;
    type = reportType;
    values = pair;
    sink = tripObdLog;
  }

  @Override
  public final Object e(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeTaxCoroutine coroutine = (ComputeTaxCoroutine) k((i3.d_2) continuation, coroutineScope);
    e3.u_2 unit = e3.u_2.a;
    coroutine.l(unit);
    return unit;
  }

  /**
   * The copy shares the same holder and log, so every run writes to the same targets.
   */
  @Override
  public final i3.d_2 k(i3.d_2 completion, Object value) {
    Pair pair = values;
    TripObdLog sinkCopy = this.sink;
    return new ComputeTaxCoroutine(holder, type, pair, sinkCopy, completion);
  }

  @Override
  public final Object l(Object result) {
    e3.a_2.d(result);

    Pair p = values;
    double lat = ((Number) p.getFirst()).doubleValue();
    double lon = ((Number) p.getSecond()).doubleValue();
    String real = TripReports.buildTaxReport(type, lat, lon);
    holder.element = real;

    // An empty tax report counts as none. The OBD log is then stamped with the current place and
    // its report is used instead, so a non-empty tax report always wins.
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
