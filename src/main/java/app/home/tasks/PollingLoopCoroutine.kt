package app.home.tasks

import app.pending.PendingMessages
import kotlinx.coroutines.delay

internal suspend fun PollingLoopCoroutine(worker: MessageToastCoroutine) {
    // Every five seconds, hand pending work to the worker.
    while (true) {
        val t = PendingMessages.count()
        if (t > 0) {
            worker.handlePending()
        }
        // This delay is where cancellation ends the otherwise endless loop.
        delay(5000)
    }
}
