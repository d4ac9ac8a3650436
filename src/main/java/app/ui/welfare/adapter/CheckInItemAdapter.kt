/*
 * Draws each check-in day in the header's grid. The cell shows "+coins" as its title and a day
 * hint, picks an icon from the day's status and position, and sets connector dots by position.
 * CheckInAdapter fills items and triggers the refresh on each of its own binds.
 */
package app.ui.welfare.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.R
import app.bookstore.model.CheckInDay
import image.CoverImageOptions

class CheckInItemAdapter(checkInAdapter: CheckInAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled and cleared by CheckInAdapter, not by this class.
     */
    val items = ArrayList<CheckInDay>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_welfare_sign, parent, false)
        return SignViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SignViewHolder
        val itemData = items[position]
        // A day worth 10 coins reads "+10".
        holder.title.text = "+${itemData.coins}"
        holder.desc.text = holder.desc.context.getString(R.string.welfare_sign_item_hint, itemData.day)

        // A signed day always shows the signed image. Otherwise a non-empty icon URL wins, then
        // the last day gets the reward image and any other day the unsigned one.
        val isSigned = itemData.status == "signed"
        val icon = holder.icon
        if (isSigned) {
            Glide.with(icon)
                    .load(R.drawable.bg_welfare_sign_signed)
                    .transition(CoverImageOptions.options())
                    .into(icon)
        } else {
            val iconUrl = itemData.icon
            if (iconUrl.isNotEmpty()) {
                // 签到显示封面
                Glide.with(icon)
                        .load(iconUrl)
                        .transition(CoverImageOptions.options())
                        .into(icon)
            } else {
                if (position == items.size - 1) {
                    Glide.with(icon)
                            .load(R.drawable.bg_welfare_sign_reward)
                            .transition(CoverImageOptions.options())
                            .into(icon)
                } else {
                    Glide.with(icon)
                            .load(R.drawable.bg_welfare_sign_unsign)
                            .transition(CoverImageOptions.options())
                            .into(icon)
                }
            }
        }

        // Both dots are reset first because holders are reused. The first cell then hides its
        // start dot and the last hides its end dot. With a single day, position 0 matches first,
        // so only the start dot is hidden.
        holder.dotStart.visibility = View.VISIBLE
        holder.dotEnd.visibility = View.VISIBLE
        when (position) {
            0 -> {
                holder.dotStart.visibility = View.GONE
            }
            items.size - 1 -> {
                holder.dotEnd.visibility = View.GONE
            }
        }
    }
}
