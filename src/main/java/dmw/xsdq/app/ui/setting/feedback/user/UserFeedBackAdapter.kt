/*
 * Binds each UserFeed into a feedback list row: nick, time, content, reply count, an optional type
 * label and tips group, a circle-cropped avatar and up to four image thumbnails. Every bind first
 * hides all four image slots, and loadImage then reveals only the slots that receive an image, so
 * a recycled row never keeps images from its previous item. Clicks on the image group go to the
 * adapter's child click listener.
 */
package dmw.xsdq.app.ui.setting.feedback.user

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import image.CoverImageOptions
import model.UserFeed

class UserFeedBackAdapter :
    BaseQuickAdapter<UserFeed, BaseViewHolder>(R.layout.cqsc_item_user_feed_back) {

    override fun convert(helper: BaseViewHolder, item: UserFeed) {
        helper.setText(R.id.user_feed_nick, item.nick)
            .setText(R.id.user_feed_time, item.time)
            .setText(R.id.user_feed_content, item.content)
            .setText(R.id.user_feed_back_num, "${item.feedBackNum}")
            .setGone(R.id.user_feed_back_type, item.type.isNotEmpty())
            .setText(R.id.user_feed_back_type, item.type)
            .setGone(R.id.user_feed_img_one, false)
            .setGone(R.id.user_feed_img_two, false)
            .setGone(R.id.user_feed_img_three, false)
            .setGone(R.id.user_feed_img_four, false)
            .setGone(R.id.user_feed_tips_group, item.showTips)
            .addOnClickListener(R.id.img_group)

        // The avatar falls back to a fixed drawable when loading fails.
        Glide.with(mContext).load(item.avatar)
            .apply(
                RequestOptions()
                    .error(R.drawable.yl_img_sign_user).error(R.drawable.yl_img_sign_user)
                    .circleCrop().dontAnimate()
            )
            .into(helper.getView<ImageView>(R.id.user_feed_avatar))

        val imgList = item.images
        // A null or empty image list hides the whole image group; otherwise the group is shown.
        if (null != imgList && imgList.isNotEmpty()) {
            helper.setGone(R.id.img_group, true)
            // at most four image slots are shown
            for ((imgIndex, imgItemUrl) in imgList.withIndex()) {
                // The index picks the slot. With two images, slots one and two are loaded and
                // shown, while three and four stay hidden from the reset above. Indexes from four
                // upward match no branch and are dropped.
                when (imgIndex) {
                    0 -> loadImage(helper.getView(R.id.user_feed_img_one), imgItemUrl)
                    1 -> loadImage(helper.getView(R.id.user_feed_img_two), imgItemUrl)
                    2 -> loadImage(helper.getView(R.id.user_feed_img_three), imgItemUrl)
                    3 -> loadImage(helper.getView(R.id.user_feed_img_four), imgItemUrl)
                }
            }
        } else {
            helper.setGone(R.id.img_group, false)
        }
    }

    override fun getItemId(position: Int): Long {
        // Uses the feed id as the item id, or 0 when the position has no item.
        return getItem(position)?.id?.toLong() ?: 0L
    }

    companion object {
        private fun loadImage(image: AppCompatImageView, imgItemUrl: String) {
            // Visibility is set first because bind hid every slot; the image then loads with the
            // cover transition.
            image.visibility = View.VISIBLE
            Glide.with(image).load(imgItemUrl).transition(CoverImageOptions.coverOptions()).into(image)
        }
    }
}
