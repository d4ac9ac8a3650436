/*
 * Carries a failed load's error code and message as an explain event.
 */
package app.ui.discount.explain

data class DiscountExplainErrorState(val code: Int, val message: String) : ExplainEvent() {
    override fun toString() = "Error(code=$code, message=$message)"
}
