/*
 * Gives each RecyclerView item margins in dp, converted through DensityUtil, with the layout
 * chosen by type. Types 1 and 0 indent every item from its left and pad the outer end of the last
 * item. Any other type adds top space and splits the gaps so that neighbours sit 16dp apart.
 */
package app.ui.payment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.dispatch.DensityUtil

class SpacingDecoration(
    private val items: List<*>,
    private val type: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (type) {
            1 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // The position is compared with the list size at each call. A single item is both
                // first and last here, so it gets both outer margins, for example 20dp left and
                // 20dp right in type 1.
                val position = parent.getChildAdapterPosition(view)
                outRect.apply {
                    if (position == 0) {
                        left = DensityUtil.dpToPx(20f).toInt()
                    } else {
                        left = DensityUtil.dpToPx(14f).toInt()
                    }
                    if (position == items.size - 1) {
                        right = DensityUtil.dpToPx(20f).toInt()
                    }
                    bottom = DensityUtil.dpToPx(10f).toInt()
                }
            }
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                outRect.apply {
                    if (position == 0) {
                        left = DensityUtil.dpToPx(16f).toInt()
                    } else {
                        left = DensityUtil.dpToPx(20f).toInt()
                    }
                    if (position == items.size - 1) {
                        right = DensityUtil.dpToPx(20f).toInt()
                    }
                }
            }
            else -> {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                outRect.apply {
                    top = DensityUtil.dpToPx(16f).toInt()
                    // The when branches are tried in order, so with one item, position 0 takes the
                    // first branch and gets 8dp on the right, not 20dp. With three items the right
                    // margins run 8, 8 and 20dp.
                    when (position) {
                        0 -> {
                            left = DensityUtil.dpToPx(20f).toInt()
                            right = DensityUtil.dpToPx(8f).toInt()
                        }
                        items.size - 1 -> {
                            left = DensityUtil.dpToPx(8f).toInt()
                            right = DensityUtil.dpToPx(20f).toInt()
                        }
                        else -> {
                            left = DensityUtil.dpToPx(8f).toInt()
                            right = DensityUtil.dpToPx(8f).toInt()
                        }
                    }
                }
            }
        }
    }
}
