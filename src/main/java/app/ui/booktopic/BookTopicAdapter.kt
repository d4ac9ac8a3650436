package app.ui.booktopic

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtil
import app.R
import app.bookstore.model.BookTopic

/** The rows of the book topic (collection) list: cover, title, book and read counts, summary. */
class BookTopicAdapter : BaseQuickAdapter<BookTopic, BaseViewHolder>(R.layout.book_topic_item, mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: BookTopic) {
        Glide.with(helper.itemView.context)
            .load(item.cover)
            .apply(RequestOptions().placeholder(R.color.white).error(R.color.white))
            .into(helper.getView<ImageView>(R.id.book_topic_item_cover))
        helper.setText(R.id.book_topic_item_title, item.title)
            .setText(R.id.book_topic_item_book_num, mContext.getString(R.string.book_topic_book_num).format(item.bookNum))
            .setText(R.id.book_topic_item_read_num, mContext.getString(R.string.book_topic_read_num).format(AppUtil.formatNumber(item.readNum)))
            .setText(R.id.book_topic_item_sub_content, item.intro)
    }

    /** The id of the topic at [position] of the list's data, as the row click opens it. */
    override fun getItemId(position: Int): Long = (getItem(position)?.id ?: 0).toLong()
}
