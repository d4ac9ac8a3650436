/*
 * Maps a loaded page to StoreMoreItem.First when it has no items, otherwise wraps it in
 * SuccessResult.
 */
package app.ui.bookstore.storemore

import app.bookstore.model.StoreRecommend

internal object LoadBookRetryDisposable1 : (StoreRecommend) -> StoreMoreBase {
    override fun invoke(it: StoreRecommend): StoreMoreBase {
        return if (it.items.isEmpty()) {
            StoreMoreItem.First
        } else {
            SuccessResult(it)
        }
    }

}
