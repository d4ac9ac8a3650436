/*
 * Defines one batch-subscribe choice (a chapter count and its coin price) and an adapter that
 * builds each choice as a framed label in code and marks the row at selectedPosition. Callers
 * change selectedPosition, then rebind the rows so the mark moves.
 */
package app.ui.subscribe

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** One choice of the batch-subscribe sheet: the next [count] chapters, for [price] coins. */
data class BatchSubscribeCount(val count: Int, val price: Int)

/**
 * The chapter counts the batch-subscribe sheet offers; the one at [selectedPosition] is marked.
 */
class BatchSubscribeCountAdapter : BaseQuickAdapter<BatchSubscribeCount, BaseViewHolder>(0) {

    /**
     * Data index, not counting header rows; convert reads it only when a row is bound.
     */
    var selectedPosition = 0

    /** Each choice is a framed label; the item has no layout resource of its own. */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val label = TextView(context).apply {
            id = R.id.title
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // Padding is in dp scaled to pixels: at density 2.0, 10 becomes 20 px.
            val padding = (10 * density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        val margin = (5 * density).toInt()
        label.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(margin, margin, margin, margin)
        }
        return createBaseViewHolder(label)
    }

    override fun convert(helper: BaseViewHolder, item: BatchSubscribeCount) {
        val label = helper.itemView as TextView
        label.text = mContext.getString(R.string.subscribe_chapter_hint, item.count.toString())
        // adapterPosition counts header rows, so subtracting headerLayoutCount gives the data
        // index: with one header, adapter position 3 is choice 2.
        val selected = helper.adapterPosition - headerLayoutCount == selectedPosition
        val color = if (selected) Color.parseColor("#FF6600") else Color.parseColor("#DDDDDD")
        label.setTextColor(if (selected) color else Color.parseColor("#333333"))
        label.background = GradientDrawable().apply {
            cornerRadius = 6 * mContext.resources.displayMetrics.density
            // coerceAtLeast(1) keeps the frame visible below density 1, where the width would
            // truncate to 0.
            setStroke((1 * mContext.resources.displayMetrics.density).toInt().coerceAtLeast(1), color)
        }
    }
}
