/*
 * Binds each BookItem in the store list to one row: the name, the trimmed intro, a category tag
 * with an accent border, a formatted word count and a vertical cover loaded through Glide. The
 * list starts empty, and the fragment supplies its data.
 */
package app.ui.bookstore.storemore

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtil
import app.R
import image.ImageTransitions
import app.bookstore.model.BookItem
import app.dispatch.DensityUtil

class StoreMoreAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_store_more_book,
    mutableListOf()
) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every item must be a BookItem; the adapter is typed Any, so any other type fails this
        // cast.
        val itemValue = item as BookItem
        // The category view's background must be a GradientDrawable, because its stroke is reset
        // to a 1dp accent border on every bind.
        helper.setText(
            R.id.store_more_item_book_desc,
            itemValue.intro.trim()
        ).setText(R.id.store_more_item_book_name, itemValue.name)
            .getView<TextView>(R.id.store_more_item_book_category).run {
                (this.background as GradientDrawable).setStroke(
                    DensityUtil.dpToPx(1),
                    ContextCompat.getColor(mContext, R.color.colorAccent)
                )
                setText(itemValue.category)
            }
        helper.getView<TextView>(R.id.store_more_item_book_words)
            .setTextColor(Color.parseColor("#999999"))
        helper.getView<TextView>(R.id.store_more_item_book_words)
            .setBackgroundResource(R.drawable.words_background_border)
        // The word-count string is a format template, filled with AppUtil's formatted count.
        helper.setText(R.id.store_more_item_book_words, mContext.getString(R.string.detail_word_count).format(AppUtil.formatCount(itemValue.wordCount)))

        val coverView = helper.getView<AppCompatImageView>(R.id.store_more_item_book_cover)
        // Glide shows the placeholder while the cover loads, and the default cover when the load
        // fails.
        Glide.with(coverView.context)
            .load(itemValue.cover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(ImageTransitions.defaultTransition())
            .into(coverView)
    }

    override fun getItemId(position: Int): Long {
        // The stable id comes from the book's id, converted to Long; a null item or a null id
        // gives 0.
        return (getItem(position) as BookItem?)?.id?.toLong() ?: 0
    }
}
