/*
 * Runs the last stage of the chained transition animation that MultiAnimatorEndListener starts.
 * When the previous set ends, the first and second animators play together, followed by the third.
 * A follow-up listener is then attached with the activity: the BookDetailActivity for type 0, the
 * ReaderActivity otherwise, each with 2 as its argument.
 */
package app.ui.bookdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.appcompat.widget.d_2
import app.BaseActivity
import group.deny.app.reader.ReaderAnimatorListener
import group.deny.app.reader.ReaderActivity

class TransitionAnimatorListener(private val firstAnimator: ObjectAnimator, private val secondAnimator: ObjectAnimator,
                                 private val thirdAnimator: ObjectAnimator, private val activity: BaseActivity,
                                 private val type: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val animatorSet = AnimatorSet()
                // before(thirdAnimator) reverses the earlier stage's after, so here the third
                // animator waits for the first two.
                animatorSet.play(firstAnimator).with(secondAnimator).before(thirdAnimator)
                animatorSet.start()
                animatorSet.addListener(d_2(activity as BookDetailActivity,
                        2))
            }
            else -> {
                val animatorSet = AnimatorSet()
                animatorSet.play(firstAnimator).with(secondAnimator).before(thirdAnimator)
                animatorSet.start()
                // The cast throws if type is non-zero but the activity is not a ReaderActivity.
                animatorSet.addListener(ReaderAnimatorListener(activity as ReaderActivity, 2))
            }
        }
    }
}
