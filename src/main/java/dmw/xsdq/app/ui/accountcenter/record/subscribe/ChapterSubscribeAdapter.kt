package dmw.xsdq.app.ui.accountcenter.record.subscribe

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.DateUtil
import app.R
import dmw.xsdq.app.ui.accountcenter.record.RecordViewModel.Record
import model.CostDetail
import java.util.ArrayList

/**
 * The chapters of one book the user subscribed to, grouped under month headers. Entry rows carry
 * a [CostDetail].
 */
class ChapterSubscribeAdapter :
    BaseSectionQuickAdapter<Record, BaseViewHolder>(R.layout.item_record_detail, R.layout.item_record_header, ArrayList()) {

    /** The entry rows, without the month headers. */
    val items: List<Record>
        get() = data.filter { !it.isHeader }

    override fun convert(helper: BaseViewHolder, item: Record) {
        val detail = item.t as CostDetail
        val context = helper.itemView.context
        helper.setText(R.id.item_record_detail_name, detail.title)
        // The time is in seconds; "MM-dd " and "HH:mm:ss" are cut from the full date.
        val datetime = DateUtil.formatDatetime(detail.time * 1000L, "yyyy-MM-dd HH:mm:ss")
        helper.setText(R.id.item_record_time_date, datetime.substring(5, 11))
        helper.setText(R.id.item_record_time_second, datetime.substring(11))
        helper.setText(R.id.item_record_detail_coin, "${detail.coin}" + context.getString(R.string.coin_unit))
        helper.setText(R.id.item_record_detail_premium, "${detail.premium}" + context.getString(R.string.premium_unit))
    }

    override fun convertHead(helper: BaseViewHolder, item: Record) {
        (helper.itemView as TextView).text = item.header
    }
}
