/*
 * Serializes the indexed activity's view tree for upload: run posts a FutureTask to the main
 * looper that describes the decor view recursively, waits up to one second for its string, wraps
 * it with the activity's simple class name and queues the result on a single-thread executor.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimerTask
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * One capture of [indexer]'s activity: the view tree is read on the UI thread as JSON and handed
 * to TaskRunnable type 2 on a background thread, which uploads it when it changed.
 */
class IndexingTask(private val indexer: BookDetailViewModel) : TimerTask() {

    override fun run() {
        val activity = indexer.activity ?: return
        val rootView = activity.window?.decorView?.rootView ?: return
        // Views are read on the main thread; this timer thread only blocks waiting for the result.
        val capture = FutureTask { describe(rootView).toString() }
        Handler(Looper.getMainLooper()).post(capture)
        val tree = try {
            capture.get(1, TimeUnit.SECONDS)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to take screenshot.", e)
            return
        }
        val json = JSONObject()
        json.put("screenname", activity.javaClass.simpleName)
        json.put("view", JSONArray().put(JSONObject(tree)))
        executor.execute(TaskRunnable(2, indexer, json.toString()))
    }

    private fun describe(view: View): JSONObject {
        val json = JSONObject()
        json.put("classname", view.javaClass.canonicalName ?: view.javaClass.name)
        json.put("id", view.id)
        if (view is TextView) {
            json.put("text", view.text?.toString().orEmpty())
        }
        if (view is ViewGroup) {
            val children = JSONArray()
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // Children that are invisible or gone are skipped along with their whole subtrees.
                if (child.visibility == View.VISIBLE) {
                    children.put(describe(child))
                }
            }
            json.put("childviews", children)
        }
        return json
    }

    companion object {
        private const val TAG = "ViewIndexer"

        /**
         * Shared by every task, so queued trees are handled one at a time, in order.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }
}
