package app.ui.reader.dialog

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.bookstore.model.GiftItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The gifts of the [RewardDialog] grid: each cell shows the gift's icon, name and price with its
 * unit (a price of 0 shows the unit alone, "FREE"); the cell at [selectedPosition] is highlighted.
 * A tap on a cell reaches the dialog as an item-child click.
 */
class RewardListAdapter : BaseQuickAdapter<GiftItem, BaseViewHolder>(mutableListOf()) {

    /** The highlighted cell; the dialog sets it and redraws the grid. */
    var selectedPosition: Int = 0

    /** The highlighted cell, as the gift list's click listener names it ([selectedPosition]). */
    var selected: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }

    // The cells are built in code, so their views get ids made at run time.
    private val cellId = View.generateViewId()
    private val iconId = View.generateViewId()
    private val nameId = View.generateViewId()
    private val priceId = View.generateViewId()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val cell = LinearLayout(context).apply {
            id = cellId
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (8 * density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val iconSize = (40 * density).toInt()
        cell.addView(ImageView(context).apply { id = iconId }, LinearLayout.LayoutParams(iconSize, iconSize))
        cell.addView(TextView(context).apply {
            id = nameId
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        })
        cell.addView(TextView(context).apply {
            id = priceId
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        })
        return createBaseViewHolder(cell)
    }

    override fun convert(helper: BaseViewHolder, item: GiftItem) {
        helper.setImageResource(iconId, item.icon)
            .setText(nameId, item.name)
            .setText(priceId, if (item.price == 0) item.unit else "${item.price} ${item.unit}")
        val selected = helper.adapterPosition - headerLayoutCount == selectedPosition
        helper.setBackgroundRes(
            cellId,
            if (selected) R.drawable.bg_payment_item_channel_selected else R.drawable.bg_payment_item_channel_unselected
        )
        helper.addOnClickListener(cellId)
    }
}
