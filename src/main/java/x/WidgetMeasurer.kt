package x

import androidx.constraintlayout.core.widgets.analyzer.b_2
import v.LayoutWidget

/** ConstraintLayout's BasicMeasure.Measurer: measures one widget into [b_2]. */
fun interface WidgetMeasurer {
    fun b(widget: LayoutWidget, measure: b_2)
}
