/*
 * Shows menu entries as rows, each entry a Bundle whose "icon" and "title" strings fill a row
 * inflated from one layout. Every row gets an ItemViewHolder that shares the adapter's onClick
 * callback.
 */
package app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.R

class MenuAdapter(
    val onClick: (action: Action) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Elements are typed Any, but binding casts each one to Bundle, so anything else throws.
     */
    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val item = items[position] as Bundle
        viewHolder.item = item
        Glide.with(viewHolder.icon)
            .load(item.getString("icon"))
            .into(viewHolder.icon)
        viewHolder.title.text = item.getString("title")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.external_web_menu_item, parent, false)
        return ItemViewHolder(itemView, onClick)
    }
}
