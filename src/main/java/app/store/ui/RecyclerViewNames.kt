package app.store.ui

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnItemTouchListener under the name the store holders call it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}
