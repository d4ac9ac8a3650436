/*
 * Displays reward records as a sectioned list. Header entries carry a label, and every other entry
 * wraps a RewardDetail that convert turns into a row showing the title, date, time, coin and
 * premium. nonHeaderRecords leaves the headers out, so callers count only real records.
 */
package dmw.xsdq.app.ui.accountcenter.record.reward

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.DateUtil
import app.R
import dmw.xsdq.app.ui.accountcenter.record.RecordViewModel.Record
import model.RewardDetail
import java.util.ArrayList

class RewardAdapter :
    BaseSectionQuickAdapter<Record, BaseViewHolder>(R.layout.item_record_detail, R.layout.item_record_header, ArrayList()) {
    /**
     * The list is rebuilt from data on every read, so it includes records appended since the last
     * call.
     */
    val nonHeaderRecords: ArrayList<Record>
        get() = data.filter { !it.isHeader } as ArrayList<Record>

    /** The reward records shown, without the month headers: their count is the next page's offset. */
    fun getItems(): List<Record> = nonHeaderRecords

    override fun convert(helper: BaseViewHolder, item: Record?) {
        val recharge = item?.t as RewardDetail
        val context = helper.itemView.context
        var name = recharge.name
        val giftFrom = recharge.giftFrom
        // When giftFrom is non-empty, the title joins name and giftFrom through the
        // reward_log_title format; otherwise only the name is shown.
        if (giftFrom.isNotEmpty()) {
            name = String.format(context.getString(R.string.reward_log_title), recharge.name, recharge.giftFrom)
        }
        helper.setText(R.id.item_record_detail_name, name)
        // createTime is in seconds, and formatDatetime is given milliseconds.
        val createAt = recharge.createTime * 1000L
        // In the "yyyy-MM-dd HH:mm:ss" text, characters 5 to 10 are "MM-dd " with its trailing
        // space, and substring(11) below yields "HH:mm:ss".
        val date = DateUtil.formatDatetime(createAt, "yyyy-MM-dd HH:mm:ss").substring(5, 11)
        helper.setText(R.id.item_record_time_date, date)
        val time = DateUtil.formatDatetime(createAt, "yyyy-MM-dd HH:mm:ss").substring(11)
        helper.setText(R.id.item_record_time_second, time)
        val coinStr = "${recharge.coin}" + context.getString(R.string.coin_unit)
        helper.setText(R.id.item_record_detail_coin, coinStr)
        val premiumStr = "${recharge.premium}" + context.getString(R.string.premium_unit)
        helper.setText(R.id.item_record_detail_premium, premiumStr)
    }

    override fun convertHead(helper: BaseViewHolder?, item: Record?) {
        // The header layout's root view is itself the TextView, so no child lookup is needed.
        val view = helper?.itemView as TextView
        view.text = item?.header
    }
}
