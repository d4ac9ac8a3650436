package app.ui.welfare.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * Holds a title text view, using the same view id as SectionTitleViewHolder.
 */
class WelfareTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.welfare_title)

    /** The title view, as the book adapter calls it. */
    val categoryName: TextView get() = title
}
