/*
 * Shows each batch-unlock choice as a single TextView row that is built in code rather than
 * inflated from a layout. convert writes the row's label and marks the row selected when its data
 * index matches selectedPosition. The code that changes selectedPosition must also rebind the rows
 * for the change to show.
 */
package app.ui.subscribe

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.data.network.model.BatchSubscribeListModel

/**
 * The batch unlock choices (how many chapters, with their discount) as rows of one line each;
 * the row at [selectedPosition] is shown selected.
 */
class CountAdapter : BaseQuickAdapter<BatchSubscribeListModel.Item, BaseViewHolder>(ArrayList()) {

    /**
     * Index into the data list, not the adapter; -1 leaves every data row unselected.
     */
    var selectedPosition: Int = -1

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // 12dp in pixels, e.g. 24px at density 2.
            val padding = (12 * density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return createBaseViewHolder(row)
    }

    override fun convert(helper: BaseViewHolder, item: BatchSubscribeListModel.Item) {
        val row = helper.itemView as TextView
        val count = row.context.getString(R.string.reader_boook_count, item.count.toString())
        // A discount of 20 adds " -20%"; zero or negative adds nothing.
        val discount = if (item.discount > 0) " -${item.discount}%" else ""
        row.text = if (item.title.isNotEmpty()) "${item.title} ($count)$discount" else "$count$discount"
        // Header rows shift adapter positions, so they are subtracted to compare data indexes.
        val selected = helper.adapterPosition - headerLayoutCount == selectedPosition
        row.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        row.isSelected = selected
        row.alpha = if (selected) 1f else 0.7f
    }
}
