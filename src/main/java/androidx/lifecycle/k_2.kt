package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/**
 * A queue of runnables run in order; the counterpart of lifecycle's DispatchQueue, whose enqueue
 * is `d.offer(runnable)` followed by [a].
 */
class k_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    private var isDraining = false

    /**
     * Runs the queued runnables until the queue is empty. A runnable that enqueues more while
     * this runs adds to the same pass instead of starting a nested one.
     */
    fun a() {
        if (isDraining) {
            return
        }
        try {
            isDraining = true
            while (d.isNotEmpty()) {
                d.poll()?.run()
            }
        } finally {
            isDraining = false
        }
    }
}
