package app.person;

import C3.CoroutineScope;

import android.content.SharedPreferences;

import com.zenvabex.tormeto.MyApp;

import d4.AppHolder;

import e3.ResultKt;

import e3.Unit;

import k3.SuspendLambda;

import k4.EventBus;

import r3.Function2;

import s3.Intrinsics;

import i3.Continuation;

import t1.LogoutEvent;

import network.ApiClient;

/**
 * Coroutine body for logging out; it produces no result and drops any error.
 */
public final class LogoutTask extends SuspendLambda implements Function2 {

    public LogoutTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Unit unit = Unit.INSTANCE;
        ((LogoutTask) k((Continuation) obj2, coroutineScope)).invokeSuspend(unit);
        return unit;
    }

    // Creates a fresh instance of this coroutine body for the given continuation.
    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        return new LogoutTask(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // If this call throws, preferences stay untouched and no event is posted.
            ApiClient.postJson("logout", "api/tax-mile-app/user/logout", "", true);
            MyApp app = MyApp.instance;
            SharedPreferences sharedPreferences = AppHolder.getApp().getSharedPreferences("TormeToPreferences", 0);
            Intrinsics.d("getSharedPreferences(...)", sharedPreferences);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // Removes every key in the file, not only login data.
            edit.clear();
            edit.commit();
            edit.apply();
            // Posted only after the preferences are cleared, so listeners see the empty state.
            EventBus.getDefault().post(new LogoutEvent());
        } catch (Exception e) {
            e.getMessage();
        }
        return Unit.INSTANCE;
    }
}
