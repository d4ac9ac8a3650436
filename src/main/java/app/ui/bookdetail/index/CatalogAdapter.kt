/*
 * Backs the chapter list view with a mutable list of ChapterInfo and recycles row views through a
 * CatalogHolder kept in each view's tag. How a row looks depends on state that the event handlers
 * fill in. Highlighted ids pick the text color, and the unlocked ids plus the all-unlocked flag
 * decide whether the lock icon is hidden.
 */
package app.ui.bookdetail.index

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.R
import app.bookstore.model.ChapterInfo

class CatalogAdapter(
    val context: BookIndexActivity,
    val items: ArrayList<ChapterInfo>
) : BaseAdapter() {
    var allUnlocked: Boolean = false
    val unlockedIds = mutableSetOf<Int>()
    /**
     * Holds chapter ids as strings, so chapterId 42 matches only the entry "42".
     */
    val highlightedIds: MutableSet<String> = mutableSetOf()

    override fun getItemId(position: Int): Long {
        return items[position].chapterId.toLong()
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, paramView: View?, parent: ViewGroup?): View {
        // Inflates only when no recycled view is passed in. The holder is attached once, so later
        // binds skip findViewById.
        val convertView = paramView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_book_index, parent, false).also {
                it.tag = CatalogHolder(it)
            }

        val chapterItem = items[position]
        val holder = convertView.tag as CatalogHolder
        holder.nameView.text = chapterItem.name
        val textColor =
            if (highlightedIds.contains(chapterItem.chapterId.toString())) "#333333" else "#999999"
        holder.nameView.setTextColor(Color.parseColor(textColor))
        // The lock shows only on VIP chapters that are neither bought nor covered by a full subscription
        holder.lockView.visibility =
            if (chapterItem.type != 1 || unlockedIds.contains(chapterItem.chapterId) || allUnlocked) View.GONE else View.VISIBLE
        return convertView
    }
}
