package guard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * The Facebook SDK's crash shield: code guarded by an owner (an object or its class) runs inside
 * try/catch, and once it has thrown, the owner is marked crashing and its guarded code is skipped
 * from then on, so a fault in tracking code cannot keep crashing the app.
 */
object CrashGuard {
    private const val TAG = "CrashGuard"

    private val crashingObjects: MutableSet<Any> = Collections.synchronizedSet(
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    )

    /** Whether code guarded by [owner] has thrown before. */
    @JvmStatic
    fun isCrashing(owner: Any): Boolean = crashingObjects.contains(owner)

    /** Marks [owner] crashing after [e] escaped its guarded code, and logs it. */
    @JvmStatic
    fun handleThrowable(owner: Any, e: Throwable) {
        crashingObjects.add(owner)
        Log.w(TAG, "Guarded code of $owner threw; it is switched off", e)
    }
}
