package com.google.firebase.concurrent

import android.os.StrictMode
import app.dispatch.TaskRunnable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/**
 * Firebase's CustomThreadFactory under its shrunk name: threads named "[namePrefix] Thread #n",
 * whose tasks run at the process priority [c] under the StrictMode policy [d] (TaskRunnable
 * type 19).
 */
class a_2(
    private val namePrefix: String,
    @JvmField val c: Int,
    @JvmField val d: StrictMode.ThreadPolicy?,
) : ThreadFactory {
    private val threadCount = AtomicLong()

    override fun newThread(r: Runnable): Thread {
        val thread = DEFAULT.newThread(TaskRunnable(this, 19, r))
        thread.name = String.format("%s Thread #%d", namePrefix, threadCount.getAndIncrement())
        return thread
    }

    companion object {
        private val DEFAULT: ThreadFactory = Executors.defaultThreadFactory()
    }
}
