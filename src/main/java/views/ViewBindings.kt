package views

import android.content.Context
import android.view.ViewGroup
import app.store.ui.HeaderViewHolder

/**
 * Builds the title row of the store sections for the adapters that import it from here.
 */
object ViewBindings {
    /** A new section header inflated into [parent] without attaching it. */
    fun createHeaderViewHolder(context: Context, parent: ViewGroup): HeaderViewHolder =
        HeaderViewHolder.create(context, parent)
}
