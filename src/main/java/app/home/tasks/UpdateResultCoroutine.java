package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import report.TripReports;
import kotlin.Pair;

/**
 * Builds only the tax report for the given type and position and writes it to holder.element, even when
 * it is empty. Unlike the other report steps, it has no fallback to another report.
 */
public final class UpdateResultCoroutine extends k3.g implements r3.p_2 {

  public final Ref.ObjectRef holder;
  public final int type;
  public final Pair values;

  public UpdateResultCoroutine(Ref.ObjectRef objectRef, int reportType, Pair pair, i3.d_2 continuation) {
    super(2, continuation);
    holder = objectRef;
    type = reportType;
    values = pair;
  }

  @Override
  public final Object e(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    UpdateResultCoroutine coroutine = (UpdateResultCoroutine) k((i3.d_2) continuation, coroutineScope);
    e3.u_2 unit = e3.u_2.a;
    coroutine.l(unit);
    return unit;
  }

  @Override
  public final i3.d_2 k(i3.d_2 completion, Object value) {
    int typeValue = type;
    Pair pair = values;
    return new UpdateResultCoroutine(holder, typeValue, pair, completion);
  }

  @Override
  public final Object l(Object result) {
    e3.a_2.d(result);

    Pair p = values;
    double lat = ((Number) p.getFirst()).doubleValue();
    double lon = ((Number) p.getSecond()).doubleValue();
    String real = TripReports.buildTaxReport(type, lat, lon);
    holder.element = real;

    return e3.u_2.a;
  }
}
