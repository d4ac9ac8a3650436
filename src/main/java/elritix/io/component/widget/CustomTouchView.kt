package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The layer over the reader's pages that holds the H5 web view. While touch is disabled it and
 * its children take no touches, so they fall through to the page view beneath.
 */
class CustomTouchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    var touchEnabled: Boolean = false
        private set

    fun setTouchEnable(enable: Boolean) {
        touchEnabled = enable
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!touchEnabled) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }
}
