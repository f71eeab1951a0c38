package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import obd.ObdStatus;
import report.TripReports;
import tormeto.model.TripStart;
import kotlin.Pair;

/**
 * Builds a type 0 report for the trip start at the given position, with the result left in
 * holder.element.
 */
public final class ComputeDefaultAltCoroutine extends k3.g implements r3.p_2 {

  public final Ref.ObjectRef holder;
  public final Pair values;
  public final TripStart entry;

  public ComputeDefaultAltCoroutine(Ref.ObjectRef objectRef, Pair pair, TripStart tripStart, i3.d_2 continuation) {
    super(2, continuation);
    holder = objectRef;
    values = pair;
    entry = tripStart;
  }

  @Override
  public final Object e(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeDefaultAltCoroutine coroutine = (ComputeDefaultAltCoroutine) k((i3.d_2) continuation, coroutineScope);
    e3.u_2 unit = e3.u_2.a;
    coroutine.l(unit);
    return unit;
  }

  @Override
  public final i3.d_2 k(i3.d_2 completion, Object value) {
    Pair pair = values;
    TripStart entryCopy = this.entry;
    return new ComputeDefaultAltCoroutine(holder, pair, entryCopy, completion);
  }

  @Override
  public final Object l(Object result) {
    e3.a_2.d(result);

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
    return e3.u_2.a;
  }
}
