package androidx.recyclerview.widget

/** RecyclerView.SmoothScroller.ScrollVectorProvider under its shrunk name. */
typealias b2_2 = RecyclerView.SmoothScroller.ScrollVectorProvider
