/*
 * Shows one check-in card inside a vlayout page: a grid of daily sign-in items with seven per row,
 * and a check-in button. setData stores the check-in data and whether today is already done, finds
 * the first unsigned item and asks for a rebind. onBindViewHolder styles the button and copies the
 * items into the nested ItemAdapter, which draws each day's reward, label, icon and connector
 * dots. A click on the button passes the stored first-unsigned index to listener. Nothing is shown
 * until setData has been called, because the item count stays zero while data is null.
 */
package dmw.xsdq.app.ui.welfare.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import dmw.xsdq.app.R
import java.util.ArrayList
import options.ImageOptions
import app.bookstore.model.CheckInData
import model.SignItem
import image.ImageLoader

class CheckInAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    private var data: CheckInData? = null
    private var checkedIn: Boolean = false
    /**
     * Holds -1 before setData runs, and also when every item is signed, because indexOfFirst finds
     * no match.
     */
    private var firstUnsignedIndex = -1

    /**
     * Receives firstUnsignedIndex when the button is clicked, so it can be handed -1.
     */
    var listener: ((position: Int) -> Unit)? = null

    fun setData(data: CheckInData, checkedIn: Boolean) {
        this.data = data
        this.checkedIn = checkedIn
        // Found again from the new data on every call: the first day that is not signed yet.
        firstUnsignedIndex = data.items.indexOfFirst { it.status != "signed" }
        notifyDataSetChanged()
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // A single-item layout fits getItemCount, which never returns more than 1.
        return SingleLayoutHelper()
    }

    /**
     * Each holder gets its own ItemAdapter and a 7-column grid, so days wrap into rows of seven:
     * for example, 8 items show as 7 in the first row and 1 in the second.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val c = parent.context
        val itemView =
            LayoutInflater.from(c).inflate(R.layout.xsdq_welfare_item_checkin, parent, false)
        val holder = CheckInHolder(itemView)
        val adapter = ItemAdapter()
        holder.list.also {
            it.adapter = adapter
            it.layoutManager = GridLayoutManager(c, 7)
        }
        // The lambda reads firstUnsignedIndex at click time, not when the holder is created, so
        // later setData calls take effect without rebuilding the holder.
        holder.button.setOnClickListener { listener?.invoke(firstUnsignedIndex) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CheckInHolder
        val context = holder.itemView.context
        val button = holder.button
        // Both branches set text, background, colour and enabled state, so a recycled holder never
        // keeps the other state's look. The disabled button no longer fires the click listener.
        if (checkedIn) {
            button.text = context.getString(R.string.status_text_checked_in)
            button.setBackgroundResource(R.drawable.bg_welfare_signed_button)
            button.setTextColor(Color.parseColor("#4A4A4A"))
            button.isEnabled = false
        } else {
            button.text = context.getString(R.string.status_text_check_in_now)
            button.setBackgroundResource(R.drawable.bg_welfare_sign_button)
            button.setTextColor(Color.parseColor("#622E02"))
            button.isEnabled = true
        }
        // The nested list is emptied and refilled from the current data on every bind, then fully
        // refreshed.
        data?.also {
            val adapter = holder.list.adapter as ItemAdapter
            adapter.items.clear()
            adapter.items.addAll(it.items)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        // A single constant view type, because this adapter only ever produces one kind of card.
        return 1
    }

    private inner class CheckInHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val list: RecyclerView = itemView.findViewById(R.id.welfare_checkin_list)
        val button: TextView = itemView.findViewById(R.id.welfare_checkin_button)
    }

    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled only by the outer adapter's onBindViewHolder.
         */
        val items = ArrayList<SignItem>()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val h = holder as SignItemHolder

            val item = items[position]
            // The reward is shown with a leading plus sign: a reward of 10 reads "+10".
            h.title.text = "+${item.reward}"
            h.desc.also {
                it.text = it.context.getString(R.string.welfare_sign_item_hint, item.day)
            }

            // Icon choice: a signed day gets the signed drawable. An unsigned day uses its image
            // URL when it is non-empty. Otherwise the last position gets the reward drawable and
            // the others get the unsigned drawable. For seven unsigned days with no images,
            // positions 0 to 5 show unsigned and position 6 shows the reward.
            val isSigned = item.status == "signed"
            h.icon.also {
                if (isSigned) {
                    ImageLoader.fromView(it)
                        .newRequest()
                        .loadResource(R.drawable.bg_welfare_sign_signed)
                        .withOptions(ImageOptions.standard())
                        .into(it)
                } else {
                    val imgUrl = item.image
                    if (imgUrl.isNotEmpty()) {
                        ImageLoader.fromView(it)
                            .loadUrl(imgUrl)
                            .withOptions(ImageOptions.standard())
                            .into(it)
                    } else {
                        if (position == itemCount - 1) {
                            ImageLoader.fromView(it)
                                .newRequest()
                                .loadResource(R.drawable.bg_welfare_sign_reward)
                                .withOptions(ImageOptions.standard())
                                .into(it)
                        } else {
                            ImageLoader.fromView(it)
                                .newRequest()
                                .loadResource(R.drawable.bg_welfare_sign_unsign)
                                .withOptions(ImageOptions.standard())
                                .into(it)
                        }
                    }
                }
            }

            // Both dots are made visible again before any is hidden, because recycled holders keep
            // the visibility they were given earlier. With only one item, the position 0 branch
            // wins the else-if, so only the start dot is hidden.
            h.dotStart.visibility = View.VISIBLE
            h.dotEnd.visibility = View.VISIBLE
            if (position == 0) {
                h.dotStart.visibility = View.GONE
            } else if (position == itemCount - 1) {
                h.dotEnd.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_welfare_sign, parent, false)
            return SignItemHolder(itemView)
        }

    }

    /**
     * Views are looked up once here, when the holder is created, rather than on every bind.
     */
    inner class SignItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.item_welfare_sign_title)
        val desc: TextView = itemView.findViewById(R.id.item_welfare_sign_desc)
        val icon: ImageView = itemView.findViewById(R.id.item_welfare_sign_icon)
        val dotStart: View = itemView.findViewById(R.id.item_welfare_sign_dot_start)
        val dotEnd: View = itemView.findViewById(R.id.item_welfare_sign_dot_end)
    }

}
