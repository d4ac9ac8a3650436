package app.ui.accountcenter

/**
 * The user's discount info as the reader screen uses it: [attach] starts the loads of
 * [DiscountInfoViewModel] and [detach] ends them.
 */
class DiscountViewModel {

    val discountInfo = DiscountInfoViewModel()

    fun attach() {
        discountInfo.observeActions()
    }

    fun detach() {
        discountInfo.clear()
    }
}
