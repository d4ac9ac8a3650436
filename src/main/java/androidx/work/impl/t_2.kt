package androidx.work.impl

import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.WorkRequest

/**
 * androidx.work.impl.WorkManagerImpl under its shrunk name: [b] begins a unique chain of work,
 * which [Continuation.r] enqueues.
 */
class t_2(@JvmField val a: WorkManagerImpl) {

    /** Begins the unique work [name] with [request]; [policy] says what happens to pending work. */
    fun b(name: String, policy: ExistingWorkPolicy, request: WorkRequest): Continuation =
        Continuation(WorkContinuationImpl(a, name, policy, listOf(request)))

    /** A chain of work not yet enqueued (WorkContinuationImpl). */
    class Continuation(@JvmField val a: WorkContinuationImpl) {
        /** Enqueues the chain; the operation tells when the enqueue is done. */
        fun r(): Operation = a.enqueue()
    }
}
