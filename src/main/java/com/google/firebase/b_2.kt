package com.google.firebase

import taskrunner.QueueItem
import taskrunner.QueueRef
import taskrunner.TaskQueue

/**
 * OkHttp's task logger under its shrunk name: [a] logs one step of a task on its queue, [r]
 * formats a nanosecond duration in s, ms or µs, right-aligned in six characters.
 */
object b_2 {
    @JvmStatic
    fun a(item: QueueItem, queue: QueueRef, message: String) {
        TaskQueue.logger.fine("${queue.name} ${String.format("%-22s", message)}: ${item.name}")
    }

    @JvmStatic
    fun r(ns: Long): String {
        val s = when {
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1_000} µs"
            ns < 999_500 -> "${(ns + 500) / 1_000} µs"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", s)
    }
}
