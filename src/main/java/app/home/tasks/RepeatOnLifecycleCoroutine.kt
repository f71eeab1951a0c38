/*
 * Runs PollingLoopCoroutine only while the fragment's lifecycle is at least minState, cancelling
 * it when the state falls below and restarting it when the state is reached again.
 */
package app.home.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zenvabex.tormeto.ui.home.HomeFragment

internal suspend fun RepeatOnLifecycleCoroutine(
    fragment: HomeFragment, minState: Lifecycle.State, worker: MessageToastCoroutine
) {
    val lifecycle = fragment.lifecycle
    require(minState !== Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    // A destroyed lifecycle never moves up again, so return at once.
    if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
        return
    }
    lifecycle.repeatOnLifecycle(minState) { PollingLoopCoroutine(worker) }
}
