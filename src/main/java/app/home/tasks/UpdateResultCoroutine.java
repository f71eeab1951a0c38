package app.home.tasks;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import report.TripReports;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Builds only the tax report for the given type and position and writes it to holder.element, even when
 * it is empty. Unlike the other report steps, it has no fallback to another report.
 */
public final class UpdateResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Ref.ObjectRef holder;
  public final int type;
  public final Pair values;

  public UpdateResultCoroutine(Ref.ObjectRef objectRef, int reportType, Pair pair, Continuation continuation) {
    super(2, continuation);
    holder = objectRef;
    type = reportType;
    values = pair;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    CoroutineScope coroutineScope = (CoroutineScope) scope;
    UpdateResultCoroutine coroutine = (UpdateResultCoroutine) create(coroutineScope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    int typeValue = type;
    Pair pair = values;
    return new UpdateResultCoroutine(holder, typeValue, pair, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    Pair p = values;
    double lat = ((Number) p.getFirst()).doubleValue();
    double lon = ((Number) p.getSecond()).doubleValue();
    String real = TripReports.buildTaxReport(type, lat, lon);
    holder.element = real;

    return Unit.INSTANCE;
  }
}
