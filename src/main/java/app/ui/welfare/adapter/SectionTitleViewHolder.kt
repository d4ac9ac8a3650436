/*
 * Holds the text view for the benefits section header, which BenefitsAdapter fills from setData.
 */
package app.ui.welfare.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

class SectionTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title = view.findViewById<TextView>(R.id.welfare_title)
}
