/*
 * Maps a refreshed page to StoreMoreItem.First when it has no items, otherwise to SuccessResult.
 */
package app.ui.bookstore.storemore

import app.bookstore.model.StoreRecommend

internal object ReflashDisposable1 : (StoreRecommend) -> StoreMoreBase {
    override fun invoke(it: StoreRecommend): StoreMoreBase {
        return if (it.items.isEmpty()) {
            StoreMoreItem.First
        } else {
            SuccessResult(it)
        }
    }

}
