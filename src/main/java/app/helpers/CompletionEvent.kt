package app.helpers

/**
 * A Play services task as its continuations read it: whether it finished, succeeded or was
 * cancelled, its result and its failure. Listeners added with [addOnCompleteListener] run once it
 * finishes (at once when it already has).
 */
open class CompletionEvent {
    private val lock = Any()
    private var complete = false
    private var canceled = false
    private var result: Any? = null
    private var exception: Exception? = null
    private val listeners = ArrayList<(CompletionEvent) -> Unit>()

    fun isComplete(): Boolean = synchronized(lock) { complete }

    fun isCanceled(): Boolean = synchronized(lock) { canceled }

    /** Finished without failure or cancellation. */
    fun isSuccessful(): Boolean = synchronized(lock) { complete && !canceled && exception == null }

    /** The failure, null when there is none (yet). */
    fun exceptionOrNull(): Exception? = synchronized(lock) { exception }

    /** The result of a task that succeeded; throws its failure otherwise. */
    fun getResult(): Any? = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        if (canceled) throw IllegalStateException("Task was cancelled")
        exception?.let { throw RuntimeException(it) }
        result
    }

    fun addOnCompleteListener(listener: (CompletionEvent) -> Unit): CompletionEvent {
        val runNow = synchronized(lock) {
            if (!complete) listeners.add(listener)
            complete
        }
        if (runNow) listener(this)
        return this
    }

    /** Finishes the task once; false when it had already finished. */
    protected fun finish(value: Any?, failure: Exception?, cancel: Boolean): Boolean {
        val toRun = synchronized(lock) {
            if (complete) return false
            complete = true
            result = value
            exception = failure
            canceled = cancel
            ArrayList(listeners).also { listeners.clear() }
        }
        toRun.forEach { it(this) }
        return true
    }
}

/** A task whose outcome its owner sets. */
class SettableCompletionEvent : CompletionEvent() {
    /** Succeeds with no result. */
    fun complete(): Boolean = finish(null, null, false)

    fun setResult(value: Any?): Boolean = finish(value, null, false)

    fun setException(failure: Exception): Boolean = finish(null, failure, false)

    fun cancel(): Boolean = finish(null, null, true)
}

/** The side of a task that sets its outcome: [event] is the task it finishes. */
class CompletionSource {
    @JvmField
    val event = SettableCompletionEvent()
}

/** Play services' Continuation: turns a finished task into the next step's value. */
interface ResultContinuation {
    fun then(result: CompletionEvent): Any?
}

/** Play services' SuccessContinuation: turns a task's result into the next task. */
interface SuccessContinuation {
    fun then(o: Any?): CompletionEvent
}

/** Play services' OnFailureListener: told the failure of a task. */
fun interface FailureListener {
    fun onFailure(exception: Exception)
}

/** Play services' OnSuccessListener: told the result of a task that succeeded. */
fun interface SuccessListener {
    fun onSuccess(o: Any?)
}
