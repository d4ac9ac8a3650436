package requests

import actions.ActionCallbacks
import android.os.Handler
import android.os.Looper
import androidx.work.impl.m_2
import app.dispatch.TaskRunnable
import java.util.concurrent.TimeUnit

/**
 * WorkManager's TimeLimiter: a work run that is still going [timeoutMs] after [track] is stopped
 * through [callbacks] with the timeout reason (TaskRunnable type 9).
 */
class RequestCallback @JvmOverloads constructor(
    @JvmField val callbacks: ActionCallbacks,
    private val timeoutMs: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val handler = Handler(Looper.getMainLooper())

    private val tracked = HashMap<m_2, Runnable>()

    /** Starts the clock for [token]. */
    fun track(token: m_2) {
        val runnable = TaskRunnable(this, 9, token)
        synchronized(tracked) {
            tracked.put(token, runnable)?.let { handler.removeCallbacks(it) }
        }
        handler.postDelayed(runnable, timeoutMs)
    }

    /** Stops the clock for [token]. */
    fun cancel(token: m_2) {
        synchronized(tracked) {
            tracked.remove(token)
        }?.let { handler.removeCallbacks(it) }
    }
}
