package app.ui.boutique

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnItemTouchListener under the name the boutique screen calls it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}

/** RecyclerView.smoothScrollToPosition under the name the boutique screen calls it by. */
internal fun RecyclerView.s0(position: Int) {
    smoothScrollToPosition(position)
}

/** Toolbar.inflateMenu under the name the boutique screen calls it by. */
internal fun Toolbar.n(menuRes: Int) {
    inflateMenu(menuRes)
}
