/*
 * Binds one of three record row layouts to items of the matching model class, chosen by the type
 * given at construction. Type 0 shows a batch-subscribed chapter with its date and time, type 1 a
 * subscribed book or set of chapters with cover, cost and tags, and any other type a plain book
 * card. The secondary constructor selects type 1.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.evbetor.app.util.AppUtil

import app.R

import app.bookstore.model.BookItem
import app.bookstore.model.BatchSubscribeDetail
import app.bookstore.model.RecordBookItem

import image.CoverImageOptions

class RecordAdapter(layoutResId: Int, val type: Int, data: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    constructor(layoutResId: Int, data: MutableList<Any>) : this(layoutResId, 1, data)

    /**
     * Items are held as Any, so each row is cast to the class its type expects; a wrong item class
     * throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (type) {
            0 -> {
                item as BatchSubscribeDetail
                // Item time is in seconds and is multiplied by 1000 for milliseconds. In the
                // pattern yyyy-MM-dd HH:mm:ss, indices 5..10 cover MM-dd plus the following space,
                // and index 11 onward is HH:mm:ss, so date and time go to separate views.
                helper.setText(R.id.item_record_detail_name, item.chapterTitle)
                    .setText(
                        R.id.item_record_time_date,
                        AppUtil.formatDatetime(item.time.times(1000L), "yyyy-MM-dd HH:mm:ss")
                            .substring(5..10)
                    )
                    .setText(
                        R.id.item_record_time_second,
                        AppUtil.formatDatetime(item.time.times(1000L), "yyyy-MM-dd HH:mm:ss")
                            .substring(11)
                    )
            }
            1 -> {
                item as RecordBookItem
                val context = helper.itemView.context
                Glide.with(context).load(item.cover?.vert ?: "")
                    .apply(
                        // CENTER_INSIDE downsampling with a circle crop.
                        RequestOptions().circleCrop()
                    )
                    .apply(
                        (l_2.g(R.drawable.place_holder_cover) as RequestOptions)
                            .error(R.drawable.default_cover)
                    )
                    .transition(CoverImageOptions.defaultTransition())
                    .into(helper.getView<ImageView>(R.id.item_subscribe_record_cover))
                var detail: String
                if (item.isBook) {
                    // A whole-book subscription hides the detail button, and its hint has no
                    // count. A chapter subscription fills chapterCount into the hint and shows the
                    // button.
                    detail = mContext.getString(R.string.subscribe_book_hint)
                    helper.setVisible(R.id.item_subscribe_record_detail, false)
                } else {
                    detail = mContext.getString(R.string.subscribe_chapter_hint).format(item.chapterCount)
                    helper.setVisible(R.id.item_subscribe_record_detail, true)

                }
                val coin = item.coin
                // A zero amount leaves its part empty, and the premium part gets a leading plus
                // only when a coin part comes first. Coin 30 and premium 5 give 30 and the coin
                // unit, then +5 and the premium unit; coin 0 and premium 5 give just 5 and the
                // premium unit.
                val coinInfo =
                    if (coin == 0) "" else "${coin}${context.getString(R.string.coin_unit)}"
                val premium = item.premium
                val premiumInfo = if (premium == 0) "" else
                    "${if (coinInfo == "") "" else "+"}${premium}${context.getString(R.string.premium_unit)}"
                // Clicks on the detail button go to the adapter's child-click listener. The date
                // pattern has no whitespace, so the split keeps the whole yyyy-MM-dd string.
                helper.setText(R.id.item_subscribe_record_title, item.title)
                    .addOnClickListener(R.id.item_subscribe_record_detail)
                    .setText(
                        R.id.item_subscribe_record_time,

                        AppUtil.formatDatetime(item.time.times(1000L), "yyyy-MM-dd")
                            .split("\\s+".toRegex()).toTypedArray()[0]
                    )
                    .setText(R.id.item_subscribe_record_count, detail)
                    .setText(R.id.item_subscribe_record_coin, coinInfo + premiumInfo)
                    .setGone(R.id.item_subscribe_vip_tag, item.isVip)
                    .setGone(
                        R.id.item_subscribe_record_total,
                        when(coin == 0 && premium == 0){
                            // setGone shows the view for true and hides it for false, so the total
                            // is hidden only when both coin and premium are zero.
                            true -> false
                            false -> true
                        }

                    )
            }
            else -> {
                (item as BookItem)
                val context = mContext
                // The word count is shortened by AppUtil.formatCount before it is filled into the
                // detail_word_count template.
                helper.setText(R.id.store_item_book_name, item.name)
                    .setText(R.id.store_item_book_desc, item.desc)
                    .setText(
                        R.id.store_item_book_words, String.format(
                            context.getString(R.string.detail_word_count),
                            AppUtil.formatCount(item.wordCount)
                        )
                    )
                    .setText(R.id.store_item_book_category, item.category)
                // This cover is not circle-cropped like the type 1 row; it only sets placeholder
                // and error drawables.
                Glide.with(mContext).load(item.cover?.vert ?: "")
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
                    .transition(CoverImageOptions.defaultTransition())
                    .into(helper.getView<ImageView>(R.id.store_item_book_cover))
            }
        }
    }

}
