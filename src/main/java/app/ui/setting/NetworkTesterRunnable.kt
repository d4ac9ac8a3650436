/*
 * For mode 0 it scrolls the network tester screen via scrollToBottom. Any other mode calls k on
 * the lazily created scroller.
 */
package app.ui.setting

import androidx.core.widget.NestedScrollView

internal class NetworkTesterRunnable(val activity: NetworkTesterActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> scrollToBottom(activity)
            // 130 == View.FOCUS_DOWN
            else -> (activity.scrollerLazy.value as NestedScrollView).k(130)
        }
    }
}
