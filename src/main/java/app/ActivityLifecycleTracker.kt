/*
 * Styles each activity's window when it starts and reloads application data when the same activity
 * comes back after a pause. onActivityStarted reads the theme's windowTranslucentStatus flag and
 * the app_theme_light resource, and passes the window to v_2 calls depending on them.
 * onActivityPaused stamps lastPausedTime. onActivityResumed compares that stamp and
 * currentActivity to decide whether to call ensureApplicationData("APP"). The other callbacks are
 * empty.
 */
package app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.credentials.v_2

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * The activity most recently passed to onActivityResumed; null until the first resume.
     */
    var currentActivity: Activity? = null
    /**
     * Wall-clock milliseconds of the latest pause of any activity; 0 until the first pause.
     */
    var lastPausedTime = 0L

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        // Reads the flag through a TypedArray, which is recycled only after getBoolean; a theme
        // without the attribute yields false.
        val translucentStatus = with(
            activity.theme.obtainStyledAttributes(
                listOf(android.R.attr.windowTranslucentStatus).toIntArray()
            )
        ) {
            val value = getBoolean(0, false)
            recycle()
            value
        }
        if (translucentStatus) {
            v_2.l(activity.window)
        }

        if (activity.resources.getBoolean(R.bool.app_theme_light)) {
            v_2.k(activity.window, true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Only a re-resume of the same instance counts, never its first resume. Paused at 10_000
        // and resumed at 10_050 gives 50 ms, which is skipped; resumed at 10_500 gives 500 ms,
        // which reloads.
        if (currentActivity == activity && (System.currentTimeMillis() - lastPausedTime) > 100L) {
            // Every ICommentBaseActivity must also be a BaseActivity, or the cast below throws
            // ClassCastException.
            if (activity is ICommentBaseActivity) {
                (activity as BaseActivity).ensureApplicationData("APP")
            }
        }
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        lastPausedTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
