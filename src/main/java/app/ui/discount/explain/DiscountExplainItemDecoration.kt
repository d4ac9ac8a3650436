/*
 * Gives the first three adapter positions of a RecyclerView 16dp above and 19dp below, plus side
 * margins that space them out as one row.
 */
package app.ui.discount.explain

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import util.dp

class DiscountExplainItemDecoration : RecyclerView.ItemDecoration() {
    // Spacing for a row of three items: outer edges get 18dp, the middle item 9dp on each side
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val viewHolder = parent.getChildViewHolder(view)
        val p = viewHolder.adapterPosition
        // Each gap between neighbours comes to 9dp: item 0's right offset of 0 plus item 1's left
        // offset of 9, then item 1's right offset of 9 plus item 2's left offset of 0. Any other
        // position keeps what the base call set.
        if (viewHolder.adapterPosition == 2) {
            outRect.right = 18.dp
            outRect.top = 16.dp
            outRect.bottom = 19.dp
        } else if (viewHolder.adapterPosition == 0) {
            outRect.left = 18.dp
            outRect.top = 16.dp
            outRect.bottom = 19.dp
        } else if (viewHolder.adapterPosition == 1) {
            outRect.right = 9.dp
            outRect.left = 9.dp
            outRect.top = 16.dp
            outRect.bottom = 19.dp
        }
    }
}
