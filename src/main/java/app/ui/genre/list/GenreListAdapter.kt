/*
 * Binds SearchBook items into genre list rows. Each row gets a word count badge, the trimmed
 * description, the name, a status badge and a cover loaded with Glide. The word count is scaled
 * into a thousand or ten-thousand unit. Status 2 gets one label and color, and every other status
 * gets another. Row ids come from the book id.
 */
package app.ui.genre.list

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import image.CoverImageOptions
import entity.SearchBook
import app.dispatch.DensityUtil
import java.text.DecimalFormat

class GenreListAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(R.layout.item_genre_book) {

    override fun convert(helper: BaseViewHolder, item: SearchBook) {
        // BaseQuickAdapter's setGone shows the badge only when the count is above zero; its text
        // is still set for zero.
        helper.setGone(R.id.genre_item_book_words, item.wordCount > 0)
            .setText(R.id.genre_item_book_words, String.format(mContext.getString(R.string.word_count_unit), run {
                val value: Float
                val unit: String
                val DECIMAL_PATTERN = "\\.[0]+$"

                // Counts from 1000 to 9999 are divided by 1000, counts of 10000 and up by 10000,
                // and anything lower is shown as is. For example, 12345 becomes 1.2345, which is
                // formatted as "1.2" and followed by the ten-thousand unit. 3000 becomes "3" with
                // the thousand unit.
                when (val words = item.wordCount) {
                    in 1000..9999 -> {
                        value = words / 1000f
                        unit = mContext.getString(R.string.word_count_thousand)
                    }
                    in 10000..Int.MAX_VALUE -> {
                        value = words / 10000f
                        unit = mContext.getString(R.string.word_count_ten_thousand)
                    }
                    else -> {
                        unit = ""
                        value = words.toFloat()
                    }
                }

                // The pattern keeps at most one decimal. The regex then strips any trailing ".0"
                // run so whole values show without a fraction.
                DecimalFormat("####.#")
                    .format(value).replaceFirst(DECIMAL_PATTERN.toRegex(), "") + unit
            }))
            .setText(R.id.genre_item_book_desc, item.desc.trim())
            .setText(R.id.genre_item_book_name, item.name)

        val tvWords = helper.getView<TextView>(R.id.genre_item_book_words)
        // The cast requires the layout to give this view a GradientDrawable background; any other
        // drawable throws here.
        val background = tvWords.background as GradientDrawable
        background.setStroke(DensityUtil.dp(1), ContextCompat.getColor(mContext, R.color.colorAccent))

        val tvBookStatus = helper.getView<TextView>(R.id.genre_item_book_status)
        // mutate() gives this badge its own drawable state. Without it, the per-item stroke color
        // could leak to other rows sharing the same drawable.
        val statusBackground = tvBookStatus.background.mutate() as GradientDrawable

        // status 2 means the book is finished
        if (item.status == 2) {
            tvBookStatus.text = mContext.getString(R.string.book_finished_briefness)
            statusBackground.setStroke(DensityUtil.dp(1), Color.parseColor("#F5A623"))
            tvBookStatus.setTextColor(Color.parseColor("#F5A623"))
        } else {
            tvBookStatus.text = mContext.getString(R.string.book_publishing_briefness)
            statusBackground.setStroke(DensityUtil.dp(1), Color.parseColor("#7ED321"))
            tvBookStatus.setTextColor(Color.parseColor("#7ED321"))
        }


        val coverView = helper.getView<ImageView>(R.id.genre_item_book_cover)
        // A missing cover passes a null model. The placeholder shows while loading, and the
        // default cover shows on failure.
        Glide.with(coverView.context).load(item.cover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(CoverImageOptions.create())
            .into(coverView)
    }

    override fun getItemId(position: Int): Long {
        val book = getItem(position)
        // Returns 0 when there is no item at the position or the book has no id, so such rows
        // share the same id.
        return book?.id?.toLong() ?: 0L
    }
}
