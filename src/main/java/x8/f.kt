package x8

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import com.google.android.material.R
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Material's Snackbar under its shrunk name, built on BaseTransientBottomBar the way Snackbar is,
 * for callers that inflate the content and queue the bar themselves. [i] is the bar's layout,
 * [k] its duration, [A] whether it shows an action, [z] the accessibility manager its timeout is
 * checked against, and [t] the callback its queue shows and dismisses it through.
 */
class f(
    context: Context,
    parent: ViewGroup,
    content: View,
    contentViewCallback: com.google.android.material.snackbar.ContentViewCallback,
) : BaseTransientBottomBar<f>(context, parent, content, contentViewCallback) {

    /** The callback a snackbar queue uses: show the bar, or dismiss it for a dismiss event. */
    interface Callback {
        fun show()

        fun dismiss(event: Int)
    }

    /** Whether the action button is shown. */
    @JvmField
    var A: Boolean = false

    val i: ViewGroup
        get() = getView() as ViewGroup

    var k: Int
        get() = getDuration()
        set(value) {
            setDuration(value)
        }

    val z: AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    val t: Callback = object : Callback {
        override fun show() {
            this@f.show()
        }

        override fun dismiss(event: Int) {
            dispatchDismiss(event)
        }
    }

    companion object {
        /** Snackbar's content style attributes: the action button style, then the text style. */
        @JvmField
        val B: IntArray = intArrayOf(R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle)
    }
}
