package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import obd.ObdStatus;
import report.TripReports;
import tormeto.model.TripStart;
import kotlin.Pair;

/**
 * Builds a type 0 report for a trip start at the given position and writes it to holder.element.
 */
public final class ComputeDefaultCoroutine extends k3.g implements r3.p_2 {

  public final Ref.ObjectRef holder;
  public final Pair values;
  public final TripStart entry;

  public ComputeDefaultCoroutine(Ref.ObjectRef objectRef, Pair pair, TripStart tripStart, i3.d_2 continuation) {
    super(2, continuation);
    holder = objectRef;
    values = pair;
    entry = tripStart;
  }

  @Override
  public final Object e(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    ComputeDefaultCoroutine coroutine = (ComputeDefaultCoroutine) k((i3.d_2) continuation, coroutineScope);
    e3.u_2 unit = e3.u_2.a;
    coroutine.l(unit);
    return unit;
  }

  @Override
  public final i3.d_2 k(i3.d_2 completion, Object value) {
    Pair pair = values;
    TripStart entryCopy = this.entry;
    return new ComputeDefaultCoroutine(holder, pair, entryCopy, completion);
  }

  @Override
  public final Object l(Object result) {
    e3.a_2.d(result);

    Pair p = values;
    String real = TripReports.buildTaxReport(0, ((Number) p.getFirst()).doubleValue(), ((Number) p.getSecond()).doubleValue());
    holder.element = real;

    // When the tax report is empty, the start entry gets the current place and its start report is
    // used. The entry is changed in place, so the caller sees the place as well.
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
