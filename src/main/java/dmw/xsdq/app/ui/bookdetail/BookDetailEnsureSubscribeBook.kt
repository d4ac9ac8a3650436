/*
 * Renders a loaded Book into the detail screen. It first logs a view_book_details analytics event,
 * then keeps the book on the activity as chapterRecord, which the chapter button handler later
 * reads to pick its end-of-book toast. The text views, age badge, two cover images, rating bar,
 * tags and remark are then filled in turn, and the page helper, if present, is switched to its
 * content state last.
 */
package dmw.xsdq.app.ui.bookdetail

import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.dispatch.DensityUtil
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.evbetor.app.util.AppUtil
import com.evbetor.app.widget.ContextTransformation
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.R
import app.bookstore.model.Book
import image.CoverImageOptions
import org.json.JSONObject

internal class BookDetailEnsureSubscribeBookLambda(private val receiver: BookDetailActivity) : Function1<Book, Unit> {
    override operator fun invoke(p1: Book) {
        val sourcePage: String = receiver.sourcePage
        val bookId: String = receiver.bookId.toString()
        val bookStatus: String = p1.status.toString()
        val sensorsApi: SensorsDataAPI = SensorsAnalytics.sensorsApi
        val jSONObject = JSONObject()
        // The id and status are sent as strings, and is_preview_page is always false on this path.
        jSONObject.put("source_page", sourcePage)
        jSONObject.put("book_id", bookId)
        jSONObject.put("book_status", bookStatus)
        jSONObject.put("is_preview_page", false)
        SensorsAnalytics.track("view_book_details", jSONObject)
        receiver.chapterRecord = p1
        receiver.viewTitle.text = p1.title
        val bookStatus1: Int = p1.status
        // Status 2 counts as finished; any other value is shown as still publishing.
        val bookStatusString: String = receiver.getString(
            if (bookStatus1 == 2) R.string.book_finished else R.string.book_publishing
        )
        receiver.viewCategory.text = "${p1.author} | $bookStatusString"
        val ageRating: String = p1.ageRating
        // Ratings outside the four known values fall back to the 18+ badge, but their warning text
        // is empty, so the badge view ends up hidden.
        val ageClass = when (ageRating) {
            "10+" -> R.drawable.ic_age_class_10
            "13+" -> R.drawable.ic_age_class_13
            "17+" -> R.drawable.ic_age_class_17
            "18+" -> R.drawable.ic_age_class_18
            else -> R.drawable.ic_age_class_18
        }
        val ageClassDrawable = ContextCompat.getDrawable(receiver, ageClass)
        val wText: String = when (ageRating) {
            "10+" -> receiver.getString(R.string.age_warning_10)
            "13+" -> receiver.getString(R.string.age_warning_13)
            "17+" -> receiver.getString(R.string.age_warning_17)
            "18+" -> receiver.getString(R.string.age_warning_18)
            else -> ""
        }
        receiver.tvAgeWarn.text = wText
        if (wText.isBlank()) {
            receiver.ivWarn.visibility = View.GONE
        } else {
            receiver.ivWarn.visibility = View.VISIBLE
        }
        receiver.ivWarn.setImageDrawable(ageClassDrawable)
        val cover = p1.cover
        // cover is nullable, so a book without a cover object hands Glide a null model.
        val coverRequest = Glide.with(receiver).load(cover?.vert)
        val coverTransition = CoverImageOptions()
        coverTransition.crossFade()
        coverRequest.transition(coverTransition)
            .apply((com.google.common.base.l_2.g(R.drawable.place_holder_cover) as RequestOptions).error(R.drawable.default_cover))
            .into(receiver.viewCover)
        // A second, small 90 by 120 load of the same image feeds viewCoverBlur, with a white
        // placeholder and ContextTransformation applied on top of the options.
        val blurRequest = Glide.with(receiver).load(cover?.vert).override(90, 120)
        val blurTransition = CoverImageOptions()
        blurTransition.crossFade()
        val blurBuilder = blurRequest.transition(blurTransition)
        val blurOptions: BaseRequestOptions<*> =
            (com.google.common.base.l_2.g(R.color.white) as RequestOptions).error(R.drawable.default_cover)
        val transformation = ContextTransformation()
        // The transformation is given the application context, not the activity, before it is
        // applied.
        transformation.context = receiver.applicationContext
        blurBuilder.apply(blurOptions.transform(transformation)).into(receiver.viewCoverBlur)
        val score: Int = p1.score
        receiver.viewRatingNumber.text =
            String.format(receiver.getString(R.string.detail_vote_number), AppUtil.formatCount(score))
        // Maps score onto the rating bar as score / 2000 + 3 in float math: 0 gives 3.0 stars,
        // 2000 gives 4.0 and 4000 gives 5.0.
        receiver.viewRating.rating = score / 2000.0f + 3
        val wordCount: Int = p1.wordCount
        // Below 1000 only the last character of the formatted count is drawn at 14 dip, from 1000
        // up the last two; flag 18 is Spannable.SPAN_INCLUSIVE_INCLUSIVE. So for 999 one trailing
        // character is resized, for 1500 two.
        if (wordCount < 1000) {
            val formatString = String.format(receiver.getString(R.string.detail_word_count), AppUtil.formatCount(wordCount))
            val sizeSpan = SpannableString(formatString)
            sizeSpan.setSpan(AbsoluteSizeSpan(14, true), sizeSpan.length - 1, sizeSpan.length, 18)
            receiver.viewWords.text = sizeSpan
        } else {
            val formatString2 = String.format(receiver.getString(R.string.detail_word_count), AppUtil.formatCount(wordCount))
            val sizeSpan = SpannableString(formatString2)
            sizeSpan.setSpan(AbsoluteSizeSpan(14, true), sizeSpan.length - 2, sizeSpan.length, 18)
            receiver.viewWords.text = sizeSpan
        }
        // The same count also fills tvBookDetailWords, without any span.
        receiver.tvBookDetailWords.text =
            String.format(receiver.getString(R.string.detail_word_nums), AppUtil.formatCount(wordCount))
        val readCount: Int = p1.readCount
        // Read counts under 1000 are shown plainly; larger ones get their last character at 14
        // dip.
        if (readCount < 1000) {
            receiver.viewOnlineNumber.text = AppUtil.formatCount(readCount)
        } else {
            val sizeSpan = SpannableString(AppUtil.formatCount(readCount))
            sizeSpan.setSpan(AbsoluteSizeSpan(14, true), sizeSpan.length - 1, sizeSpan.length, 18)
            receiver.viewOnlineNumber.text = sizeSpan
        }
        receiver.viewStatus.text = receiver.getString(
            if (bookStatus1 == 2) R.string.book_finished_briefness else R.string.book_publishing_briefness
        )
        val latestChapter: String = p1.latestChapter
        if (bookStatus1 == 2) {
            receiver.viewLatestChapter.text =
                String.format(receiver.getString(R.string.detail_complete_and_chapter), latestChapter)
        } else {
            receiver.viewLatestChapter.text =
                String.format(receiver.getString(R.string.detail_update_progress), latestChapter)
        }
        val intro: String = p1.intro
        // An empty intro shows the detail_no_intro placeholder instead of a blank area.
        receiver.viewDesc.setText(if (intro.length == 0) receiver.getString(R.string.detail_no_intro) else intro)
        val viewTags = receiver.viewTags
        val tags: String = p1.tags
        if (tags.length > 0) {
            // Splits on an ASCII comma, a full-width comma or any whitespace; limit 0 means no
            // limit. Runs of separators leave empty pieces, which the loop drops: "a, b" becomes
            // a, blank, b and yields two tags.
            val tagSplits = Regex("[,\uff0c\\s]").split(tags, 0)
            // Old tag views are cleared first so a repeated delivery does not stack duplicates.
            viewTags.removeAllViews()
            viewTags.visibility = View.VISIBLE
            val tagNames = ArrayList<String>()
            for (next in tagSplits) {
                if (next.length == 0) {
                    continue
                }
                tagNames.add(next)
            }
            for (tagName in tagNames) {
                val tagView = TextView(receiver)
                // Padding is 13 dp left and right and 2 dp top and bottom, converted to whole
                // pixels.
                tagView.setPadding(
                    DensityUtil.dpToPx(13.0f).toInt(), DensityUtil.dpToPx(2.0f).toInt(),
                    DensityUtil.dpToPx(13.0f).toInt(), DensityUtil.dpToPx(2.0f).toInt()
                )
                tagView.setBackgroundResource(R.drawable.bg_detail_tag)
                tagView.setTextColor(Color.parseColor("#ff666666"))
                tagView.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid
                // scaling it twice.
                tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, receiver.resources.getDimension(R.dimen.book_detail_tag_size))
                tagView.text = tagName
                viewTags.addView(tagView)
            }
        } else {
            // With no tags the container is emptied but left visible.
            viewTags.removeAllViews()
            viewTags.visibility = View.VISIBLE
        }
        val remarkView: TextView = receiver.viewRemarkOnDetail
        val remarkContent: String = p1.remark
        remarkView.text = remarkContent
        // An empty remark hides its view.
        remarkView.visibility = if (remarkContent.length <= 0) View.GONE else View.VISIBLE
        receiver.pageStatusHelper?.showContent()
    }
}
