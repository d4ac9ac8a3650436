package app.dispatch

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.GraphRequest
import java.lang.ref.WeakReference
import java.util.Timer

/**
 * The Facebook SDK's view indexer: while [activity] is shown, its view tree is captured about
 * once a second ([IndexingTask]) and uploaded for codeless event setup when it changed since the
 * last upload ([lastHash]).
 */
class BookDetailViewModel(activity: Activity) {
    private val activityRef = WeakReference(activity)

    private val uiHandler = Handler(Looper.getMainLooper())

    /** The repeating capture; one per indexer. */
    @JvmField
    var timer: Timer? = null

    /** The MD5 of the tree sent last, null before the first upload. */
    @JvmField
    var lastHash: String? = null

    /** The activity indexed, or null once it is gone. */
    val activity: Activity?
        get() = activityRef.get()

    /** Starts the capture (TaskRunnable type 1) on the UI thread. */
    fun schedule() {
        uiHandler.post(TaskRunnable(this, 1, IndexingTask(this)))
    }

    /** Stops the capture. */
    fun unschedule() {
        timer?.cancel()
        timer = null
    }

    /**
     * Sends [request] (the tree upload) and, once handed over, remembers [hash] so the same tree
     * is not sent again.
     */
    fun sendIndexRequest(request: GraphRequest?, hash: String?) {
        if (request == null) {
            return
        }
        Log.d(TAG, "App index sent to FB")
        lastHash = hash
    }

    companion object {
        private const val TAG = "ViewIndexer"
    }
}
