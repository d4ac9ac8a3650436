package billing

/**
 * The store's answer to a product query: its response [code] and the products it knows, by id.
 * [pending] is true while the answer is still on its way (the products then come through the
 * listener's onProductsLoaded).
 */
data class ProductQueryResult(
    val code: Int,
    val products: List<Any> = emptyList(),
    val pending: Boolean = false
)
