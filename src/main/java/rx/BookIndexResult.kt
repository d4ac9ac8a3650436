package rx

import com.elritix.data.network.model.BookModel
import io.reactivex.Single

/**
 * What the id savers hand on: the books of the given ids, as book.index answers them.
 */
typealias BookIndexResult = Single<List<BookModel>>
