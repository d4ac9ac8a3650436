/*
 * Works out where a RecyclerView should settle so that one item lines up with gravity (start, end,
 * top, bottom or center), as a subclass of r0_2. attachToRecyclerView stores the view and, for
 * START or END, an RTL flag taken from the default locale, and the overrides then read that state.
 * e chooses the child through findSnapViewInDirection, and calculateDistanceToFinalSnap turns a
 * child into a pixel offset. c either defers to super.c or projects a capped fling with a
 * Scroller, and d builds a SnapScroller that calls calculateDistanceToFinalSnap again once it
 * finds its target. OrientationHelper objects are cached per LayoutManager, and which cache is
 * filled decides which axis c caps.
 */
package com.evbetor.app.widget

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r0_2
import app.ui.misc.ScrollListener
import java.util.Locale
import kotlin.math.abs

/**
 * 实现首尾开头滚动时，当前item的大小小于界面高度时，可以完整显示出来
 **/
class EdgeSnapHelper : r0_2() {

    /**
     * Filled lazily by getVerticalHelper; c checks this before horizontalHelper, so once both are
     * filled the height-based cap wins.
     */
    var verticalHelper: OrientationHelper? = null

    /**
     * Filled lazily by getHorizontalHelper; c uses the width-based cap only while verticalHelper
     * is still null.
     */
    var horizontalHelper: OrientationHelper? = null

    /**
     * The view passed to the last attachToRecyclerView; c, d, e and SnapScroller all read it.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Set only by attachToRecyclerView, and only for START or END gravity; it swaps which edge
     * findSnapViewInDirection and calculateDistanceToFinalSnap treat as the start.
     */
    var isRtl = false

    /**
     * @return -1 if no preference
     */
    open val maxFlingPx: Int = -1

    /**
     * @return -1f if no preference
     */
    open val maxFlingRatio: Float = -1f

    /**
     * Read by SnapScroller.calculateSpeedPerPixel; a larger value makes snap scrolls slower.
     */
    open val millisecondsPerInch: Float = 100.0f

    /**
     * One instance shared across attaches: attachToRecyclerView takes it out of the previous
     * view's q1_3 and passes it to the new view's k.
     */
    val scrollListener = ScrollListener(this, 2)

    /**
     * When false, findSnapViewInDirection returns null whenever its edge check finds the list at
     * an end, so no snap view is picked there.
     */
    val allowEdgeSnap: Boolean = true

    /**
     *
     * @return Gravity.START, Gravity.END, Gravity.TOP, Gravity.BOTTOM or Gravity.CENTER
     */
    open val gravity: Int = Gravity.CENTER

