/*
 * Closes the host fragment's loading dialog each time it is invoked as a no-argument callback.
 */
package dmw.xsdq.app.ui.discount

/**
 * Host Fragment handler
 * */
class CreateOrderDismissHandler(
    private val fragment: DiscountBillDelegateFragment,
    private val skuId: String
) : () -> Unit {
    override fun invoke() {
        fragment.loadingDialog.dismiss()
    }
}
