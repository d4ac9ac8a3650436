package com.facebook.appevents

import android.util.Log
import com.facebook.s_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * The Facebook SDK's AppEventQueue under its shrunk name: events wait in [a] per token/app pair
 * and are sent by [d] (FlushReason), either at once or by the flush timer [d] scheduled on [b];
 * [c] is the pending timer, null when none is scheduled.
 */
object h_2 {
    private const val TAG = "AppEventQueue"

    @JvmField
    val a = EventCollection()

    @JvmField
    val b: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    @Volatile
    var c: ScheduledFuture<*>? = null

    /** The flush timer: clears the pending mark and sends what waits, unless only explicit flushes are allowed. */
    @JvmField
    val d = Runnable {
        c = null
        if (flush.FlushPolicy.currentBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
            d(FlushReason.TIMER)
        }
    }

    /** Sends every waiting event now, for [reason]. */
    @JvmStatic
    fun d(reason: FlushReason) {
        val drained = synchronized(a) { a.drainAll() }
        if (drained.isEmpty()) {
            return
        }
        val logger = AppEventsLogger.newLogger(s_2.a())
        for ((key, events) in drained) {
            for (event in events) {
                logger.logEvent(event.name, event.parameters())
            }
            Log.d(TAG, "Flushed ${events.size} events of ${key.applicationId} for $reason")
        }
    }

    /** The waiting events, one [n_2] per token/app pair. */
    class EventCollection {
        private val states = HashMap<AccessTokenAppIdPair, n_2>()

        /** The events of [key], made on first use. */
        @Synchronized
        fun e(key: AccessTokenAppIdPair): n_2 = states.getOrPut(key) { n_2() }

        /** How many events wait in all. */
        @Synchronized
        fun d(): Int = states.values.sumOf { it.count() }

        @Synchronized
        fun drainAll(): Map<AccessTokenAppIdPair, List<AppEvent>> {
            val result = HashMap<AccessTokenAppIdPair, List<AppEvent>>()
            for ((key, state) in states) {
                val events = state.drain()
                if (events.isNotEmpty()) {
                    result[key] = events
                }
            }
            return result
        }
    }
}
