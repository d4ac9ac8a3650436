/*
 * Binds each SearchBook to an item_genre_book row: trimmed intro, name, subclass name in an
 * accent-outlined tag, a grey word-count label and a vertical cover loaded through Glide, with row
 * ids taken from the book id.
 */
package dmw.xsdq.app.ui.genre.list.search

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.R

import app.dispatch.DensityUtil

import book.model.SearchBook

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtil

import image.CoverImageOptions

class GenreSearchListAdapter :
    BaseQuickAdapter<SearchBook, BaseViewHolder>(R.layout.item_genre_book) {

    override fun convert(helper: BaseViewHolder, item: SearchBook) {
        helper.setText(R.id.genre_item_book_desc, item.intro.trim())
            .setText(R.id.genre_item_book_name, item.name)

        (helper.getView<TextView>(R.id.genre_item_book_words).background as GradientDrawable)
            .setStroke(
                DensityUtil.dp(1),
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )

        // The words view's background just above must be a GradientDrawable for the cast to
        // succeed; it gets a 1dp accent stroke before the subclass name is set.
        helper.getView<TextView>(R.id.genre_item_book_words).text = item.subclassName

        // Colour and background are set on every bind, because a recycled row keeps whatever the
        // previous item left on it.
        helper.getView<TextView>(R.id.genre_item_book_status).setTextColor(Color.parseColor("#999999"))
        helper.getView<TextView>(R.id.genre_item_book_status)
            .setBackgroundResource(R.drawable.words_background_border)
        // The detail_word_count format string receives the count as AppUtil.formatCount renders
        // it.
        helper.setText(
            R.id.genre_item_book_status,
            String.format(
                mContext.getString(R.string.detail_word_count),
                AppUtil.formatCount(item.wordCount)
            )
        )

        helper.getView<ImageView>(R.id.genre_item_book_cover).apply {
            // With no fallback drawable set, Glide shows default_cover when the vertical cover URL
            // is null, and place_holder_cover while loading.
            Glide.with(context)
                .load(item.cover?.vert)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .transition(CoverImageOptions.defaultTransition())
                .into(this)
        }
    }

    override fun getItemId(position: Int): Long {
        // A position without an item, or a book without an id, gives 0.
        return getItem(position)?.id?.toLong() ?: 0L
    }
}
