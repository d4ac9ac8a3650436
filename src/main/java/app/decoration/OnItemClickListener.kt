package app.decoration

import android.view.View

/** Told of a tap on one of the children of a plain view group (a grid of choices, say). */
interface OnItemClickListener {
    /** [clickedView], the child at [position] of [parent], was tapped. */
    fun onItemClick(parent: View, clickedView: View, position: Int)
}
