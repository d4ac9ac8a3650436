/*
 * Binds rows in the search result list. Each row shows the cover, title, intro, subclass, author
 * and serial status, and the whole row is registered with exposureListener for tracking. The
 * backing list starts as an empty ArrayList that is filled through the adapter's data methods.
 */
package app.ui.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.internal.settings.c_2
import com.telrezo.app.analytics.ExposureEvent
import app.R
import book.model.SearchBook
import image.CoverImageOptions

class SearchResultAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(R.layout.item_search_result, ArrayList()) {
    var exposureListener: c_2? = null
    public override fun convert(holder: BaseViewHolder, item: SearchBook) {
        val ctx = holder.itemView.context
        val cover: ImageView = holder.getView(R.id.item_search_result_cover)
        // vert!! throws when a cover object exists without a vertical image URL. The placeholder
        // and default_cover drawables cover loading and failure.
        Glide.with(ctx)
            .load(item.cover?.let { it.vert!! } ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(CoverImageOptions.defaultOptions())
            .into(cover)
        holder.setText(R.id.item_search_result_title, item.name)
            .setText(R.id.item_search_result_desc, item.intro)
            .setText(R.id.item_search_result_category, item.subclassName)
            .setText(R.id.item_search_result_author, item.authorName)
            .setText(R.id.item_search_result_status, if (item.status == 1) ctx.getString(R.string.in_progress_book) else ctx.getString(R.string.complete_book))
        // Result rows carry no recommendId, unlike the recommend grid. Index and rank are both the
        // row position.
        val bookViewEvent = ExposureEvent(
                bookId = item.id.toString(),
                index = holder.bindingAdapterPosition,
                rank = holder.bindingAdapterPosition,
                duration = 0,
                recommendId = null,
                itemName = null,
                eventId = null,
                extra = null)
        // The whole row is used as the exposure view.
        exposureListener?.b(holder.itemView, bookViewEvent)
    }
}
