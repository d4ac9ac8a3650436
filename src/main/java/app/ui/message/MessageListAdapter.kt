/*
 * Binds each MessageItem to an item_message row and tracks which rows are checked in edit mode.
 * checkedIds holds the ids of checked rows. convert reads checkedIds and hideLogo to set each
 * row's check box state and visibility. clearChecked empties the set, emits on clearEvents and
 * redraws every row.
 */
package app.ui.message

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArraySet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.common.base.l_2
import com.evbetor.app.util.AppUtil
import com.evbetor.app.util.LinkTextFormatter
import app.R
import io.reactivex.subjects.c_2
import app.bookstore.model.MessageItem

class MessageListAdapter(context: Context) : BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_message) {

    var hideLogo = false

    /** Edit mode: the rows show their check boxes (hideLogo holds the flag). */
    var editMode: Boolean
        get() = hideLogo
        set(value) {
            hideLogo = value
        }

    /** The same as [editMode]. */
    val isEditMode: Boolean
        get() = hideLogo
    val context = context
    val clearEvents: c_2<Int> = c_2()
    val selectEvents: c_2<Boolean> = c_2()
    /**
     * This is the only type that getDefItemViewType returns, so rows resolved through it reach
     * convert in onBindViewHolder.
     */
    val itemViewType = 1
    /**
     * The set stores ids, not positions, so a duplicate id is held once and a checked state
     * survives reordering.
     */
    val checkedIds = ArraySet<Int>(0)

    fun clearChecked() {
        checkedIds.clear()
        // Emits 0 to signal that the selection was cleared.
        clearEvents.onNext(0)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        val linkTextFormatter = LinkTextFormatter(item.content)
        // The formatter gets this adapter as its listener, and prepare runs before format.
        linkTextFormatter.listener = this
        linkTextFormatter.prepare()
        val textView: TextView = helper.getView<AppCompatTextView>(R.id.item_message_desc)
        // Without LinkMovementMethod, links in the formatted text would not respond to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = linkTextFormatter.format()
        helper.setText(R.id.item_message_title, item.title)
            .setText(R.id.item_message_time_stamp, AppUtil.formatDate(item.time * 1000L, "yyyy-MM-dd HH:mm:ss"))
            .setGone(R.id.item_message_hint, item.status == "unread")
        // The check box's checked state comes from checkedIds, so recycled views do not keep a
        // stale check.
        helper.setChecked(R.id.item_message_logo, checkedIds.contains(item.id))
        helper.setGone(R.id.item_message_logo, hideLogo)
        helper.setGone(R.id.item_message_logo_view, hideLogo)
    }

    override fun getItem(position: Int): MessageItem {
        // Header views come first, so with one header, position 1 maps to mData[0].
        return mData[position - headerLayoutCount] as MessageItem
    }

    override fun getDefItemViewType(position: Int): Int {
        return itemViewType
    }

    override fun setNewData(data: MutableList<MessageItem>?) {
        // A null list becomes an empty list, and any other list is copied, so later changes to the
        // caller's list do not reach the adapter.
        mData = if (data == null) ArrayList() else ArrayList(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // After super binds the row, convert runs again for types 0 and 1; other types are left to
        // super only.
        when (getItemViewType(position)) {
            0,
            1 -> convert(holder, getItem(position))
        }
    }
}
