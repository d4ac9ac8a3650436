package app.ui.bookdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import group.deny.app.reader.ReaderActivity

/**
 * Plays the rest of the reader's gift animation once its first set (alpha to 1, scale to 0.5)
 * ended. Mode 1: the gift flies in ([translateX], [translateY]), bounces in scale ([scaleX],
 * [scaleY]) and fades out ([fadeOut]); then the gift frame is hidden again. [alphaIn] is the
 * first set's alpha step and is not played again.
 */
class GiftAnimatorListener(
    private val translateX: ObjectAnimator,
    private val translateY: ObjectAnimator,
    private val alphaIn: ObjectAnimator,
    private val scaleX: ObjectAnimator,
    private val scaleY: ObjectAnimator,
    private val fadeOut: ObjectAnimator,
    private val activity: ReaderActivity,
    private val mode: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (mode != 1) return
        val flyIn = AnimatorSet().apply { playTogether(translateX, translateY) }
        val bounce = AnimatorSet().apply { playTogether(scaleX, scaleY) }
        activity.giftAnimatorSet = AnimatorSet().apply {
            playSequentially(flyIn, bounce, fadeOut)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    activity.giftFrame.visibility = View.GONE
                }
            })
            start()
        }
    }
}
