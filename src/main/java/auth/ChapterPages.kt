package auth

import app.bookstore.model.BookItem
import com.elritix.common.transform.resolveError
import com.elritix.data.StoreDataRepository
import io.reactivex.Single
import mapper.toDomain

/** Paged book lists requested on behalf of the boutique screen. */
object ChapterPages {

    /** How many books one boutique page asks for. */
    private const val BOUTIQUE_PAGE_SIZE = 20

    /**
     * The boutique books from [offset] on (the number already listed, so 0 is the first page).
     * An empty list means there are no further pages.
     */
    @JvmStatic
    fun getBoutiqueListBooks(repository: StoreDataRepository, offset: Int): Single<List<BookItem>> =
        repository.coreStore.network.getBoutiqueList(offset, BOUTIQUE_PAGE_SIZE)
            .resolveError()
            .map { books -> books.map { it.toDomain() } }
}
