package androidx.work.impl.utils.futures

import java.util.concurrent.Executor

/**
 * A listener of an [AbstractFuture] future (AbstractFuture.Listener, which the library keeps package-private):
 * the task to run on the executor once the future is done, and the next listener of the stack.
 */
class c_2(@JvmField val a: Runnable?, @JvmField val b: Executor?) {
    @JvmField
    var c: c_2? = null
}
