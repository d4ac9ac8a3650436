/*
 * Holds the check-in button and nested day grid; CheckInAdapter gives the grid its adapter and
 * layout when it builds this holder.
 */
package app.ui.welfare.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

class CheckInHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkInButton: TextView = view.findViewById(R.id.welfare_checkin_button)
    val checkInList: RecyclerView = view.findViewById(R.id.welfare_checkin_list)
}
