package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.ui.bookdetail.BookDetailActivity

/**
 * The app's end of the book detail screen's gift animation (kept under this shrunk name): when
 * the last set ends, the gift frame is hidden again. [type] 2 is the only one the screen uses.
 */
class d_2(private val activity: BookDetailActivity, private val type: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            2 -> activity.giftFrame.visibility = View.GONE
        }
    }
}
