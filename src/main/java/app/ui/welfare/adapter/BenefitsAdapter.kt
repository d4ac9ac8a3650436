/*
 * Feeds one benefits section into a vlayout DelegateAdapter as a linear list. Row 0 is a section
 * title and every later row shows one BenefitItem, so rows are offset by one from indices in
 * items. setData replaces the whole list and title, and markAsReceived swaps one item's status;
 * both refresh everything. Clicks on a row or its action view go through ItemClickListener to
 * clickCallback, which receives the holder's adapterPosition, not an index into items.
 */
package app.ui.welfare.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import app.R
import app.bookstore.model.BenefitItem
import image.CoverImageOptions

class BenefitsAdapter(
        private val context: Context
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty until setData supplies the section title.
     */
    private var title: String = ""
    /**
     * Row i + 1 shows items[i]; the list object is kept and only its contents are replaced.
     */
    val items = ArrayList<BenefitItem>()

    /**
     * Gets the clicked holder's adapterPosition; when null, clicks are still tracked but nothing
     * else happens.
     */
    var clickCallback: ((Int) -> Unit)? = null

    /** The row callback, as the welfare page sets it; the same as [clickCallback]. */
    var onItemClick: ((Int) -> Unit)?
        get() = clickCallback
        set(value) {
            clickCallback = value
        }

    /**
     * Clears and refills the existing list rather than assigning a new one, then redraws every
     * row, including the title.
     */
    fun setData(title: String, data: List<BenefitItem>) {
        this.items.clear()
        this.items.addAll(data)
        this.title = title
        notifyDataSetChanged()
    }

    /** The welfare page's name for [markAsReceived]. */
    fun markReceived(id: Int) = markAsReceived(id)

    /**
     * Negative ids are ignored. Only the first item with a matching id changes; if none matches,
     * nothing is redrawn.
     */
    fun markAsReceived(id: Int) {
        if (id < 0) return
        val size = items.size
        for (i in 0 until size) {
            if (items[i].id == id) {
                // The item is replaced by a copy whose status is "already_received", so the next
                // bind shows the disabled received button.
                items[i] = items[i].copy(statusCode = "already_received")
                notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * An empty list gives no rows at all, so a title never shows alone; for example, 3 items give
     * 4 rows.
     */
    override fun getItemCount(): Int {
        if (items.isEmpty()) return 0
        return items.size + 1
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        if (holder is SectionTitleViewHolder) {
            holder.title.text = title
        } else if (holder is BenefitViewHolder) {
            // The title takes row 0, so row 1 shows items[0] and row 3 shows items[2].
            val item = items[position - 1]
            holder.title.text = item.taskName
            // A count of 5 reads "×5".
            holder.coinCount.text = "×${item.count}"
            holder.caption.text = item.desc
            val cover = holder.cover

            Glide.with(cover)
                .load(item.icon)
                .transition(CoverImageOptions.options())
                .into(cover)

            val statusString = item.statusCode
            val missionProgressGroup = holder.missionProgressGroup
            val actionTextView = holder.action
            // The status string picks the row's look. Any other value sets none of these views, so
            // they keep whatever they last showed.
            when (statusString) {
                "receive" -> {
                    missionProgressGroup.visibility = View.GONE
                    actionTextView.visibility = View.VISIBLE
                    actionTextView.setBackgroundResource(R.drawable.bg_border_mission_proceed)
                    actionTextView.setTextColor(Color.parseColor("#622E02"))
                    actionTextView.text = context.getString(R.string.benefits_accomplish)
                    actionTextView.isEnabled = true
                }
                "hang_in_the_air" -> {
                    // A total above zero shows the progress bar; zero or less falls back to the
                    // action text with the item's actionName.
                    val missionTotal = item.missionTotal
                    if (missionTotal > 0) {
                        missionProgressGroup.visibility = View.VISIBLE
                        actionTextView.visibility = View.GONE
                        val missionProgressBar = holder.missionProgress
                        val missionProgressValue = item.missionProgress
                        // The maximum goes first so the progress is not clamped to the previous maximum
                        missionProgressBar.max = missionTotal
                        missionProgressBar.progress = missionProgressValue
                        // Progress 3, total 10 and an empty unit give "3/10".
                        val missionProgressString = "$missionProgressValue/$missionTotal${item.progressUnit}"
                        holder.missionProgressTitle.text = missionProgressString
                    } else {
                        missionProgressGroup.visibility = View.GONE
                        actionTextView.visibility = View.VISIBLE
                        actionTextView.text = item.actionName
                        actionTextView.setTextColor(Color.parseColor("#622E02"))
                        actionTextView.setBackgroundResource(R.drawable.selecter_mission_peroceed)
                        actionTextView.isEnabled = true
                    }
                }
                "already_received" -> {
                    missionProgressGroup.visibility = View.GONE
                    actionTextView.visibility = View.VISIBLE
                    actionTextView.setBackgroundResource(R.drawable.bg_border_accent)
                    actionTextView.setTextColor(Color.parseColor("#A2A2A2"))
                    actionTextView.text = context.getString(R.string.benefits_received)
                    // The received state is display only, so the button no longer takes clicks.
                    actionTextView.isEnabled = false
                }
                "cancel" -> {
                    missionProgressGroup.visibility = View.GONE
                    actionTextView.visibility = View.GONE
                    // The cancelled state hides both the action and the progress, which leaves
                    // only the title, cover, count and caption.
                    actionTextView.isEnabled = false
                }
            }
        }
    }

    /**
     * Stacks the title and benefit rows one per line within this section.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * View type 2 is the section title; any other type becomes a benefit row with its click
     * listeners attached once here, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == 2 -> {
                val view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.xsdq_welfare_item_title, parent, false)
                SectionTitleViewHolder(view)
            }
            else -> {
                val view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.xsdq_item_benefits, parent, false)
                val holder = BenefitViewHolder(view)
                // The action view and the whole row report through the same callback; clickType 0
                // marks the action and 1 marks the row.
                holder.action.setOnClickListener(ItemClickListener(this, holder, 0))
                holder.itemView.setOnClickListener(ItemClickListener(this, holder, 1))
                holder
            }
        }
    }

    /**
     * Only position 0 is the title; every other position is a benefit row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> 2
            else -> 3
        }
    }
}
