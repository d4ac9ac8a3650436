package androidx.core.widget

/** NestedScrollView.OnScrollChangeListener under its shrunk name. */
typealias i_2 = NestedScrollView.OnScrollChangeListener
