package q4

import java.util.Collections
import java.util.WeakHashMap

/**
 * Stand-in for the Facebook SDK's CrashShieldHandler under its shrunk name (Facebook is an
 * outside host): an SDK class whose code threw is marked ([a]) and skipped from then on ([b]).
 * [b] the flag says whether the shield is on; off, throwables pass without marking.
 */
object a_2 {

    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** Whether the crash shield is on. */
    @JvmField
    @Volatile
    var b: Boolean = false

    /** Whether [o] threw before, so that its code is skipped. */
    @JvmStatic
    fun b(o: Any): Boolean = synchronized(crashingObjects) { crashingObjects.contains(o) }

    /** [o] threw [e]: with the shield on, [o] is skipped from now on. */
    @JvmStatic
    fun a(o: Any, e: Throwable) {
        if (!b) return
        synchronized(crashingObjects) { crashingObjects.add(o) }
    }
}
