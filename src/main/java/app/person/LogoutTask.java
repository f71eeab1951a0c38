/*
 * Coroutine body that tells the server the user is logging out, wipes the app's private
 * preferences, and posts a LogoutEvent. The clearing and the event run only if the logout request
 * does not throw. Exceptions are caught and dropped, so the caller receives no error signal.
 * invoke creates a new instance through create and runs invokeSuspend directly.
 */
package app.person;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvabex.tormeto.MyApp;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import events.LogoutEvent;

import network.ApiClient;

public final class LogoutTask extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The arity goes to SuspendLambda; create always passes 2, which matches the two-argument
     * invoke.
     */
    public LogoutTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Unit unit = Unit.INSTANCE;
        ((LogoutTask) create(coroutineScope, (Continuation) completion)).invokeSuspend(unit);
        return unit;
    }

    // Creates a fresh instance of this coroutine body for the given continuation.
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries no captured state, so a new instance needs only the continuation.
        return new LogoutTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        try {
            // If this request throws, control jumps to the catch: the preferences stay intact and
            // no event is posted.
            ApiClient.postJson("logout", "api/tax-mile-app/user/logout", "", true);
            MyApp app = MyApp.instance;
            SharedPreferences sharedPreferences = app.getSharedPreferences("TormeToPreferences", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Removes every key in the preferences file; commit then writes the change
            // synchronously before the event is posted.
            editor.clear();
            editor.commit();
            editor.apply();
            EventBus.getDefault().post(new LogoutEvent());
        } catch (Exception e) {
            // The message is read and then ignored; the coroutine still returns Unit as if logout
            // had succeeded.
            e.getMessage();
        }
        return Unit.INSTANCE;
    }
}
