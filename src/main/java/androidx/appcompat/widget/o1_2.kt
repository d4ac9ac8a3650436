package androidx.appcompat.widget

/**
 * LinearLayoutCompat.LayoutParams under its shrunk name: the margin layout params that the tag
 * and keyword views get before they go into a FlowLayout.
 */
typealias o1_2 = LinearLayoutCompat.LayoutParams
