package v

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer

/**
 * ConstraintLayout's ConstraintWidgetContainer with its solver pass and dependency graph under
 * plain names.
 */
open class LayoutContainer : ConstraintWidgetContainer() {

    private var currentPass = 0

    /** The measure pass being laid out (the base class's setPass, which has no getter). */
    var pass: Int
        get() = currentPass
        @JvmName("updatePass")
        set(value) {
            currentPass = value
            setPass(value)
        }

    val dependencyGraph: GraphState
        get() = GraphState(this)

    /** Setting [b] marks the container's dependency graph for a rebuild. */
    class GraphState(private val container: ConstraintWidgetContainer) {
        var b: Boolean = false
            set(value) {
                field = value
                if (value) container.invalidateGraph()
            }
    }
}
