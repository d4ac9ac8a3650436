/*
 * Supplies a single-item vlayout section holding the daily check-in header, a button above a
 * seven-column grid of days drawn by a nested CheckInItemAdapter. setData stores the days and the
 * checked-in flag and works out todayIndex once. Each bind restyles the button from signed and
 * copies the days into the nested adapter. A button click passes todayIndex to clickCallback.
 */
package app.ui.welfare.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import app.R
import app.bookstore.model.CheckInData
import com.evbetor.app.util.findIndex

class CheckInAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, the section has no item and nothing is drawn.
     */
    var checkInData: CheckInData? = null
    /**
     * Picks the button's look and whether it takes clicks.
     */
    var signed: Boolean = false
    /**
     * Stays -1 until the first setData; later calls keep the first value.
     */
    var todayIndex: Int = -1

    var clickCallback: ((Int) -> Unit)? = null

    /** The check-in button's callback, as the welfare page sets it; the same as [clickCallback]. */
    var onCheckInClick: ((Int) -> Unit)?
        get() = clickCallback
        set(value) {
            clickCallback = value
        }

    /** Whether today is checked in; the same as [signed]. Callers notify after setting it. */
    var checkedIn: Boolean
        get() = signed
        set(value) {
            signed = value
        }

    /** Today's check-in succeeded: the button shows as checked in. */
    fun markCheckedIn() {
        signed = true
        notifyDataSetChanged()
    }

    fun setData(data: CheckInData, signed: Boolean) {
        this.checkInData = data
        this.signed = signed
        if (todayIndex == -1) {
            // Today is the first day whose status is not "signed"; for example, statuses signed,
            // signed, unsigned give index 2.
            todayIndex = data.days.findIndex { it.status != "signed" }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The whole header is one item, shown only once data has arrived.
        return if (checkInData == null) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.xsdq_welfare_item_checkin, parent, false)
        // The nested grid gets its adapter and seven-column layout once per holder; each bind only
        // refreshes its contents.
        val viewHolder = CheckInHeaderViewHolder(view)
        val adapter = CheckInItemAdapter(this)
        val recyclerView = viewHolder.checkInList
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(parent.context, 7)

        viewHolder.checkInButton.setOnClickListener {
            // todayIndex is read at click time, so the value from the latest setData is passed.
            clickCallback?.invoke(todayIndex)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item in this section uses this holder, so the cast always holds.
        holder as CheckInHeaderViewHolder
        val context = holder.itemView.context
        val signed = signed
        val button = holder.checkInButton
        if (signed) {
            button.text = context.getString(R.string.status_text_checked_in)
            button.setBackgroundResource(R.drawable.bg_welfare_signed_button)
            button.setTextColor(Color.parseColor("#4A4A4A"))
            // Once checked in, the button shows the checked-in text and stops taking clicks.
            button.isEnabled = false
        } else {
            button.text = context.getString(R.string.status_text_check_in_now)
            button.setBackgroundResource(R.drawable.bg_welfare_sign_button)
            button.setTextColor(Color.parseColor("#622E02"))
            button.isEnabled = true
        }

        val adapter = checkInData
        if (adapter != null) {
            // The days are copied into the nested adapter's own list and redrawn in full on each
            // bind.
            val checkInAdapter = holder.checkInList.adapter as CheckInItemAdapter
            val data = adapter.days
            checkInAdapter.items.clear()
            checkInAdapter.items.addAll(data)
            checkInAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemViewType(position: Int): Int {
        // The section has one view type for its single header.
        return 1
    }
}
