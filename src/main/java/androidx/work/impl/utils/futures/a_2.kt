package androidx.work.impl.utils.futures

/**
 * AbstractFuture.Cancellation under its shrunk name: the state of a cancelled future, with
 * whether the running task was to be interrupted.
 */
class a_2(@JvmField val wasInterrupted: Boolean, @JvmField val cause: Throwable?)
