/*
 * Prints 0 to 100 on the IO dispatcher with 10 ms pauses, taking about a second.
 */
package app.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundTaskCoroutine {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            for (x in 0..100L) {
                println(x.toString())
                Thread.sleep(10L)
            }
        }
    }
}