    /**
     * The old view is released, the new view's fling listener cleared and isRtl set before
     * recyclerView is replaced, so the field already holds the new view when
     * super.attachToRecyclerView runs.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView) {
        val oldRecyclerView = this.recyclerView
        if (oldRecyclerView != null) {
            if (oldRecyclerView.q1_3 != null) {
                oldRecyclerView.q1_3.remove(scrollListener)
            }
        }
        recyclerView.setOnFlingListener(null)
        // The flag comes from Locale.getDefault(), not from the view's own layout direction.
        if (gravity == Gravity.START || gravity == Gravity.END) {
            // In RTL layout direction, START/END is inverted.
            isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL
        }

        recyclerView.k(scrollListener)
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * For START in LTR, END in RTL and TOP, the child's decorated start is moved to either the
     * padded start or zero; any other non-center gravity moves the child's decorated end through
     * distanceToCenter. Only the scrolling axis of the returned pair is set.
     */
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        if (gravity == Gravity.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        } else {
            val out = IntArray(2)
            // Any other LayoutManager gets {0, 0}, so no further movement.
            if (layoutManager !is LinearLayoutManager) {
                return out
            }
            if (layoutManager.canScrollHorizontally()) {
                if (isRtl && gravity == Gravity.END || !isRtl && gravity == Gravity.START) {
                    val horizontalHelper = getHorizontalHelper(layoutManager)
                    val startMargin = horizontalHelper.getDecoratedStart(targetView)
                    // The child snaps to the padded edge when it starts at least half the padding
                    // in, otherwise to the raw edge: with start padding 40 the threshold is 20, so
                    // a start of 30 gives 30 - 40 = -10 and a start of 10 gives 10.
                    if (startMargin >= horizontalHelper.getStartAfterPadding() / 2) {
                        out[0] = startMargin - horizontalHelper.getStartAfterPadding()
                    } else {
                        out[0] = startMargin
                    }
                } else {
                    // Covers END in LTR, START in RTL and TOP or BOTTOM on a horizontal list;
                    // distanceToCenter applies the end-edge rule.
                    out[0] = distanceToCenter(
                        targetView, getHorizontalHelper(layoutManager)
                    )
                }
            } else if (layoutManager.canScrollVertically()) {
                // BOTTOM, and START or END on a vertical list, fall to the end-edge rule below.
                if (gravity == Gravity.TOP) {
                    val verticalHelper = getVerticalHelper(layoutManager)
                    val startMargin = verticalHelper.getDecoratedStart(targetView)
                    if (startMargin >= verticalHelper.getStartAfterPadding() / 2) {
                        out[1] = startMargin - verticalHelper.getStartAfterPadding()
                    } else {
                        out[1] = startMargin
                    }
                } else {
                    out[1] = distanceToCenter(
                        targetView, getVerticalHelper(layoutManager)
                    )
                }
            }
            return out
        }
    }

    /**
     * With a fling cap configured, predicts where a fling of the given velocity would stop,
     * clamped to plus or minus maxTravel pixels on each axis, and returns that point as the signed
     * distance {x, y} from the start.
     */
    override fun c(velocityX: Int, velocityY: Int): IntArray {
        val outDist = IntArray(2)
        val recyclerView = recyclerView
        // Falls back to super.c when no view is attached, no OrientationHelper has been created
        // yet, or both caps are at -1.
        if (recyclerView == null || verticalHelper == null && horizontalHelper == null || (maxFlingPx == -1) && (maxFlingRatio == -1f)
        ) {
            return super.c(velocityX, velocityY)
        }

        val context = recyclerView.context
        val scroller = Scroller(context, DecelerateInterpolator())
        // maxTravel is the maximum number of pixels of travel during the fling.
        val maxTravel: Int
        // A ratio wins over a fixed pixel cap: with verticalHelper set, a height of 2000 and a
        // ratio of 0.5 give maxTravel 1000, so the final X and Y are clamped into -1000..1000.
        if (maxFlingRatio == -1f) {
            // The fling distance is fixed, use maxFlingPx.
            maxTravel = if (maxFlingPx == -1) {
                Int.MAX_VALUE
            } else {
                maxFlingPx
            }
        } else if (verticalHelper != null) {
            maxTravel = (recyclerView.height * maxFlingRatio).toInt()
        } else if (horizontalHelper != null) {
            maxTravel = (recyclerView.width * maxFlingRatio).toInt()
        } else {
            maxTravel = Int.MAX_VALUE
        }
        // The Scroller starts at 0,0, so finalX and finalY are travel distances; -maxTravel stays
        // in range even at Int.MAX_VALUE.
        scroller.fling(
            0, 0, velocityX, velocityY, -maxTravel,
            maxTravel, -maxTravel, maxTravel
        )
        outDist[0] = scroller.finalX
        outDist[1] = scroller.finalY

        return outDist
    }

    override fun d(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        // A SnapScroller is returned only for a RecyclerView.SmoothScroller.ScrollVectorProvider layout manager while a RecyclerView is
        // attached, and null otherwise.
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return if (recyclerView == null) {
                null
            } else SnapScroller(this, recyclerView!!.context)
        }
        return null
    }

    /**
     * Maps gravity onto findSnapViewInDirection: TOP and BOTTOM use the vertical helper as START
     * and END, START and END use the horizontal helper, CENTER follows whichever axis scrolls, and
     * any other gravity yields null.
     */
    override fun e(layoutManager: RecyclerView.LayoutManager): View? {
        val view = when (gravity) {
            Gravity.START -> findSnapViewInDirection(
                layoutManager, getHorizontalHelper(layoutManager),
                Gravity.START
            )
            Gravity.TOP -> findSnapViewInDirection(
                layoutManager, getVerticalHelper(layoutManager),
                Gravity.START
            )
            Gravity.BOTTOM -> findSnapViewInDirection(
                layoutManager, getVerticalHelper(layoutManager),
                Gravity.END
            )
            Gravity.END -> findSnapViewInDirection(
                layoutManager, getHorizontalHelper(layoutManager),
                Gravity.END
            )
            Gravity.CENTER -> if (layoutManager.canScrollHorizontally()) {
                findSnapViewInDirection(
                    layoutManager, getHorizontalHelper(layoutManager),
                    Gravity.CENTER
                )
            } else {
                findSnapViewInDirection(
                    layoutManager, getVerticalHelper(layoutManager),
                    Gravity.CENTER
                )
            }
            else -> null
        }
        if (view != null) {
            recyclerView!!
            recyclerView!!.getChildAdapterPosition(view)
        }
        return view
    }

    /**
     *
     * @param layoutManager Not null.
     * @param helper The OrientationHelper for this LayoutManager. Not null.
     * @param gravity Gravity.START, Gravity.END or Gravity.CENTER to determine the direction.
     * @return The standby snap View which is the closest one to the [gravity] alignment.
     */
    fun findSnapViewInDirection(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper, gravity: Int
    ): View? {
        // Returns null for an empty layout or for a LayoutManager that is not a
        // LinearLayoutManager.
        val childCount = layoutManager.childCount
        if (childCount == 0) {
            return null
        }
        var closestChild: View? = null
        var start = Integer.MAX_VALUE
        if (layoutManager !is LinearLayoutManager) {
            return closestChild
        }

        val firstChildVisible: Boolean
        // The edge check reads the field this.gravity, not the parameter: for START or TOP in
        // normal order, or END or BOTTOM in reverse layout, it asks whether the last item is
        // completely visible; for CENTER, whether the first or last is; otherwise, whether the
        // first is.
        firstChildVisible = if (!layoutManager.reverseLayout && this.gravity == Gravity.START ||
            layoutManager.reverseLayout && this.gravity == Gravity.END ||
            !layoutManager.reverseLayout && this.gravity == Gravity.TOP ||
            layoutManager.reverseLayout && this.gravity == Gravity.BOTTOM
        ) {
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            lastVisiblePosition == layoutManager.itemCount - 1
        } else if (this.gravity == Gravity.CENTER) {
            val fistVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            fistVisiblePosition == 0 || lastVisiblePosition == layoutManager.itemCount - 1
        } else {
            layoutManager.findFirstCompletelyVisibleItemPosition() == 0
        }
        if (firstChildVisible && !allowEdgeSnap) {
            return closestChild
        }

        val centerOffset: Int
        // The reference point for centering: with 20 of start padding and 1000 of usable space it
        // is 20 + 500 = 520, and without clipToPadding it is half of getEnd().
        centerOffset = if (layoutManager.clipToPadding) {
            helper.getStartAfterPadding() + helper.getTotalSpace() / 2
        } else {
            helper.getEnd() / 2
        }

        // These use the parameter gravity together with isRtl; TOP and BOTTOM arrive already
        // mapped to START and END by e.
        val isStartGravity = gravity == Gravity.START && !isRtl || gravity == Gravity.END && isRtl
        val isEndGravity = gravity == Gravity.START && isRtl || gravity == Gravity.END && !isRtl
        var absDistance: Int
        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            absDistance = if (isStartGravity) {
                // Measured from coordinate 0, not from the padded start.
                abs(helper.getDecoratedStart(child!!))
            } else if (isEndGravity) {
                // Measured against getEnd(), the far edge including padding.
                abs(helper.getDecoratedEnd(child!!) - helper.getEnd())
            } else {
                val childCenter = helper.getDecoratedStart(child!!) + helper.getDecoratedMeasurement(child) / 2
                abs(childCenter - centerOffset)
            }

            // The strict comparison keeps the first child on a tie: distances 12, 8, 8 pick the
            // child at index 1.
            if (absDistance < start) {
                start = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // A helper is recreated when the LayoutManager instance changes (identity check), so a
        // swapped layout manager never gets measurements from the old one.
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager)
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        return horizontalHelper!!
    }

    fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager)
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        return verticalHelper!!
    }

    companion object {
        /**
         * Get the distance from the [targetView] to the center of [RecyclerView].
         */
        @JvmStatic
        fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
            // childCenter holds the child's decorated end, so the result lines that end up with
            // either getEnd() or getEndAfterPadding().
            val childCenter = helper.getDecoratedEnd(targetView)
            val containerCenter = helper.getEnd() - (helper.getEnd() - helper.getEndAfterPadding()) / 2
            // The cut point sits halfway across the end padding: with getEnd() 1000 and
            // getEndAfterPadding() 960 it is 980, so an end at 990 gives 990 - 1000 = -10 and an
            // end at 970 gives 970 - 960 = 10.
            return if (childCenter >= containerCenter) {
                helper.getDecoratedEnd(targetView) - helper.getEnd()
            } else {
                childCenter - helper.getEndAfterPadding()
            }
        }
    }
}
