package app.home.tasks

import obd.ObdStatus
import kotlinx.coroutines.delay

internal suspend fun PollingLoopCoroutine(worker: MessageToastCoroutine) {
    // Every five seconds, hand pending work to the worker.
    while (true) {
        val pending = ObdStatus.getPendingCount()
        if (pending > 0) {
            worker()
        }
        // This delay is where cancellation ends the otherwise endless loop.
        delay(5000)
    }
}
