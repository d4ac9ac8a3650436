package app.ui.bookstore.storemore

import app.bookstore.model.StoreRecommend

/**
 * A null offset never yields First, and non-zero offsets always give SuccessResult, even when
 * empty.
 */
internal class ObserverBookStoreMoreOffsetFilter(private val offset: Int?) : (StoreRecommend) -> StoreMoreBase {
    override fun invoke(it: StoreRecommend): StoreMoreBase {
        // Only a first page (offset 0) without items counts as empty
        return if (offset?.let { o -> o == 0 && it.items.isEmpty() } == true) {
            StoreMoreItem.First
        } else {
            SuccessResult(it)
        }
    }
}
