/*
 * Coroutine body that fetches the Android app version from the server and decodes the JSON reply.
 * It stores a pair of (version, error message) in the holder supplied by the caller. invoke makes
 * a new instance through create and calls invokeSuspend on it directly. invokeSuspend never
 * suspends and returns Unit once the holder is written.
 */
package app.person;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.Json;

import kotlin.Pair;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;

import tormeto.model.AppVersion;

import tormeto.model.AppVersionResponse;

import network.ApiClient;

public final class AppVersionTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Shared reference cell that invokeSuspend fills with a Pair: the version or null, and an
     * error message that is empty on success.
     */
    public final ObjectRef holder;

    public AppVersionTask(ObjectRef holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    /**
     * Discards whatever invokeSuspend returns and always hands back Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Unit unit = Unit.INSTANCE;
        ((AppVersionTask) create(coroutineScope, (Continuation) completion)).invokeSuspend(unit);
        return unit;
    }

    // Creates a fresh instance of this coroutine body for the given continuation.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppVersionTask(this.holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Pair pair;
        ResultKt.throwOnFailure(value);
        try {
            String body = ApiClient.get("appVersion", "api/tax-mile-app/system/version/android", false);
            Json format = ApiClient.json;
            // Decodes the response envelope and takes data.version; the empty string in the second
            // slot marks success.
            pair = new Pair((AppVersion) ((AppVersionResponse) format.decodeFromString(AppVersionResponse.Companion.serializer(), body)).getData().getVersion(), "");
        } catch (Exception e) {
            // Any failure in the request or in decoding gives a null version plus the exception
            // message; String.valueOf turns a null message into the text "null".
            pair = new Pair(null, String.valueOf(e.getMessage()));
        }
        this.holder.element = pair;
        return Unit.INSTANCE;
    }
}
