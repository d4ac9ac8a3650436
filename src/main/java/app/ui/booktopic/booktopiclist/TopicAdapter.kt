/*
 * Fills each topic_item row from a TopicBook. For each row, convert loads the cover with Glide,
 * writes the title, votes, sub-title and shelf state through chained holder setters, sets the
 * stars, and rebuilds the description behind a quote icon. The shelf group is registered as a
 * child click target, so taps reach the owner's child-click listener. getItemId maps a row to its
 * book id.
 */
package app.ui.booktopic.booktopiclist

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.evbetor.app.util.AppUtil
import app.R
import app.bookstore.model.TopicBook

class TopicAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.topic_item,
    mutableListOf()
) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, so anything other than a TopicBook in the list throws
        // ClassCastException here.
        val topicBook = item as TopicBook
        Glide.with(helper.itemView.context)
            .load(topicBook.cover?.vert)
            .apply((l_2.g(R.drawable.place_holder_cover) as RequestOptions).error(R.drawable.default_cover))
            .into(helper.getView<ImageView>(R.id.topic_item_cover))
        // A status of 2 picks the finished label, and any other status picks the publishing one.
        // onShelf switches the hint text, background and icon together, so the three always agree.
        helper.setText(R.id.topic_item_title, topicBook.title)
            .setText(
                R.id.topic_item_rating_number,
                mContext.getString(R.string.detail_vote_number).format(AppUtil.formatNumber(topicBook.votes))
            )
            .setText(
                R.id.topic_item_shelf_hint,
                mContext.getString(if (topicBook.onShelf) R.string.detail_already_detail else R.string.add_to_bookshelf)
            )
            .setText(
                R.id.topic_item_sub_title,
                "%s · %s · %s".format(
                    topicBook.author,
                    mContext.getString(R.string.detail_word_count).format(AppUtil.formatNumber(topicBook.wordCount)),
                    mContext.getString(if (topicBook.status == 2) R.string.book_finished_briefness else R.string.book_publishing_briefness)
                )
            ).addOnClickListener(R.id.topic_item_shelf_group)
            .setBackgroundRes(
                R.id.topic_item_shelf_group,
                if (topicBook.onShelf) R.drawable.bg_topic_on_shelf else R.drawable.bg_topic_add_shelf
            )
            .setImageResource(
                R.id.topic_item_shelf_img,
                if (topicBook.onShelf) R.drawable.ic_topic_on_shelf else R.drawable.ic_topic_add_shelf
            )
        // Rating shown starts at 3 stars and grows with the vote count.
        (helper.getView(R.id.topic_item_rating) as RatingBar).rating = 3f + topicBook.votes / 2000f

        // Description is prefixed with an inline quote icon.
        helper.getView<TextView>(R.id.topic_item_desc).apply {
            // Trimming keeps the single space added below as the only gap after the icon.
            var text = topicBook.desc.trim()
            val logo = SpannableString("logo")
            ContextCompat.getDrawable(mContext, R.drawable.ic_quote)?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                // The span covers all four characters of "logo", so the drawable replaces the
                // word. If the drawable is missing, the word itself shows.
                logo.setSpan(ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Rows are recycled, so without clearing first, the appends would add to the previous
            // book's description.
            setText("")
            append(logo)
            text = " $text"
            append(text)
        }
    }

    override fun getItemId(position: Int): Long {
        // A null item or a null id gives 0.
        return (getItem(position) as TopicBook?)?.id?.toLong() ?: 0L
    }


}
