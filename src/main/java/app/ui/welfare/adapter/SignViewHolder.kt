/*
 * Holds the views of one check-in day cell. CheckInItemAdapter fills the title, hint and icon, and
 * hides dotStart on the first cell and dotEnd on the last.
 */
package app.ui.welfare.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

class SignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.item_welfare_sign_title)
    val desc: TextView = view.findViewById(R.id.item_welfare_sign_desc)
    val icon: ImageView = view.findViewById(R.id.item_welfare_sign_icon)
    val dotStart: View = view.findViewById(R.id.item_welfare_sign_dot_start)
    val dotEnd: View = view.findViewById(R.id.item_welfare_sign_dot_end)
}
