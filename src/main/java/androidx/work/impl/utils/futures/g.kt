package androidx.work.impl.utils.futures

/**
 * A thread waiting on an [AbstractFuture] future (AbstractFuture.Waiter, which the library keeps
 * package-private), and the next waiter of the stack.
 */
class g {
    @JvmField
    @Volatile
    var a: Thread? = Thread.currentThread()

    @JvmField
    @Volatile
    var b: g? = null
}
