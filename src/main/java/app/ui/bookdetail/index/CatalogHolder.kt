/*
 * Keeps the chapter name view and lock icon view of one row, so getView looks them up only when
 * the row is inflated.
 */
package app.ui.bookdetail.index

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.R

class CatalogHolder(view: View) {
    val nameView: TextView = view.findViewById(R.id.item_index_name)
    val lockView: ImageView = view.findViewById(R.id.item_vip_lock)
}
