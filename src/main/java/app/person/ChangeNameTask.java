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

/**
 * Coroutine body that sends the new name, stores the returned user and reports the outcome through
 * holder.
 */
public final class ChangeNameTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ObjectRef holder;

    public final String name;

    public ChangeNameTask(ObjectRef objectRef, String str, Continuation continuation) {
        super(2, continuation);
        this.holder = objectRef;
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        ((ChangeNameTask) create(coroutineScope, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    // Creates a fresh instance of this coroutine body for the given continuation.
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeNameTask(this.holder, this.name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        ResultKt.throwOnFailure(obj);
        String name = this.name;
        Intrinsics.checkNotNullParameter(name, "name");
        Map mapOf = MapsKt.mapOf(new Pair("name", name));
        try {
            String body = ApiClient.post("changeName", "api/tax-mile-app/user/change/name", mapOf);
            Json format = ApiClient.json;
            // The user is saved before the event is posted, so listeners see the new name.
            ObdStatus.saveUser(((UserResponse) format.decodeFromString(UserResponse.Companion.serializer(), body)).getData().getUser());
            EventBus.getDefault().post(new NameChangedEvent());
            str = "";
        } catch (Exception e) {
            str = String.valueOf(e.getMessage());
        }
        // Empty string means success; otherwise the exception text, where a missing message
        // becomes "null".
        this.holder.element = str;
        return Unit.INSTANCE;
    }
}
