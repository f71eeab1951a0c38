package app.jobs

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.EMPTY_ACTIVE
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.InternalCompletionHandler
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.NodeList
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Removed

abstract class JobNodeBase : LockFreeLinkedListNode(), DisposableHandle, InternalCompletionHandler, Incomplete {
    lateinit var job: JobSupport

    // Detaches this node from its job: resets the job's state when this node is the state itself,
    // otherwise marks the node as removed from the job's node list
    override fun dispose() {
        val job = job
        while (true) {
            val state = job.state
            // A different node as the state means this node isn't attached, so nothing to undo.
            if (state !is JobNodeBase) {
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val next = next
                        // Already removed, or pointing at itself and so not linked: nothing to do.
                        if (next is Removed) return
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        // One Removed wrapper is cached per successor and reused.
                        var removed = LockFreeLinkedListNode.removedRefUpdater.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            LockFreeLinkedListNode.removedRefUpdater.set(nextNode, removed)
                        }
                        do {
                            // Swapping next for the Removed marker is the removal; correctPrev
                            // repairs back links.
                            if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.correctPrev()
                                return
                            }
                        } while (LockFreeLinkedListNode.nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) return
            do {
                // If the state changed meanwhile, the outer loop rereads it and may take the list
                // path.
                if (JobSupport.stateUpdater.compareAndSet(job, state, EMPTY_ACTIVE)) return
            } while (JobSupport.stateUpdater.get(job) === state)
        }
    }

    /**
     * A lone node held as the job state counts as active with no list.
     */
    override val isActive: Boolean get() = true

    override val list: NodeList? get() = null

    override fun toString() = "${javaClass.simpleName}@$hexAddress[job@${job.hexAddress}]"
}
