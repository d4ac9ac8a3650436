/*
 * Stores the chosen platform on the host fragment and, only when that platform has a payment
 * client, asks the view model to create an order for skuId.
 */
package dmw.xsdq.app.ui.discount

/**
 * Host Fragment handler
 * */
class CreateOrderPlatformHandler(
    private val fragment: DiscountBillDelegateFragment,
    private val skuId: String
) : (String) -> Unit {
    override fun invoke(platform: String) {
        fragment._currPlatform = platform
        fragment.paymentClients[platform]?.let {
            fragment.viewModel.createOrder(skuId, platform)
        }
    }
}
