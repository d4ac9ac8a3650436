/*
 * Binds the recommended-book grid shown on the search screen. Each cell loads the book's vertical
 * cover with Glide and shows its name. The cover view is handed to exposureListener together with
 * an ExposureEvent. getItemId returns the book id, which is what click listeners read from
 * adapter.getItemId.
 */
package app.ui.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.google.zxing.oned.h_2
import com.telrezo.app.analytics.ExposureEvent
import app.R
import app.bookstore.model.BookItem
import app.bookstore.model.RecommendBooks
import image.CoverImageOptions

class SearchRecommendAdapter : BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.search_book_grid_item, ArrayList()) {
    /**
     * When this is null, recommendId becomes the text "null", because string templates render null
     * that way.
     */
    var searchInfo: RecommendBooks? = null
    var exposureListener: h_2? = null

    public override fun convert(holder: BaseViewHolder, item: BookItem) {
        val ctx = holder.itemView.context
        val cover: ImageView = holder.getView(R.id.book_item_cover)
        // vert!! throws if the image exists but has no vertical cover. The placeholder shows while
        // the cover loads, and default_cover shows if loading fails.
        Glide.with(ctx)
            .load(item.image?.let { it.vert!! } ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(CoverImageOptions.defaultOptions())
            .into(cover)
        holder.setText(R.id.book_item_name, item.name)

        // Index and rank both use the bound adapter position, and duration starts at 0.
        val bookViewEvent = ExposureEvent(
                bookId = item.id.toString(),
                index = holder.bindingAdapterPosition,
                rank = holder.bindingAdapterPosition,
                duration = 0,
                recommendId = "${searchInfo?.id}",
                itemName = null,
                eventId = null,
                extra = null)
        // Only the cover view is registered for exposure, not the whole cell.
        exposureListener?.b(cover, bookViewEvent)
    }

    override fun getItemId(position: Int): Long {
        return getItem(position)!!.id.toLong()
    }
}
