package app.ui.readlog

import androidx.appcompat.widget.Toolbar
import app.binding.ReadLogBinding

/*
 * The names the bookshelf classes of this package give to the views of [ReadLogBinding].
 */

/** The shelf toolbar with the edit menu, [ReadLogBinding.toolbar]. */
internal val ReadLogBinding.mToolbar: Toolbar get() = toolbar
