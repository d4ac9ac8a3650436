package coordinator

import androidx.coordinatorlayout.widget.CoordinatorLayout

/** The layout params of a CoordinatorLayout child, which carry its Behavior. */
typealias ChildLayoutParams = CoordinatorLayout.LayoutParams
