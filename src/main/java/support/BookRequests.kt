package support

import com.elritix.data.BookDataRepository
import io.reactivex.internal.operators.single.h_2
import io.reactivex.schedulers.Schedulers
import sf.SingleBase

/**
 * The book [bookId] of [BookDataRepository.getBook] (the cached copy, or book.detail when it is
 * stale), loaded on the io scheduler.
 */
fun BookDataRepository.requestBook(bookId: Int): SingleBase<Any> = h_2(getBook(bookId), Schedulers.io(), 1)
