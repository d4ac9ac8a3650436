package p4

/**
 * Stand-in for the Facebook SDK's CrashHandler under its shrunk name: the uncaught exception
 * handler installed once ([c], under the lock [b]) in front of [previous], to which every crash is
 * handed on. The SDK's crash reports go to Facebook, an outside host, so none is written here.
 */
class a_2(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        previous?.uncaughtException(t, e)
    }

    companion object {
        /** The lock under which the handler is installed. */
        @JvmField
        val b = Any()

        /** The installed handler, null until it is installed. */
        @JvmField
        @Volatile
        var c: a_2? = null
    }
}
