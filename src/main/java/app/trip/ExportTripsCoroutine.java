package app.trip;

import network.ApiClient;

import app.jobs.CoroutineScope;

import collections.MapsKt;

import core.Pair;
import core.ResultKt;
import core.Unit;

import coroutines.Continuation;

import functions.Function2;


import lambda.SuspendLambda;

import java.util.Map;

import runtime.ObjectRef;

/**
 * Sends the export request for one range. errorHolder ends up empty on success and holds the
 * exception text otherwise.
 */
public final class ExportTripsCoroutine extends SuspendLambda implements Function2 {
    public final ObjectRef errorHolder;
    public final String range;

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope e = (CoroutineScope) p1;
        ExportTripsCoroutine createdJob = (ExportTripsCoroutine) this.create(
                (Continuation) p2, e);
        Unit unit = Unit.INSTANCE;
        createdJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object data) {
        return (Continuation) (new ExportTripsCoroutine(errorHolder, range,
                completion));
    }

    @Override
    public final Object invokeSuspend(Object jobId) {
        ResultKt.throwOnFailure(jobId);
        Map params = MapsKt.mapOf(new Pair("range", range));
        String error;
        try {
            // Any Exception thrown here becomes the error text instead of propagating.
            ApiClient.post("tripExport", "api/tax-mile-app/trip/export", params);
            error = "";
        } catch (Exception e) {
            String errResponse = e.getMessage();
            // A null message becomes "null", so a failure never leaves the text empty.
            error = String.valueOf(errResponse);
        }
        errorHolder.element = error;
        return Unit.INSTANCE;
    }

    public ExportTripsCoroutine(ObjectRef errorHolder, String range,
                                Continuation completion) {
        this.errorHolder = errorHolder;
        this.range = range;
        super(2, completion);
    }
}
