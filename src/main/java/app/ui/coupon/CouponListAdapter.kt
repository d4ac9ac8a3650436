/*
 * Binds coupon records into a sectioned list: header rows get a title and indicator color from the
 * record's header value, and item rows are filled from the BenefitsCard the record holds. convert
 * first sets the texts, expand state and click targets every row shares, then a status branch
 * picks the time text, the visible action button, the text colors and a panel tint applied through
 * applyTint. Clicks are registered on the instructions group and both action buttons, so they
 * reach the adapter's child-click listener. Headers take a larger top margin when they are first
 * in the list.
 */
package app.ui.coupon

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.R
import app.bookstore.model.BenefitsCard
import app.dispatch.DensityUtil
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtil

class CouponListAdapter :
    BaseSectionQuickAdapter<CouponViewModel.Record, BaseViewHolder>(R.layout.cqsc_item_coupon, R.layout.coupon_list_type_title, ArrayList()) {

    /**
     * coupon.checked drives both the description's visibility and the arrow direction, so flipping
     * it and rebinding the row expands or collapses the instructions as one.
     */
    @SuppressLint("RestrictedApi")
    override fun convert(holder: BaseViewHolder, item: CouponViewModel.Record) {
        val record = item as CouponViewModel.Record
        val coupon = record.t as BenefitsCard
        holder.setText(R.id.coupon_name, coupon.title)
            .setText(R.id.coupon_short_desc, coupon.shortDesc)
            .setText(R.id.coupon_desc, coupon.desc)
            .setGone(R.id.coupon_desc, coupon.checked)
            .setGone(R.id.coupon_remind, coupon.isExpire)
            .setImageResource(
                R.id.coupon_instructions_img,
                if (coupon.checked) R.drawable.ic_arrow_top else R.drawable.ic_arrow_bottom
            )
            .addOnClickListener(R.id.coupon_instructions_group)
            .addOnClickListener(R.id.action_use)
            .addOnClickListener(R.id.action_using)

        val topPanel: View = holder.getView(R.id.lyt_top_panel)

        // start_time and expiry_time are multiplied by 1000 below, so they are read as seconds:
        // 1,500 becomes 1,500,000 ms for AppUtil.formatTime.
        val status = coupon.status
        val startTime = coupon.start_time
        val endTime = coupon.expiry_time

        // Statuses 1 to 4 each set their own time text, buttons and colors; any other value
        // matches no branch, so a recycled holder keeps what an earlier row bound to these views.
        when (status) {
            1 -> {// valid
                // Valid coupons show only the end time, with hours and minutes, plus the use
                // button and its arrow, all in one gold color that also tints the panel.
                holder.setText(
                    R.id.coupon_time,
                    mContext.getString(R.string.coupon_list_item_use_end_time)
                        .format(AppUtil.formatTime(endTime * 1000L, "yyyy-MM-dd HH:mm"))
                )
                    .setText(R.id.action_use_text, R.string.coupon_list_item_using_button_text)
                    .setVisible(R.id.action_use, true)
                    .setVisible(R.id.action_use_arrow, true)
                    .setVisible(R.id.action_using, false)
                    .setBackgroundRes(R.id.coupon_remind, R.drawable.bg_coupon_remind_use)
                    .setTextColor(R.id.coupon_remind, Color.parseColor("#D4AF7C"))
                    .setTextColor(R.id.action_use_text, Color.parseColor("#D4AF7C"))
                applyTint(Color.parseColor("#D4AF7C"), topPanel)
            }

            // In use, the end date shows without time of day, and action_using appears only when
            // both buttonText and action are non-empty, so a card with a label but an empty action
            // hides it.
            2 -> { // using
                holder.setText(
                    R.id.coupon_time,
                    mContext.getString(R.string.coupon_time_format)
                        .format(AppUtil.formatTime(endTime * 1000L, "yyyy-MM-dd"))
                )
                    .setText(R.id.action_using_text, coupon.buttonText)
                    .setVisible(R.id.action_use, false)
                    .setVisible(R.id.action_use_arrow, true)
                    .setVisible(
                        R.id.action_using,
                        coupon.buttonText.isNotEmpty() && coupon.action.isNotEmpty()
                    )
                    .setBackgroundRes(R.id.coupon_remind, R.drawable.bg_coupon_remind_using)
                    .setTextColor(
                        R.id.coupon_remind,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                    .setTextColor(
                        R.id.action_using_text,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                applyTint(Color.parseColor("#5A94FF"), topPanel)
            }

            // Used and expired rows show the start-to-end date range, no arrow and grey text and
            // panel, differing only in the button label; coupon_remind is made invisible and then
            // gone, so it ends up taking no space.
            4 -> { // used
                holder.setText(
                    R.id.coupon_time, mContext.getString(R.string.coupon_list_item_used_end_time)
                        .format(
                            AppUtil.formatTime(startTime * 1000L, "yyyy-MM-dd"),
                            AppUtil.formatTime(endTime * 1000L, "yyyy-MM-dd")
                        )
                )
                    .setText(R.id.action_use_text, R.string.coupon_list_item_used_button_text)
                    .setVisible(R.id.action_use, true)
                    .setVisible(R.id.action_use_arrow, false)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.coupon_remind, false)
                    .setTextColor(R.id.action_use_text, Color.parseColor("#B4B7B7"))
                    .setGone(R.id.coupon_remind, false)
                applyTint(Color.parseColor("#CCCCCC"), topPanel)
            }

            3 -> {// expired
                holder.setText(
                    R.id.coupon_time, mContext.getString(R.string.coupon_list_item_used_end_time)
                        .format(
                            AppUtil.formatTime(startTime * 1000L, "yyyy-MM-dd"),
                            AppUtil.formatTime(endTime * 1000L, "yyyy-MM-dd")
                        )
                )
                    .setText(R.id.action_use_text, R.string.coupon_list_item_lose_button_text)
                    .setVisible(R.id.action_use, true)
                    .setVisible(R.id.action_use_arrow, false)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.coupon_remind, false)
                    .setTextColor(R.id.action_use_text, Color.parseColor("#B4B7B7"))
                    .setGone(R.id.coupon_remind, false)
                applyTint(Color.parseColor("#CCCCCC"), topPanel)
            }
        }

    }

    /**
     * Only a header equal to the string "0" gets the using title and its indicator color; any
     * other value, null included, gets the unused title.
     */
    override fun convertHead(holder: BaseViewHolder, entity: CouponViewModel.Record) {
        val record = entity as CouponViewModel.Record
        if (record.header == "0") {
            holder.setText(R.id.title, R.string.coupon_item_title_using)
                .setBackgroundColor(R.id.indicator, Color.parseColor("#7187FF"))
        } else {
            holder.setText(R.id.title, R.string.coupon_item_title_unuse)
                .setBackgroundColor(R.id.indicator, Color.parseColor("#E1AF5C"))
        }

        // The title's existing margin params are changed in place: a header at adapter position 0
        // gets a 16dp top margin, later ones 8dp.
        val params: ViewGroup.MarginLayoutParams =
            holder.getView<TextView>(R.id.title).layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = if (holder.adapterPosition == 0) {
            DensityUtil.dp2px(16)
        } else {
            DensityUtil.dp2px(8)
        }
        params.setMargins(DensityUtil.dp2px(7), topMargin, 0, DensityUtil.dp2px(16))
    }

    companion object {
        /**
         * Pressed and enabled map to the same color, so the tint does not change on press;
         * setBackgroundTintList needs API 21, matching the Lollipop target.
         */
        @JvmStatic
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        fun applyTint(@ColorInt color: Int, target: View) {
            val colors = intArrayOf(color, color)

            // Same tint for the pressed and the enabled state
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed),// pressed
                intArrayOf(android.R.attr.state_enabled)// enabled
            )

            val stateList = ColorStateList(states, colors)
            target.backgroundTintList = stateList
        }
    }
}
