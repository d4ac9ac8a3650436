package x8

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Material's BaseTransientBottomBar under its shrunk name: [a] dismisses the bar for the dismiss
 * event given (0 swipe, 1 action, 2 timeout, 3 manual, 4 consecutive).
 */
abstract class e_2(
    context: Context,
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback,
) : BaseTransientBottomBar<e_2>(context, parent, content, contentViewCallback) {

    fun a(event: Int) {
        dispatchDismiss(event)
    }
}
