/*
 * Sizes an activity's first content child to the bottom of the window's visible display frame. The
 * constructor captures the content container, its first child and that child's FrameLayout params.
 * addLayoutListener hooks a global layout listener that reapplies that bottom as the child's
 * height whenever it changes, and removeLayoutListener detaches it.
 */
package com.evbetor.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class AndroidBug5497Workaround(activity: Activity) {

  private var contentContainer: ViewGroup? = null

  private var contentView: View? = null

  private var viewTreeObserver: ViewTreeObserver? = null

  private val contentLayoutParams: FrameLayout.LayoutParams

  private val visibleFrame = Rect()

  // Resizes the content view to the visible window frame whenever its height changes.
  private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    // Fills visibleFrame with the window's visible area, reusing one Rect on every layout pass.
    contentContainer?.getWindowVisibleDisplayFrame(visibleFrame)
    val frameHeight = visibleFrame.bottom
    // previousHeight starts at 0, so the first pass always resizes. After that, only a change,
    // such as a bottom going from 1920 to 1200, triggers a new layout.
    if (frameHeight != previousHeight) {
      contentLayoutParams.height = frameHeight
      contentView?.layout(
        visibleFrame.left, visibleFrame.top,
        visibleFrame.right, frameHeight
      )
      contentView?.requestLayout()
      previousHeight = frameHeight
    }
  }

  private var previousHeight = 0

  init {

    val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
    contentContainer = content
    contentView = content.getChildAt(0)
    contentLayoutParams = contentView!!.layoutParams as FrameLayout.LayoutParams
  }

  fun removeLayoutListener() {
    if ((viewTreeObserver == null) || !viewTreeObserver!!.isAlive) {
      return
    }
    viewTreeObserver!!.removeOnGlobalLayoutListener(layoutListener)
  }

  fun addLayoutListener() {
    // Acquire the observer again when it is missing or no longer alive
    if ((viewTreeObserver == null) || !viewTreeObserver!!.isAlive) {
      viewTreeObserver = contentView?.viewTreeObserver
    }

    viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

  }
}
