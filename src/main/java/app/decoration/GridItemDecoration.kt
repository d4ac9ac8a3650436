/*
 * Offsets each grid cell so that all columns lose the same width, while the outer edges and the
 * gaps between columns take separate dp spacing. The first row and later rows get different top
 * offsets, and the last row gets a bottom offset. Layout managers other than GridLayoutManager
 * keep the offsets from super.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u2_2
import app.dispatch.DensityUtil

// spacing: a = outer edge, d = gap between columns, b = first row top,
// e = other rows top, c = last row bottom (all in dp)
class GridItemDecoration(
    val spacing: u2_2
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val lm = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0
        if (lm is GridLayoutManager) {
            val spanCount = lm.spanCount
            val position = parent.getChildAdapterPosition(view)
            val column = position % spanCount

            val edge = DensityUtil.dpToPx(spacing.a)
            val gap = DensityUtil.dpToPx(spacing.d)

            val totalGap = gap * (spanCount - 1) + edge * 2
            // This is how much width each cell gives up. For example, 3 spans with edge 16 and gap
            // 8 give 48 / 3 = 16, so columns 0, 1 and 2 get left 16, 8, 0 and right 0, 8, 16,
            // which leaves 8 between neighbouring cells.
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
                outRect.top = DensityUtil.dpToPx(spacing.b).toInt()
            } else {
                outRect.top = DensityUtil.dpToPx(spacing.e).toInt()
            }
            // The threshold is the first position of the last row; for example, 7 items in 3 spans
            // give 6.
            if (position >= ((itemCount - 1) / spanCount) * spanCount) {
                outRect.bottom = DensityUtil.dpToPx(spacing.c).toInt()
            }
        }
    }
}
