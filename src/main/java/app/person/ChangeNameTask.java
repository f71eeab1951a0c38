package app.person;

import C3.CoroutineScope;

import kotlinx.serialization.json.Json;

import e3.Pair;

import e3.ResultKt;

import e3.Unit;

import f3.MapsKt;

import k3.SuspendLambda;

import k4.EventBus;

import r3.Function2;

import s3.Intrinsics;

import s3.ObjectRef;

import i3.Continuation;

import t1.NameChangedEvent;

import tormeto.model.UserResponse;

import network.ApiClient;

import Q1.ObdStatus;

import java.util.Map;

/**
 * Coroutine body that sends the new name, stores the returned user and reports the outcome through
 * holder.
 */
public final class ChangeNameTask extends SuspendLambda implements Function2 {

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
        ((ChangeNameTask) k((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
        return unit;
    }

    // Creates a fresh instance of this coroutine body for the given continuation.
    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new ChangeNameTask(this.holder, this.name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        ResultKt.throwOnFailure(obj);
        String name = this.name;
        Intrinsics.e("name", name);
        Map mapOf = MapsKt.mapOf(new Pair("name", name));
        try {
            String body = ApiClient.post("changeName", "api/tax-mile-app/user/change/name", mapOf);
            Json format = ApiClient.json;
            // The user is saved before the event is posted, so listeners see the new name.
            ObdStatus.saveUser(((UserResponse) format.decodeFromString((K3.a_2) UserResponse.Companion.serializer(), body)).getData().getUser());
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
