package com.facebook.appevents.cloudbridge

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.ui.reader.endpage.EndPageActivity

/** The app's static helpers kept under this name: a null check, a hit test and the book's end page. */
object c_2 {

    /** [value] itself; a null one throws NullPointerException with [message]. */
    @JvmStatic
    fun <T> m(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /**
     * The deepest visible view under [group] at the window point ([x], [y]), or null when no
     * child of [group] is there. Later children are checked first, as they are drawn on top.
     */
    @JvmStatic
    fun o(group: ViewGroup, x: Int, y: Int): View? {
        val location = IntArray(2)
        for (i in group.childCount - 1 downTo 0) {
            val child = group.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            child.getLocationInWindow(location)
            if (x >= location[0] && x < location[0] + child.width &&
                y >= location[1] && y < location[1] + child.height
            ) {
                return if (child is ViewGroup) o(child, x, y) ?: child else child
            }
        }
        return null
    }

    /** Opens the end page of the book [bookId], shown once its last chapter has been read. */
    @JvmStatic
    fun E(context: Context, bookId: Int) {
        context.startActivity(Intent(context, EndPageActivity::class.java).putExtra("book_id", bookId))
    }
}
