package billing

/** A purchase flow that ended without a purchase: the store's [code] and what it said. */
data class PaymentError(
    val code: Int,
    val message: String,
    val sku: String = ""
)
