package com.evbetor.app.widget

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnScrollListener under the name the widgets call it by. */
internal fun RecyclerView.k(listener: RecyclerView.OnScrollListener) {
    addOnScrollListener(listener)
}

/**
 * The RecyclerView's scroll listeners under their shrunk name, as the widgets use them: removing
 * a listener from them unregisters it from the view.
 */
internal val RecyclerView.q1_3: ScrollListeners
    get() = ScrollListeners(this)

/** The scroll listeners of [recyclerView]; see [q1_3]. */
internal class ScrollListeners(private val recyclerView: RecyclerView) {

    /** Unregisters [listener] (removeOnScrollListener); a listener not registered is ignored. */
    fun remove(listener: RecyclerView.OnScrollListener) {
        recyclerView.removeOnScrollListener(listener)
    }
}
