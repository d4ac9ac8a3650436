package app.shape

import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Material's MaterialShapeDrawable as its elevation helper reads it: [state] tells whether the
 * drawable has an elevation overlay and which parent elevation it was last given, and
 * [updateElevation] hands that elevation to the drawable, which redraws its overlay colour.
 */
class ShadowHolder(@JvmField val drawable: MaterialShapeDrawable) {

    @JvmField
    val state = State(drawable)

    class State(private val drawable: MaterialShapeDrawable) {
        /** The drawable's elevation overlay; null until the drawable set one up. */
        val overlay: Overlay?
            get() = if (drawable.isElevationOverlayInitialized) Overlay(drawable) else null

        /** The summed elevation of the view's ancestors. */
        var parentElevation: Float = drawable.parentAbsoluteElevation
    }

    class Overlay(private val drawable: MaterialShapeDrawable) {
        /** Whether the theme turns the elevation overlay on. */
        val enabled: Boolean
            get() = drawable.isElevationOverlayEnabled
    }

    fun updateElevation() {
        drawable.parentAbsoluteElevation = state.parentElevation
    }
}
