package pay.sdk.api.payment.model

/** How a purchase flow ended. Callers dispatch on the position, so the order is fixed. */
enum class PurchaseStatus {
    /** Paid; the purchase comes with the result. */
    SUCCESS,
    CANCELED,
    PENDING,
    /** The product is already owned (bought before and not yet consumed). */
    ITEM_ALREADY_OWNED,
    ITEM_UNAVAILABLE,
    ERROR,
}

/** The end of a purchase flow; [purchase] is set when [status] is SUCCESS. */
data class PurchaseResult(
    val status: PurchaseStatus,
    val purchase: PurchaseItem? = null,
)
