/*
 * Smooth-scrolls a RecyclerView for EdgeSnapHelper: once the target view is laid out, it asks the
 * helper for the snap offset, times the move from the longer axis with deceleration, and takes its
 * speed from the helper's millisecondsPerInch.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SnapScroller(val snapHelper: EdgeSnapHelper, context: Context?) :
    LinearSmoothScroller(context) {

    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        // Without an attached view or layout manager the action is left unchanged.
        if (snapHelper.recyclerView == null || snapHelper.recyclerView!!.layoutManager == null) {
            return
        }
        val snapDistances = snapHelper.calculateDistanceToFinalSnap(
            snapHelper.recyclerView!!.layoutManager!!, targetView
        )
        val dx = snapDistances[0]
        val dy = snapDistances[1]
        val time = i(
            Math.max(Math.abs(dx), Math.abs(dy))
        )
        // A zero offset gives no time, so the action is not updated.
        if (time > 0) {
            action.update(dx, dy, time, this.i)
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel: 100 ms per inch on a 440 dpi screen is about 0.227 ms for each
        // pixel.
        return snapHelper.millisecondsPerInch / displayMetrics.densityDpi
    }

    /** The time to settle over [dx] pixels, slowing down (calculateTimeForDeceleration). */
    private fun i(dx: Int): Int = calculateTimeForDeceleration(dx)

    /** The interpolator a settle slows down by (mDecelerateInterpolator). */
    private val i get() = mDecelerateInterpolator
}
