package order

import com.elritix.data.PurchaseDataRepository

/** Order requests the payment screens share. */
object OrderRequests {

    /**
     * Creates a server order for [skuId] on [channel] with [status]; [code] is the page's source
     * tag. The repository keeps the order locally for the purchase that follows.
     */
    @JvmStatic
    fun createOrder(
        repository: PurchaseDataRepository,
        skuId: String,
        channel: String,
        status: Int,
        code: String?,
        paymentType: String,
        countryCode: String,
        targetId: Int?,
        targetType: Int?
    ) = repository.createOrder(skuId, channel, status, code, paymentType, countryCode, targetId, targetType)
}
