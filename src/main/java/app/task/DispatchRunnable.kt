/*
 * Runs one action on an untyped target, chosen by the integer type. Type 0 performs a
 * ScheduledAction, and types 1 to 4 pass 1 or an empty list to a listener held by, or equal to,
 * the target, absorbing RemoteException. Type 5 calls o on the target, type 6 clears it, and any
 * other type drains a TaskQueue. The target must be of the type its branch casts to, or the cast
 * throws.
 */
package app.task

import android.os.RemoteException
import ads.AdDataHolder
import ads.CallbackHolder
import ads.OuterHolder
import cleanup.Clearable
import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.google.android.gms.internal.ads.ql
import com.google.android.gms.internal.ads.xi
import com.google.firebase.b_2
import taskrunner.TaskQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

class DispatchRunnable(
    val target: Any?,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (target as ScheduledAction).perform()
            }
            1 -> {
                target as OuterHolder
                val callback = target.holder.listener
                if (callback != null) {
                    try {
                        callback.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        val sink = xi.A
                    }
                }
            }
            2 -> {
                target as CallbackHolder
                val listener = target.listener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        val sink = xi.A
                    }
                }
            }
            3 -> {
                target as AdDataHolder
                val listener = target.listener
                if (listener != null) {
                    try {
                        listener.M2(emptyList())
                    } catch (e: RemoteException) {
                        val sink = xi.A
                    }
                }
            }
            4 -> {
                // Cast to a nullable type, so a null target is skipped here, while the other
                // branches throw on null.
                val listener = target as ql?
                if (listener != null) {
                    try {
                        listener.j(1)
                    } catch (e: RemoteException) {
                        xi.B("#007 Could not call remote method.", e)
                    }
                }
            }
            5 -> {
                val currentThread = Thread.currentThread()
                (target as a_2).run {
                    this.o()
                }
            }
            6 -> {
                target as Clearable
                target.clear()
            }
            else -> {
                target as TaskQueue
                // Keeps polling until the queue yields null, so one run can execute many queued
                // tasks in sequence.
                while (true) {
                    // The lock covers only the poll, so the task itself runs without holding the
                    // queue's monitor.
                    val queueItem = synchronized(target) {
                        target.poll()
                    } ?: break
                    // Checked for each item; startNs and the starting and finished messages are
                    // produced only when FINE logging is enabled.
                    val logging = TaskQueue.logger.isLoggable(Level.FINE)
                    queueItem.task!!.run {
                        val startNs: Long
                        if (logging) {
                            val queue = queue
                            val dispatcher = queue.dispatcher
                            startNs = System.nanoTime()
                            b_2.a(queueItem, this, "starting")
                        } else {
                            startNs = -1L
                        }
                        // On failure, the inner catch first resubmits this runnable, so a new run
                        // keeps draining the queue. The outer catch then reports the elapsed time,
                        // and the throwable still propagates out of this thread.
                        try {
                            try {
                                TaskQueue.runTask(target, queueItem)
                            } catch (throwable: Throwable) {
                                // hand this worker back to the executor before rethrowing
                                (target.dispatcher.executor as ThreadPoolExecutor).execute(this@DispatchRunnable)
                                throw throwable
                            }
                        } catch (throwable: Throwable) {
                            if (logging) {
                                val queue = queue
                                val dispatcher = queue.dispatcher
                                b_2.a(queueItem, this, "failed a run in %s".format(b_2.r(System.nanoTime() - startNs)))
                            }
                            throw throwable
                        }
                        // Reached only when runTask returned normally.
                        if (logging) {
                            val queue = queue
                            val dispatcher = queue.dispatcher
                            b_2.a(queueItem, this, "finished run in %s".format(b_2.r(System.nanoTime() - startNs)))
                        }
                    }
                }
            }
        }
    }
}
