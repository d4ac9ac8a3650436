package com.evbetor.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Keeps the activity's content above the soft keyboard in full-screen pages (Android bug 5497),
 * like [AndroidBug5497Workaround]: [onLayout] resizes the content view to the visible window
 * frame whenever its bottom edge moves. The caller registers [onLayout] on [observer] and clears
 * [view], [listenerHolder] and [observer] when the page goes away.
 */
class BugFixedHelper(activity: Activity) {

    /** The activity's content container (android.R.id.content). */
    var listenerHolder: ViewGroup? = activity.findViewById(android.R.id.content)

    /** The content view that is resized: the container's first child. */
    var view: View? = listenerHolder!!.getChildAt(0)

    /** The tree observer [onLayout] is registered on. */
    var observer: ViewTreeObserver? = null

    // Throws if the content view's params are not FrameLayout params.
    private val contentLayoutParams = view!!.layoutParams as FrameLayout.LayoutParams

    private val visibleFrame = Rect()

    // Starting at 0 makes the first callback apply the height unless the bottom edge is 0.
    private var previousHeight = 0

    /** The global layout callback; the height is the visible frame's bottom edge. */
    val onLayout: () -> Unit = {
        listenerHolder?.getWindowVisibleDisplayFrame(visibleFrame)
        val frameHeight = visibleFrame.bottom
        if (frameHeight != previousHeight) {
            contentLayoutParams.height = frameHeight
            view?.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, frameHeight)
            view?.requestLayout()
            previousHeight = frameHeight
        }
    }
}
