/*
 * Binds each BookItem to a boutique row: it scales the word count into a short localized string,
 * fills the text fields, loads the vertical cover with Glide and colours the category badge by
 * category name. Every bind also builds an ExposureEvent for the row's position and hands it, with
 * the cover view, to clickListener when one is set.
 */
package app.ui.boutique

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import app.bookstore.model.BookItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.google.firebase.crashlytics.internal.settings.c_2
import com.evbetor.app.util.AppUtil
import com.telrezo.app.analytics.ExposureEvent
import app.dispatch.DensityUtil
import app.R
import image.CoverImageOptions
import java.text.DecimalFormat

class BoutiqueAdapter : BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.xsdq_item_boutique) {

    /**
     * Assigned by the owning fragment; while it is null, binding skips the exposure callback.
     */
    var clickListener: c_2? = null

    override fun convert(helper: BaseViewHolder, item: BookItem) {
        val wordUnit = mContext.getString(R.string.word_count_unit)
        val words: Float
        val wordWrap: String
        // Scales the count: 25000 gives 2.5 with the ten-thousand suffix, 1500 gives 1.5 with the
        // thousand suffix, and 999 stays 999 with no suffix.
        when {
            item.wordCount >= 10000 -> {
                words = item.wordCount / 10000f
                wordWrap = mContext.getString(R.string.word_count_ten_thousand)
            }
            item.wordCount >= 1000 -> {
                words = item.wordCount / 1000f
                wordWrap = mContext.getString(R.string.word_count_thousand)
            }
            else -> {
                words = item.wordCount.toFloat()
                wordWrap = ""
            }
        }
        val decimal = DecimalFormat("####.#")
        // The pattern keeps at most one fractional digit, so 12345 words becomes 1.2345 and then
        // 1.2; the regex removes any zero-only fraction left over.
        val wordCount = decimal.format(words).replaceFirst("\\.[0]+$".toRegex(), "")
        val wordCountFormat = java.lang.String.format(wordUnit, wordCount + wordWrap)
        helper.setText(R.id.boutique_item_book_category, item.category)
                .setText(R.id.boutique_item_book_words, wordCountFormat)
                .setText(R.id.boutique_item_book_desc, item.desc.trim())
                .setText(R.id.boutique_item_book_name, item.name)

        val cover = helper.getView<ImageView>(R.id.boutique_item_book_cover)

        Glide.with(cover.context)
                .load(item.cover?.vert)
                .apply(l_2.g(R.drawable.place_holder_cover).g(R.drawable.default_cover))
                .transition(CoverImageOptions.create())
                .into(cover)

        // the category name always maps to the same one of seven colours
        val category = item.category.hashCode() % 7
        // hashCode can be negative, so the remainder runs from -6 to 6 and abs maps it into
        // indexes 0 to 6; categoryColors needs at least seven parseable colour strings.
        val colorString = AppUtil.categoryColors[Math.abs(category)]
        // mutate gives this badge its own drawable state, so setting the stroke does not change
        // other views sharing the same background.
        val drawable = helper.getView<TextView>(R.id.boutique_item_book_category).background.mutate() as GradientDrawable
        drawable.setStroke(DensityUtil.dpToPx(1), Color.parseColor(colorString))
        helper.getView<TextView>(R.id.boutique_item_book_category).setTextColor(Color.parseColor(colorString))
        val event = ExposureEvent(item.id.toString(), helper.bindingAdapterPosition, helper.bindingAdapterPosition, 0, null, null, null, null)
        clickListener?.b(cover, event)
    }
}
