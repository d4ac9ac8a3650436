package app.ui.user.readlog

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

/** FragmentTransaction.replace under its shrunk name: [fragment] in place of what [containerId] holds. */
internal fun FragmentTransaction.e(fragment: Fragment, tag: String?, containerId: Int): FragmentTransaction =
    replace(containerId, fragment, tag)

/** FragmentTransaction.commit under its shrunk name. */
internal fun FragmentTransaction.h(): Int = commit()

/** RecyclerView.addOnItemTouchListener under the name the history screen calls it by. */
internal fun RecyclerView.j(listener: RecyclerView.OnItemTouchListener) {
    addOnItemTouchListener(listener)
}

/** RecyclerView.addItemDecoration under the name the history screen calls it by. */
internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) {
    addItemDecoration(decoration)
}

/**
 * The thin line between two rows of the reading history. Rows of the adapter that are not books
 * (the empty, loading and load-more views) get no line, nor does the last book.
 */
class ListDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        color = 0xFFEEEEEE.toInt()
        style = Paint.Style.FILL
    }

    private fun lineHeight(view: View): Int =
        Math.max(1, (view.resources.displayMetrics.density * 0.5f).toInt())

    private fun hasLine(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as? BookHistoryAdapter ?: return false
        if (position == RecyclerView.NO_POSITION) return false
        val index = position - adapter.headerLayoutCount
        return index >= 0 && index < adapter.data.size - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (hasLine(view, parent)) lineHeight(view) else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(child, parent)) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + lineHeight(child)).toFloat(), paint)
        }
    }
}
