package app.ui.welfare.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * Holds the name and cover views of one book row.
 */
class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name : TextView = view.findViewById(R.id.welfare_item_book_name)
    val cover: ImageView = view.findViewById(R.id.welfare_item_book_cover)

    /** The name view, as the book adapter calls it. */
    val bookName: TextView get() = name
}
