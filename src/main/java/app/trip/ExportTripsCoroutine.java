/*
 * Coroutine body that posts a trip export request for one range and reports the result through a
 * shared holder. invoke makes a fresh copy through create and runs its invokeSuspend once.
 * invokeSuspend sends a map of "range" to range to the export endpoint, then writes an empty
 * string to errorHolder on success or the exception message on failure.
 */
package app.trip;

import network.ApiClient;

import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Map;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class ExportTripsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written once at the end of invokeSuspend: "" means success, anything else is the failure
     * message.
     */
    public final ObjectRef errorHolder;
    public final String range;

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        ExportTripsCoroutine coroutine = (ExportTripsCoroutine) this.create(
                scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends, so the request has completed and errorHolder is set by the
        // time invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object data, Continuation completion) {
        return new ExportTripsCoroutine(errorHolder, range,
                completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows any failure carried in the incoming result before any work is done.
        ResultKt.throwOnFailure(result);
        Map params = MapsKt.mapOf(new Pair("range", range));
        String error;
        try {
            ApiClient.post("tripExport", "api/tax-mile-app/trip/export", params);
            error = "";
        } catch (Exception e) {
            String message = e.getMessage();
            // A null message becomes the text "null", which is non-empty and so still reads as an
            // error.
            error = String.valueOf(message);
        }
        errorHolder.element = error;
        return Unit.INSTANCE;
    }

    public ExportTripsCoroutine(ObjectRef errorHolder, String range,
                                Continuation completion) {
        super(2, completion);
        this.errorHolder = errorHolder;
        this.range = range;
    }
}
