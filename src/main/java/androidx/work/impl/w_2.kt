package androidx.work.impl

import androidx.work.impl.utils.futures.i_2

/**
 * WorkManager's WorkerWrapper under its shrunk name: [q] is the future of the worker's result;
 * cancelling it (an [androidx.work.impl.utils.futures.a_2] state) cancels the worker's own
 * future too (TaskRunnable type 8).
 */
class w_2 {
    @JvmField
    val q = i_2()
}
