/*
 * Applies fixed dp spacing to RecyclerView items according to the layout manager and its
 * orientation. A vertical grid uses equal-column arithmetic with wide outer edges. A horizontal
 * grid applies the same arithmetic along the span axis and spaces columns left and right. Linear
 * lists get side margins, or edge offsets and half-gap offsets. Every top and bottom value is
 * computed from 0dp inputs.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DensityUtil

class ListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val lm = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0
        // Checked before LinearLayoutManager because GridLayoutManager is a subclass of it; in the
        // other order, grids would fall into the linear branch.
        if (lm is GridLayoutManager) {
            if (lm.orientation == RecyclerView.VERTICAL) {
                val spanCount = lm.spanCount
                val position = parent.getChildAdapterPosition(view)
                val column = position % spanCount

                // This is the sum of two truncated 20dp conversions, so the outer margin is double
                // the 20dp pixel value. If dpToPx(20f) returned 52.5, edge would be 104.
                val edge = DensityUtil.dpToPx(20f).toInt().toFloat() + DensityUtil.dpToPx(20f).toInt()
                val gap = DensityUtil.dpToPx(12f)

                val totalGap = gap * (spanCount - 1) + edge * 2
                // With 2 spans, edge 40 and gap 12, columnGap is (12 + 80) / 2 = 46. Column 0 gets
                // left 40 and right 6, column 1 gets left 6 and right 40, so the two cells sit 12
                // apart.
                val columnGap = totalGap / spanCount

                val k1 = (gap - columnGap) * column
                val k2 = edge
                val p1 = (k1 + k2).toInt()
                outRect.left = p1

                val k3 = columnGap * (column + 1)
                val k4 = gap * column
                val k5 = edge
                val p2 = (k3 - k4 - k5).toInt()
                outRect.right = p2

                if (position < spanCount) {
                    outRect.top = DensityUtil.dpToPx(0f).toInt()
                } else {
                    outRect.top = DensityUtil.dpToPx(0f).toInt()
                }
                if (position >= ((itemCount / spanCount) - 1) * spanCount) {
                    outRect.bottom = DensityUtil.dpToPx(0f).toInt()
                }
            } else {
                // In a horizontal grid the spans stack vertically, so the column arithmetic sets
                // top and bottom. Positions below spanCount, the first column, get 20dp on the
                // left and later columns get 12dp. Positions from the last multiple of spanCount
                // onward get 20dp on the right.
                val spanCount = lm.spanCount
                val position = parent.getChildAdapterPosition(view)
                val column = position % spanCount

                val edge = DensityUtil.dpToPx(0f) + DensityUtil.dpToPx(0f)
                val gap = DensityUtil.dpToPx(0f)

                val totalGap = gap * (spanCount - 1) + edge
                val columnGap = totalGap / spanCount

                val k1 = (gap - columnGap) * column
                val k2 = edge
                val p1 = (k1 + k2).toInt()
                outRect.top = p1

                val k3 = columnGap * (column + 1)
                val k4 = gap * column
                val k5 = edge
                val p2 = (k3 - k4 - k5).toInt()
                outRect.bottom = p2

                if (position < spanCount) {
                    outRect.left = DensityUtil.dpToPx(20f).toInt()
                } else {
                    outRect.left = DensityUtil.dpToPx(12f).toInt()
                }
                if (position >= ((itemCount - 1) / spanCount) * spanCount) {
                    outRect.right = DensityUtil.dpToPx(20f).toInt()
                }
            }
        } else if (lm is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            when(lm.orientation) {
                RecyclerView.VERTICAL -> {
                    outRect.left = DensityUtil.dpToPx(20f).toInt()
                    outRect.right = DensityUtil.dpToPx(20f).toInt()
                    if (position == 0) {
                        outRect.top = DensityUtil.dpToPx(0f).toInt()
                    } else {
                        outRect.top = DensityUtil.dpToPx(0f).toInt() / 2
                    }
                    if (position == itemCount - 1) {
                        outRect.bottom = DensityUtil.dpToPx(0f).toInt()
                    } else {
                        outRect.bottom = DensityUtil.dpToPx(0f).toInt() / 2
                    }
                }
                RecyclerView.HORIZONTAL -> {
                    if (position == 0) {
                        outRect.left = DensityUtil.dpToPx(20f).toInt()
                    } else {
                        // Each neighbour adds half of the 12dp pixel value, rounded down, so an
                        // odd value such as 31 leaves a 30-pixel gap between items.
                        outRect.left = DensityUtil.dpToPx(12f).toInt() / 2
                    }
                    if (position == itemCount - 1) {
                        outRect.right = DensityUtil.dpToPx(20f).toInt()
                    } else {
                        outRect.right = DensityUtil.dpToPx(12f).toInt() / 2
                    }

                    outRect.top = DensityUtil.dpToPx(0f).toInt()
                    outRect.bottom = DensityUtil.dpToPx(0f).toInt()
                }
            }
        }
    }
}
