package pay.sdk.api.payment.model

import group.deny.platform_api.payment.model.ActionStatus

/** Whether the purchase of [sku] was consumed, so the product can be bought again. */
data class ConsumeResult(
    val status: ActionStatus,
    val sku: String,
)
