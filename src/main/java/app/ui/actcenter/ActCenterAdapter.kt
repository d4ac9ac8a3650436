/*
 * Binds each activity entry to a list row with its cover image, title, description, date range,
 * state label and hot marker. Status 1 draws the row in its active look. Every other status gets a
 * grayscale rounded cover, the ended background and gray text, and only the label tells status 0
 * apart from the rest.
 */
package app.ui.actcenter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtil
import app.R
import app.bookstore.model.ActAll
import image.CoverImageOptions

class ActCenterAdapter() :
    BaseQuickAdapter<ActAll, BaseViewHolder>(R.layout.xsdq_item_act_center) {
    override fun convert(helper: BaseViewHolder, item: ActAll) {
        // status: 1 underway, 0 not started, anything else ended
        val isUnderway =
            item.status == 1
        val actImg = helper.getView<AppCompatImageView>(R.id.act_img)
        // The placeholder color is also used on load errors, so a failed image leaves the color
        // block in place.
        Glide.with(helper.itemView.context)
            .load(item.image)
            .placeholder(R.color.placeholder_color)
            .error(R.color.placeholder_color)
            .transition(CoverImageOptions.transitionOptions())
            .also { rb ->
                if (isUnderway) {
                    rb.into(actImg)
                } else {
                    // Covers that are not underway go through the gray rounded transform; underway
                    // covers load untransformed.
                    rb.transform(GrayRoundedBitmapTransform()).into(actImg)
                }
            }
        // Times are read as seconds and scaled to milliseconds as a Long before formatting. For
        // example, startTime 86400 becomes 86400000, and the two formatted dates are joined by a
        // hyphen.
        helper.setText(R.id.act_title, item.title)
            .setText(R.id.act_desc, item.desc)
            .setText(
                R.id.act_time,
                AppUtil.formatDate(
                    item.startTime.toLong() * 1000L,
                    "yyyy.MM.dd"
                ) + "-" + AppUtil.formatDate(
                    item.endTime.toLong() * 1000L,
                    "yyyy.MM.dd"
                )
            )
            .setText(
                R.id.act_progress,
                if (isUnderway) {
                    mContext.getString(R.string.act_center_state_underway)
                } else if (item.status == 0) {
                    mContext.getString(R.string.act_center_state_start)
                } else {
                    mContext.getString(R.string.act_center_state_end)
                }
            )
            .setBackgroundRes(
                R.id.act_progress_group,
                if (isUnderway) R.drawable.bg_act_list_state else R.drawable.bg_act_list_state_end
            )
            .setTextColor(
                R.id.act_title,
                if (isUnderway) Color.parseColor("#000000") else Color.parseColor("#999999")
            )
            .setTextColor(
                R.id.act_desc,
                if (isUnderway) Color.parseColor("#333333") else Color.parseColor("#999999")
            )
            .setTextColor(
                R.id.act_time,
                if (isUnderway) Color.parseColor("#333333") else Color.parseColor("#999999")
            )
            .setGone(R.id.act_progress_fire, item.hot == 1)
    }
}
