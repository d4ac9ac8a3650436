package recommend

import app.bookstore.model.BookItem
import com.elritix.data.StoreDataRepository
import io.reactivex.Single
import resource.ComponentResource
import resource.EmptyState
import resource.SuccessState

/**
 * The requests of the home store page that go past its first load.
 */
object RecommendRequests {

    /** The module id of the home page's endless "guess you like" section. */
    const val MORE_MODULE_ID = 10000

    const val PAGE_SIZE = 12

    /**
     * The next page of the "guess you like" section, after the [offset] books already shown. A
     * page with books is a success holding them; an empty page is EmptyState, which ends paging.
     */
    @JvmStatic
    fun moreRecommends(repository: StoreDataRepository, offset: Int): Single<ComponentResource<List<BookItem>>> =
        repository.getStoreMoreRecommend(MORE_MODULE_ID, offset / PAGE_SIZE + 1, "", PAGE_SIZE)
            .map { page ->
                val books: List<BookItem> = page.books
                if (books.isEmpty()) {
                    ComponentResource<List<BookItem>>(EmptyState, null)
                } else {
                    ComponentResource(SuccessState, books)
                }
            }
}
