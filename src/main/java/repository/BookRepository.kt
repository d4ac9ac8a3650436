package repository

import app.bookstore.model.BookExtension
import domain.ReadHistory
import domain.ShelfOp
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Books of the signed-in user: shelf, reading history (local and in the cloud), chapter
 * subscriptions, the chapters cached on the device and reading time. Implemented by
 * com.elritix.data.BookDataRepository; results whose form the data layer's mappers set are typed
 * by the implementation.
 */
interface BookRepository {

    fun getSubscriptionChapterIds(bookId: Int): Single<*>

    fun getAutoSubscribe(): Flowable<List<Int>>

    fun updateAutoSubscribe(bookId: Int, status: Boolean)

    fun reportBookEvent(bookId: Int): Completable

    fun getSubscriptionInfo(bookId: Int, chapterId: Int): Single<*>

    fun pullCloudHistory(uid: Int, variation: String, store: String): Single<*>

    fun pullCloudShelf(save: IntArray, del: IntArray): Single<*>

    fun syncCloudShelf(save: IntArray, del: IntArray): Completable

    fun deleteCloudHistory(books: ArrayList<String>): Single<*>

    fun saveCloudHistory(books: ArrayList<String>): Single<List<String>>

    fun clearReadHistory()

    fun reportReadingTime(bookId: Int, chapterId: Int, isPayed: Boolean): Single<*>

    fun getCloudShelfContent(): Single<*>

    fun getUserReadLog(bookId: Int, startDate: String, endDate: String?): Single<*>

    fun getBookBatchShelf(bookIds: IntArray, status: Boolean): Single<*>

    fun getFavoriteBookShelf(bookId: Int): Flowable<Boolean>

    fun getHistoryBooks(): ArrayList<ReadHistory>

    fun getShelfBooks(): ArrayList<ShelfOp>

    fun fetchBookExtension(bookId: Int, variation: Boolean): Single<BookExtension>

    fun getBookExtension(bookId: Int): Flowable<BookExtension>

    fun getCachedChapterIds(bookId: Int): Flowable<List<Int>>

    fun getBatchSubscribeCount(): Single<*>

    fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray): Single<*>

    fun getReadLog(bookId: Int): Single<*>

    fun addToShelf(bookId: Int)

    fun removeFromShelf(bookId: Int)

    fun getBookAndExtension(bookId: Int): Single<*>

    fun getBookHistorys(): Flowable<List<app.ui.readlog.ReadLog>>
}
