package com.evbetor.app.ui.booktopic.booktopiclist

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnItemTouchListener under the name the topic screen calls it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}

/** RecyclerView.addItemDecoration under the name the topic screen calls it by. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) {
    addItemDecoration(decoration)
}
