/*
 * Binds each reading-log entry to a history row showing the book name, a read-progress line and a
 * cover loaded with Glide.
 */
package app.ui.user.readlog

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import app.bookstore.model.ReadLogItem

class BookHistoryAdapter(val context: Context) :
    BaseQuickAdapter<ReadLogItem, BaseViewHolder>(R.layout.book_history_item, ArrayList()) {

    override fun convert(holder: BaseViewHolder, item: ReadLogItem) {
        holder.setText(R.id.book_item_name, item.bookName)
            .setText(R.id.book_item_chapter, context.getString(R.string.read_progress_chapter, item.chapterTitle))
        val imageView = holder.getView<ImageView>(R.id.book_item_cover)
        // The placeholder drawable is shown while the cover loads, and default_cover is shown if
        // loading fails.
        Glide.with(context).load(item.bookCover).transition(l3.b_2.d())
            .placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover).into(imageView)
    }

}
