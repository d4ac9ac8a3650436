/*
 * Runs when a test run completes. It re-enables start, hides progress and posts a scroll so the
 * log shows its last line.
 */
package app.ui.setting

import android.view.View
import io.reactivex.functions.Action

class NetworkTesterResetTask(private val activity: NetworkTesterActivity) : Action {

    override fun run() {
        val activity = activity
        activity.startButtonLazy.value.isEnabled = true
        activity.progressLazy.value.visibility = View.GONE
        activity.scrollerLazy.value.post { activity.scrollerLazy.value.fullScroll(View.FOCUS_DOWN) }
    }
}
