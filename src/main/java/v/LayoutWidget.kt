package v

import androidx.constraintlayout.core.widgets.ConstraintWidget

/**
 * ConstraintLayout's ConstraintWidget with the fields its measure step reads under plain names:
 * the horizontal/vertical dimension behaviours and the resolved match-constraint defaults (the
 * dimension ratio is the base class's own dimensionRatio).
 */
open class LayoutWidget : ConstraintWidget() {
    val dimensionBehaviours: Array<DimensionBehaviour>
        get() = mListDimensionBehaviors

    val matchConstraintDefaults: IntArray
        get() = mResolvedMatchConstraintDefault
}
