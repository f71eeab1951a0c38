/*
 * Wraps an asynchronous main-looper Handler, obtained by reflection, as a coroutine dispatcher;
 * anything thrown during that setup is kept in a Result, so mainDispatcher becomes null instead of
 * the initializer throwing.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

private val result = try {
    Result.success(createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher())
} catch (e: Throwable) {
    Result.failure(e)
}

private val mainDispatcher: HandlerDispatcher? = result.getOrNull()

fun createAsyncHandler(looper: Looper): Handler {
    // 利用反射去拿这个方法，然后拿到一个异步的Handler
    val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
    // The receiver is null because createAsync is a static method.
    val handler = method.invoke(null, looper)
    return handler as Handler
}
