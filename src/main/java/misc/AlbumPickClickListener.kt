package misc

import android.view.View
import android.widget.PopupMenu

/** The album label of the picker: a tap lists the albums, and the one picked is shown. */
class AlbumPickClickListener(private val fragment: BoxingViewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val names = fragment.albumNames
        val menu = PopupMenu(v.context, v)
        names.forEachIndexed { index, name -> menu.menu.add(0, index, index, name) }
        menu.setOnMenuItemClickListener { item ->
            // The first entry is the whole library.
            fragment.showAlbum(if (item.itemId == 0) null else names[item.itemId])
            true
        }
        menu.show()
    }
}
