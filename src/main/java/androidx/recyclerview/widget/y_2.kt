package androidx.recyclerview.widget

/**
 * The state of RecyclerView's fast scroller (FastScroller) under its shrunk names, as its scroll
 * listener (app.ui.misc.ScrollListener, type 1) works on it: the list [s], its width [q] and
 * height [r], the shortest side [a] that still gets a scrollbar, whether each axis needs one ([t]
 * vertical, [u] horizontal), the vertical thumb's centre [l] and height [k], the horizontal
 * thumb's centre [o] and width [n], and the scroller's state [v] (0 hidden, 1 visible, 2
 * dragging), which [g] changes.
 *
 * The scroller follows the list's size and hands the list's scrolls to ScrollListener.
 */
class y_2(@JvmField val s: RecyclerView, @JvmField val a: Int) {
    @JvmField
    var q = 0

    @JvmField
    var r = 0

    @JvmField
    var t = false

    @JvmField
    var u = false

    @JvmField
    var l = 0

    @JvmField
    var k = 0

    @JvmField
    var o = 0

    @JvmField
    var n = 0

    @JvmField
    var v = 0

    init {
        q = s.width
        r = s.height
        s.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            q = view.width
            r = view.height
        }
        s.addOnScrollListener(app.ui.misc.ScrollListener(this, 1))
    }

    /** Enters [state] (setState) and redraws the list so the thumbs show it. */
    fun g(state: Int) {
        v = state
        s.invalidate()
    }
}
