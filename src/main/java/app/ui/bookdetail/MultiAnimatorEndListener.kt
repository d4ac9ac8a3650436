/*
 * Chains a second animation stage onto an ending animation. When the watched animation ends, the
 * third animator plays first, then the first and second play together. The remaining three
 * animators go to a TransitionAnimatorListener that runs them when this set ends. Type 0 hands
 * that listener a BookDetailActivity with type 0; any other type hands it a ReaderActivity with
 * type 1.
 */
package app.ui.bookdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import app.BaseActivity
import group.deny.app.reader.ReaderActivity

class MultiAnimatorEndListener(private val firstAnimator: ObjectAnimator, private val secondAnimator: ObjectAnimator,
                               private val thirdAnimator: ObjectAnimator, private val fourthAnimator: ObjectAnimator,
                               private val fifthAnimator: ObjectAnimator, private val sixthAnimator: ObjectAnimator,
                               private val activity: BaseActivity, private val type: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val animatorSet = AnimatorSet()
                // after(thirdAnimator) makes the third animator run first; the first and second
                // start together once it finishes.
                animatorSet.play(firstAnimator).with(secondAnimator).after(thirdAnimator)
                animatorSet.start()
                // The cast throws ClassCastException if the activity passed in is not a
                // BookDetailActivity.
                animatorSet.addListener(TransitionAnimatorListener(fourthAnimator, fifthAnimator,
                        sixthAnimator, activity as BookDetailActivity, 0))
            }
            else -> {
                val animatorSet = AnimatorSet()
                animatorSet.play(firstAnimator).with(secondAnimator).after(thirdAnimator)
                animatorSet.start()
                // Same chain as type 0; only the activity cast and the listener's type differ.
                animatorSet.addListener(TransitionAnimatorListener(fourthAnimator, fifthAnimator,
                        sixthAnimator, activity as ReaderActivity, 1))
            }
        }
    }
}
