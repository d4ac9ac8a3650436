package app.ui.discount.explain

import io.reactivex.functions.Consumer

/**
 * Hands each value of a stream of the explain screen to [block]: kind 1 the screen's events, kind
 * 2 the signed-in user. The kind only tells the instances apart.
 */
class DiscountExplainDispatcher<T>(
    val kind: Int,
    private val block: (T) -> Unit,
) : Consumer<T> {
    override fun accept(t: T) {
        block(t)
    }
}
