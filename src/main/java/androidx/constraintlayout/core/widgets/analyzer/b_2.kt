package androidx.constraintlayout.core.widgets.analyzer

import androidx.constraintlayout.core.widgets.ConstraintWidget

/**
 * ConstraintLayout's BasicMeasure.Measure under its shrunk name: what one widget is measured
 * with ([a]/[b] horizontal/vertical behaviour, [c]/[d] width/height, [j] the measure strategy) and
 * what the measurer answers ([e]/[f] measured width/height, [g] baseline, [h] whether it has
 * one, [i] whether the solver must run again).
 */
class b_2 {
    @JvmField var a: ConstraintWidget.DimensionBehaviour? = null
    @JvmField var b: ConstraintWidget.DimensionBehaviour? = null
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
    @JvmField var g: Int = 0
    @JvmField var h: Boolean = false
    @JvmField var i: Boolean = false
    @JvmField var j: Int = 0
}
