/*
 * Binds books from a hot search recommendation into ranked rows: a number badge whose colour
 * depends on the position, and the book name. Each bind also builds an exposure event and passes
 * it, with the row view, to an optional exposure listener.
 */
package app.ui.search

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.firebase.crashlytics.internal.settings.c_2
import com.telrezo.app.analytics.ExposureEvent
import app.R
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendBooks

class SearchHotRecommendAdapter : BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.item_hot_search, ArrayList()) {

    var recommendData: RecommendBooks? = null

    var exposureListener: c_2? = null


    override fun convert(holder: BaseViewHolder, item: BookItem) {
        val position = holder.layoutPosition
        val iv = holder.getView<View>(R.id.item_hot_search_rank)
        // mutate() gives this badge its own drawable state, so setting the colour does not change
        // badges in other rows that were inflated from the same resource.
        iv.background.mutate()
        when (position) {
            // Positions 0, 1 and 2 each get their own colour, and every later position shares one
            // colour.
            0 -> (iv.background as GradientDrawable).setColor(Color.parseColor("#FF5252"))
            1 -> (iv.background as GradientDrawable).setColor(Color.parseColor("#FF802B"))
            2 -> (iv.background as GradientDrawable).setColor(Color.parseColor("#FFC22F"))
            else -> (iv.background as GradientDrawable).setColor(Color.parseColor("#D2D2D2"))
        }
        // The rank shown starts at 1, so position 0 shows "1".
        holder.setText(R.id.item_hot_search_rank, "" + (position + 1))
        holder.setText(R.id.item_hot_search_name, item.name)

        // If recommendData is null, the safe call still returns null, and toString() turns it into
        // the string "null" instead of throwing.
        val ee = ExposureEvent(
            item.id.toString(),
            holder.bindingAdapterPosition,
            holder.bindingAdapterPosition,
            0,
            recommendData?.id.toString(), null, null, null)
        exposureListener?.b(holder.itemView, ee)
    }

    override fun getItemId(position: Int): Long {
        // Each id comes straight from the book's id, and the !! makes this throw if there is no
        // item at that position.
        return getItem(position)!!.id.toLong()
    }
}
