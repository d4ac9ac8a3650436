/*
 * Success state wrapping a loaded StoreRecommend page, printed as Success(...).
 */
package app.ui.bookstore.storemore

import app.bookstore.model.StoreRecommend

data class SuccessResult(val item: StoreRecommend) : StoreMoreBase() {
    override fun toString() = "Success(item=$item)"
}
