package app.ui.bookdetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator

/**
 * The book detail screen's form of [MultiAnimatorEndListener]: when the set it listens to ends,
 * [third] runs, then [first] and [second] together; then [fourth] and [fifth] together before
 * [sixth]; when all have run, [onEnd].
 */
fun MultiAnimatorEndListener(
    first: ObjectAnimator,
    second: ObjectAnimator,
    third: ObjectAnimator,
    fourth: ObjectAnimator,
    fifth: ObjectAnimator,
    sixth: ObjectAnimator,
    onEnd: () -> Unit
): Animator.AnimatorListener = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val flyIn = AnimatorSet()
        flyIn.play(first).with(second).after(third)
        flyIn.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val settle = AnimatorSet()
                settle.play(fourth).with(fifth).before(sixth)
                settle.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onEnd()
                    }
                })
                settle.start()
            }
        })
        flyIn.start()
    }
}
