/*
 * Binds each FeedBackItem row of a feedback thread: the user's message with nickname, time, text
 * and up to four images, and, when present, the reply with its time, text and up to four images.
 * Every bind first hides all eight image views, then the private loadImage makes visible only the
 * slots that received a URL, so recycled rows never keep pictures from an earlier item. Taps on
 * the two image groups are registered as child clicks for the adapter's listener.
 */
package dmw.xsdq.app.ui.setting.feedback.detail

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.f
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import app.R
import image.CoverImageOptions
import app.bookstore.model.FeedBackItem

class FeedBackDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.cqsc_item_feed_detail) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items arrive untyped; anything other than a FeedBackItem throws ClassCastException here.
        item as FeedBackItem

        item.userFeed.let { feedContent ->
            helper.setText(R.id.user_feed_nick, feedContent?.nick)
                .setText(R.id.user_feed_time, feedContent?.time)
                .setText(R.id.user_feed_content, feedContent?.content)
                .setGone(R.id.user_feed_img_one, false)
                .setGone(R.id.user_feed_img_two, false)
                .setGone(R.id.user_feed_img_three, false)
                .setGone(R.id.user_feed_img_four, false)
                .setGone(R.id.reply_feed_img_one, false)
                .setGone(R.id.reply_feed_img_two, false)
                .setGone(R.id.reply_feed_img_three, false)
                .setGone(R.id.reply_feed_img_four, false)
                .setVisible(R.id.user_feed_avatar, helper.adapterPosition == 0)
                .addOnClickListener(R.id.img_group)
                .addOnClickListener(R.id.reply_img_group)

            Glide.with(mContext)
                .load(feedContent?.avatar)
                .apply(
                    (l_2.g(R.drawable.yl_img_sign_user) as f)
                        .g(R.drawable.yl_img_sign_user)
                        .h()
                        .f()
                )
                .into(helper.getView<ImageView>(R.id.user_feed_avatar))

            // Example: two URLs show the group with slots one and two, while slots three and four
            // stay hidden from the reset above; URLs past the fourth fall through the when and are
            // ignored.
            if (!feedContent?.images.isNullOrEmpty()) {
                helper.setGone(R.id.img_group, true)
                feedContent?.images?.forEachIndexed { index, s ->
                    when (index) {
                        0 -> loadImage(helper.getView(R.id.user_feed_img_one), s)
                        1 -> loadImage(helper.getView(R.id.user_feed_img_two), s)
                        2 -> loadImage(helper.getView(R.id.user_feed_img_three), s)
                        3 -> loadImage(helper.getView(R.id.user_feed_img_four), s)
                    }
                }
            } else {
                helper.setGone(R.id.img_group, false)
            }
        }

        // Reply fields are read by position: slotC as the time, slotB as the content text, slotD
        // as the image URL list; an unexpected type throws on the cast.
        item.reply?.let { replyContent ->
            val replyTime = replyContent.slotC as String?
            val replyHtml = replyContent.slotB as String?
            val replyImgList = replyContent.slotD as List<String>?

            helper.setGone(R.id.reply_group, true)
                .setText(R.id.reply_time, replyTime)
                .setText(R.id.reply_content, replyHtml)
            if (!replyImgList.isNullOrEmpty()) {
                helper.setGone(R.id.reply_img_group, true)
                replyImgList.forEachIndexed { index, s ->
                    when (index) {
                        0 -> loadImage(helper.getView(R.id.reply_feed_img_one), s)
                        1 -> loadImage(helper.getView(R.id.reply_feed_img_two), s)
                        2 -> loadImage(helper.getView(R.id.reply_feed_img_three), s)
                        3 -> loadImage(helper.getView(R.id.reply_feed_img_four), s)
                    }
                }
            } else {
                helper.setGone(R.id.reply_img_group, false)
            }
        } ?: run {
            helper.setGone(R.id.reply_group, false)
                .setGone(R.id.reply_img_group, false)
        }
    }

    companion object {
        private fun loadImage(imageView: AppCompatImageView, url: String) {
            // Needed because convert set every image slot to GONE before loading.
            imageView.visibility = View.VISIBLE
            Glide.with(imageView)
                .load(url)
                .transition(CoverImageOptions.defaultOptions())
                .into(imageView)
        }
    }
}
