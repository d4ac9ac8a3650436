/*
 * Binds each Premium record to an item_premium_book row. The row shows the title, the deadline and
 * grant time formatted from seconds, the amount with a leading plus sign, and an optional panel
 * with a description and a button. Its styling then follows remaining, status and amount.
 * Remaining equal to amount with status 1 shows accent colours and no badge. A lower positive
 * remaining with status 1 shows an in-use badge. Any other status, or nothing remaining, turns the
 * row grey and hides the button. Every branch sets each styled view again, because
 * BaseQuickAdapter recycles view holders and a previous row's styling would otherwise carry over.
 */
package app.ui.payment.premium

import android.graphics.Color
import androidx.core.content.ContextCompat
import model.Premium
import app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtil

class PremiumListAdapter : BaseQuickAdapter<Premium, BaseViewHolder>(R.layout.item_premium_book) {

    /**
     * When getItem gives null the id is 0, so every such row shares one id.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item?.id?.toLong() ?: 0L
    }

    override fun convert(helper: BaseViewHolder, item: Premium) {
        // Timestamps are held in seconds, and multiplying by 1000 turns them into milliseconds
        // before formatting, so 60 becomes 60000.
        helper.setText(R.id.item_premium_title, item.title)
                .setText(R.id.item_premium_period, mContext.getString(R.string.premium_list_deadline_hint)
                        .format("${AppUtil.formatDate(item.deadline * 1000L, "yyyy-MM-dd HH:mm:ss") }") )
                .setText(R.id.item_premium_create_time, mContext.getString(R.string.premium_list_giving_time_hint)
                        .format("${AppUtil.formatDate(item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss") }") )
                .setText(R.id.item_premium_num, "+%s".format(item.amount))
                .run {
                    // setGone shows the divider and panel only when desc is non-empty and removes
                    // them from the layout otherwise; clicks on the button go to the adapter's
                    // item-child click listener.
                    val desiredVisible = item.desc.isNotEmpty()
                    setGone(R.id.vw_dedicated_premium_divider, desiredVisible)
                        .setGone(R.id.lyt_dedicated_premium_panel, desiredVisible)
                        .setText(R.id.tv_dedicated_premium_desc, item.desc)
                        .setText(R.id.btn_dedicated_premium, item.btnText)
                        .addOnClickListener(R.id.btn_dedicated_premium)
                }


        when {
            // Example with amount 10: remaining 10 and status 1 hides the badge, remaining 4 and
            // status 1 shows the in-use badge, remaining 4 with any other status shows expired,
            // and remaining 0 shows used whatever the status.
            item.remaining > 0 -> {
                if (item.status == 1) {
                    if (item.remaining == item.amount) {
                        helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_item_premium_status_lose)
                        // setVisible(false) leaves the badge INVISIBLE, so it keeps its space,
                        // unlike setGone.
                        helper.setVisible(R.id.item_premium_status, false)
                        helper.setVisible(R.id.btn_dedicated_premium, true)
                        helper.setTextColor(R.id.item_premium_title, ContextCompat.getColor(mContext, R.color.colorAccent))
                        helper.setTextColor(R.id.item_premium_num, ContextCompat.getColor(mContext, R.color.colorAccent))
                        helper.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(mContext, R.color.colorAccent))
                        helper.setBackgroundColor(R.id.item_premium_title_line, ContextCompat.getColor(mContext, R.color.colorAccent))
                    } else {
                        helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_in_use)
                        helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_item_premium_status)
                        helper.setVisible(R.id.item_premium_status, true)
                        helper.setVisible(R.id.btn_dedicated_premium, true)
                        helper.setTextColor(R.id.item_premium_title, ContextCompat.getColor(mContext, R.color.colorAccent))
                        helper.setTextColor(R.id.item_premium_num, ContextCompat.getColor(mContext, R.color.colorAccent))
                        helper.setTextColor(R.id.item_premium_unit, ContextCompat.getColor(mContext, R.color.colorAccent))
                        helper.setBackgroundColor(R.id.item_premium_title_line, ContextCompat.getColor(mContext, R.color.colorAccent))
                    }
                } else {
                    helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_item_premium_status_lose)
                    helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_expired)
                    helper.setVisible(R.id.item_premium_status, true)
                    helper.setVisible(R.id.btn_dedicated_premium, false)
                    // The title and divider take a darker grey than the amount and unit.
                    helper.setTextColor(R.id.item_premium_title, Color.parseColor("#999999"))
                    helper.setTextColor(R.id.item_premium_num, Color.parseColor("#ADADAD"))
                    helper.setTextColor(R.id.item_premium_unit, Color.parseColor("#ADADAD"))
                    helper.setBackgroundColor(R.id.item_premium_title_line, Color.parseColor("#999999"))
                }
            }
            else -> {
                helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_item_premium_status_lose)
                helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_used)
                helper.setVisible(R.id.item_premium_status, true)
                helper.setVisible(R.id.btn_dedicated_premium, false)
                helper.setTextColor(R.id.item_premium_title, Color.parseColor("#999999"))
                helper.setTextColor(R.id.item_premium_num, Color.parseColor("#ADADAD"))
                helper.setTextColor(R.id.item_premium_unit, Color.parseColor("#ADADAD"))
                helper.setBackgroundColor(R.id.item_premium_title_line, Color.parseColor("#999999"))
            }
        }
    }
}
