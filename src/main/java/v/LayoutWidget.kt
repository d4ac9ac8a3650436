package v

import androidx.constraintlayout.core.widgets.ConstraintWidget

/**
 * ConstraintLayout's ConstraintWidget with the fields its measure step reads under plain names:
 * the horizontal/vertical dimension behaviours, the dimension ratio and the resolved
 * match-constraint defaults.
 */
open class LayoutWidget : ConstraintWidget() {
    val dimensionBehaviours: Array<DimensionBehaviour>
        get() = mListDimensionBehaviors

    val dimensionRatio: Float
        get() = mDimensionRatio

    val matchConstraintDefaults: IntArray
        get() = mResolvedMatchConstraintDefault
}
