package q4

import java.util.Collections
import java.util.WeakHashMap

/**
 * The Facebook SDK's crash shield: an object whose call once threw is marked as crashing, and
 * later calls on it are skipped instead of throwing into the app again.
 */
object BelveRa {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** Whether a call on [obj] has thrown before. */
    @JvmStatic
    fun isCrashing(obj: Any): Boolean = synchronized(crashing) { obj in crashing }

    /** Marks [obj] as crashing after [e]; the error itself is only logged. */
    @JvmStatic
    fun handleThrowable(obj: Any, e: Throwable) {
        synchronized(crashing) { crashing.add(obj) }
        android.util.Log.w("BelveRa", "call on ${obj.javaClass.name} failed", e)
    }
}
