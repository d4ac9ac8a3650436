package androidx.work.impl.utils.futures

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * WorkManager's SettableFuture under its shrunk name. Its state [a] is null while pending, then
 * once set: the value ([NULL] for null), a [Failure], or an [a_2] when cancelled. Listeners run
 * on their executors once it is done.
 */
class i_2 : Future<Any?> {
    @JvmField
    @Volatile
    var a: Any? = null

    private val lock = Object()

    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    /** Sets the value; false when the future was already done. */
    fun set(value: Any?): Boolean = complete(value ?: NULL)

    /** Fails the future with [throwable]; false when it was already done. */
    fun setException(throwable: Throwable): Boolean = complete(Failure(throwable))

    /** Runs [listener] on [executor] when the future is done (at once when it already is). */
    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(lock) {
            if (a == null) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        complete(a_2(mayInterruptIfRunning, null))

    override fun isCancelled(): Boolean = a is a_2

    override fun isDone(): Boolean = a != null

    override fun get(): Any? {
        synchronized(lock) {
            while (a == null) {
                lock.wait()
            }
        }
        return valueOf(a)
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        val deadline = System.nanoTime() + unit.toNanos(timeout)
        synchronized(lock) {
            while (a == null) {
                val remaining = deadline - System.nanoTime()
                if (remaining <= 0) {
                    throw TimeoutException()
                }
                TimeUnit.NANOSECONDS.timedWait(lock, remaining)
            }
        }
        return valueOf(a)
    }

    private fun complete(state: Any): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(lock) {
            if (a != null) {
                return false
            }
            a = state
            lock.notifyAll()
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        for ((listener, executor) in toRun) {
            executor.execute(listener)
        }
        return true
    }

    private fun valueOf(state: Any?): Any? = when (state) {
        is a_2 -> throw CancellationException("Task was cancelled.").also { it.initCause(state.cause) }
        is Failure -> throw ExecutionException(state.exception)
        NULL -> null
        else -> state
    }

    /** The state of a failed future. */
    class Failure(@JvmField val exception: Throwable)

    companion object {
        /** The state of a future set to null. */
        @JvmField
        val NULL = Any()
    }
}
