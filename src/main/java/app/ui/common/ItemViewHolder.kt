/*
 * Holds one menu row: its icon and title views, plus the Bundle bound to it. The click listener
 * for the whole row is built from this holder when the holder is created.
 */
package app.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.o0_2
import app.R

class ItemViewHolder(
    itemview: View,
    val onClick: (action: Action) -> Unit
) :
    RecyclerView.ViewHolder(itemview) {
    /**
     * Set by MenuAdapter on each bind, and null until then.
     */
    var item: Bundle? = null

    val icon: ImageView = itemview.findViewById(R.id.icon)
    val title: TextView = itemview.findViewById(R.id.title)

    init {
        itemview.setOnClickListener(
            o0_2(this, 16)
        )
    }
}
