package taskutil

import app.helpers.CompletionEvent
import app.helpers.SettableCompletionEvent
import java.util.concurrent.atomic.AtomicInteger

/** Play services' Tasks for [CompletionEvent]: tasks made finished, and a task awaiting others. */
object Tasks {
    @JvmStatic
    fun forResult(value: Any?): SettableCompletionEvent = SettableCompletionEvent().apply { setResult(value) }

    @JvmStatic
    fun forException(failure: Exception): SettableCompletionEvent = SettableCompletionEvent().apply { setException(failure) }

    /**
     * A task that finishes once every one of [events] has: it succeeds with no result when all
     * succeeded, fails with the first failure met otherwise, and is cancelled when one was.
     */
    @JvmStatic
    fun whenAll(events: Collection<CompletionEvent?>): SettableCompletionEvent {
        val all = SettableCompletionEvent()
        val pending = events.filterNotNull()
        if (pending.isEmpty()) {
            all.complete()
            return all
        }
        val remaining = AtomicInteger(pending.size)
        for (event in pending) {
            event.addOnCompleteListener {
                if (remaining.decrementAndGet() == 0) {
                    val failure = pending.firstNotNullOfOrNull { e -> e.exceptionOrNull() }
                    when {
                        failure != null -> all.setException(failure)
                        pending.any { e -> e.isCanceled() } -> all.cancel()
                        else -> all.complete()
                    }
                }
            }
        }
        return all
    }
}
