package group.deny.app.reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The ends of the reader's little animations; [type] says which: 0 and 1 the mission toast sliding
 * out after a received award (0) or a failed one (1), 2 the gift animation, 4 the mission toast
 * sliding in. The animators are kept and started again, and each start adds a new listener, so
 * a listener takes itself off once its run has ended.
 */
class ReaderAnimatorListener(private val activity: ReaderActivity, private val type: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        when (type) {
            // The toast is out of sight; it leaves the layout until the next mission shows it.
            0, 1 -> activity.missionToastView.visibility = View.GONE
            2 -> activity.giftFrame.visibility = View.GONE
            // 4: the toast has slid in and stays, waiting for its receive button.
            else -> Unit
        }
    }
}
