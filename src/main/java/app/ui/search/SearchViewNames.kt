package app.ui.search

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnItemTouchListener under the name the search screens call it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}

/** RecyclerView.scrollToPosition under the name the search screens call it by. */
internal fun RecyclerView.o0(position: Int) {
    scrollToPosition(position)
}

/** RecyclerView.addOnScrollListener under the name the search screens call it by. */
internal fun RecyclerView.k(listener: RecyclerView.OnScrollListener) {
    addOnScrollListener(listener)
}
