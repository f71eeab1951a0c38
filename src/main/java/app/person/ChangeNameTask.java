/*
 * Coroutine body that sends a new display name to the server, saves the user object it returns,
 * and announces the change on the default EventBus. The outcome goes into the holder: an empty
 * string when every step succeeded, otherwise the exception's message. invoke builds a fresh
 * instance through create and runs invokeSuspend immediately.
 */
package app.person;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.Json;

import kotlin.Pair;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.coroutines.Continuation;

import events.NameChangedEvent;

import tormeto.model.UserResponse;

import network.ApiClient;

import obd.ObdStatus;

import java.util.Map;

public final class ChangeNameTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Written exactly once per run with the result message; an empty string means success.
     */
    public final ObjectRef holder;

    public final String name;

    public ChangeNameTask(ObjectRef holder, String name, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.name = name;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Unit unit = Unit.INSTANCE;
        ((ChangeNameTask) create(coroutineScope, (Continuation) completion)).invokeSuspend(unit);
        return unit;
    }

    // Creates a fresh instance of this coroutine body for the given continuation.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ChangeNameTask(this.holder, this.name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        String message;
        ResultKt.throwOnFailure(value);
        String name = this.name;
        // Throws on a null name before any request; because this sits outside the try, that
        // exception propagates instead of becoming a message.
        Intrinsics.checkNotNullParameter(name, "name");
        // The request body is a single-entry map, {"name": name}.
        Map body = MapsKt.mapOf(new Pair("name", name));
        try {
            String json = ApiClient.post("changeName", "api/tax-mile-app/user/change/name", body);
            Json format = ApiClient.json;
            // Decoding and saving come before the event post, so a failure in either skips
            // NameChangedEvent and reports its message instead.
            ObdStatus.saveUser(((UserResponse) format.decodeFromString(UserResponse.Companion.serializer(), json)).getData().getUser());
            EventBus.getDefault().post(new NameChangedEvent());
            message = "";
        } catch (Exception e) {
            // String.valueOf keeps the holder non-null even when the exception has no message.
            message = String.valueOf(e.getMessage());
        }
        this.holder.element = message;
        return Unit.INSTANCE;
    }
}
