package pay.sdk.api.payment.model

import group.deny.platform_api.payment.model.ActionStatus

/** Whether the purchase of [sku] was acknowledged to the store. */
data class AcknowledgeResult(
    val status: ActionStatus,
    val sku: String,
)
