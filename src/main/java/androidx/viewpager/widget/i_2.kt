package androidx.viewpager.widget

/**
 * [ViewPager.OnPageChangeListener] under its shrunk name.
 */
typealias i_2 = ViewPager.OnPageChangeListener
