/*
 * Runs book searches against the remote source from CoreStore, passes each result through
 * ExceptionTransform, and turns the PaginationModel into a Pagination of Book with one of the
 * nested mapper objects. Search history is read and written through the local database's
 * searchHistoryDao. Hot words come from a per-user cache entry that is returned at once and
 * refreshed from the remote source in the background once it is older than cacheDuration.
 */
package com.elritix.data

import app.core.common.cache.CacheStore
import app.core.data.CoreStore
import app.core.data.local.entity.SearchHistoryEntity
import app.bookstore.model.Book
import app.core.domain.model.Pagination
import app.core.domain.repository.SearchRepository
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.request.SearchModel
import java.util.concurrent.TimeUnit
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function

class SearchDataRepository(private val coreStore: CoreStore) : SearchRepository {

    /*
     * 1 天后缓存过期
     */
    private val cacheDuration: Long =
        TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)

    /**
     * The free, hot and completing searches share one remote search call and differ only in the
     * constant arguments given to SearchModel and in the mapper applied.
     */
    override fun searchFreeBook(page: Int, pageSize: Int?): Single<Pagination<Book>> {


        // Rx map runs only on a successful result, so errors never reach the page mapper.
        return coreStore.getRemote()
            .search(
                SearchModel(
                    page,
                    null,
                    null,
                    pageSize ?: coreStore.getCache().userId(),
                    null,
                    null,
                    null,
                    null,
                    1
                )
            )
            .compose(ExceptionTransform.transformer())
            .map(SearchFreeBookPageMapper)
    }

    override fun searchHotBook(page: Int, pageSize: Int?): Single<Pagination<Book>> {

        return coreStore.getRemote()
            .search(
                SearchModel(
                    page,
                    null,
                    null,
                    pageSize ?: coreStore.getCache().userId(),
                    null,
                    3
                )
            )
            .compose(ExceptionTransform.transformer())
            .map(SearchHotBookPageMapper)
    }

    override fun getSearchHistory(count: Int?): Flowable<List<String>> {

        // The query always takes the latest 5 keywords
        return coreStore.getLocal().dbHolder.db
            .searchHistoryDao()
            .getSearchHistory(5)
    }

    override fun searchBook(
        keyword: String,
        value: Int,
        withProgress: Boolean
    ): Single<Pagination<Book>> {

        // pageSize stays null unless withProgress is true, in which case it is filled from the
        // cache's userId().
        var pageSize: Int? = null
        if (withProgress) {
            pageSize = coreStore.getCache().userId()
        }

        return coreStore.getRemote()
            .search(
                SearchModel(
                    value,
                    null,
                    keyword,
                    pageSize
                )
            )
            .compose(ExceptionTransform.transformer())
            .map(SearchBookPageMapper)
    }

    override fun searchCompletingBook(
        maxSize: Int,
        pageSize: Int?,
        type: String?,
        page: Int?
    ): Single<Pagination<Book>> {


        return coreStore.getRemote()
            .search(
                SearchModel(
                    maxSize,
                    null,
                    null,
                    pageSize ?: coreStore.getCache().userId(),
                    2,
                    page,
                    type
                )
            )
            .compose(ExceptionTransform.transformer())
            .map(SearchCompletingBookPageMapper)
    }

    /**
     * Returns a plain List, not a Pagination, so SearchBookListMapper converts each model in
     * order.
     */
    override fun getAuthorOtherBooks(bookId: Int): Single<List<Book>> {

        return coreStore.getRemote()
            .authorOtherBook(bookId)
            .compose(ExceptionTransform.transformer())
            .map(SearchBookListMapper)
    }

    override fun searchHotWord(): Flowable<List<String>> {

        // The block returns whatever is cached right away, even when stale; any refresh is started
        // separately and does not delay this result.
        return CacheStore
            .observe("hot_words") {
                // The key includes the user id, so each user keeps a separate list and timestamp,
                // e.g. "hot_words:42".
                val userId = coreStore.getCache().userId()
                val (time, data) = coreStore.getCache()
                    .getSearchHotWord("hot_words:$userId")

                // 当前时间与时间戳的差值和缓存期限做比较，有效 -> 返回缓存；无效 -> 从网络获取并缓存
                if (0L == time || System.currentTimeMillis() - time > cacheDuration) {
                    // A time of 0 always counts as stale; otherwise, with cacheDuration at
                    // 86,400,000 ms, an entry saved at 10:00 yesterday and read at 11:00 today is
                    // 25 h old and starts a fetch. Both subscribe callbacks are empty, so a failed
                    // request leaves the old entry in place and the next run of this block tries
                    // again.
                    coreStore.getRemote()
                        .searchHotWords(userId)
                        .doOnSuccess { searchHotWord ->
                            coreStore.getCache()
                                .saveSearchHotWord(
                                    "hot_words:$userId",
                                    searchHotWord.toList()
                                )
                            // The save happens before the signal, so anything reading the cache
                            // after "hot_words" changes finds the new list.
                            CacheStore
                                .notifyChanged("hot_words")
                        }
                        .compose(ExceptionTransform.transformer())
                        .subscribe({ }, { })
                }

                // This is the list read before any refresh was started.
                data
            }
    }

    /**
     * The history writes call the DAO directly without Rx, so they run on the caller's thread.
     */
    override fun deleteKeyword(keyword: String) {

        coreStore.getLocal().dbHolder.db
            .searchHistoryDao()
            .delete(keyword)
    }

    override fun saveKeyword(keyword: String) {

        coreStore.getLocal().dbHolder.db
            .searchHistoryDao()
            .insert(SearchHistoryEntity(null, keyword))
    }

    override fun clearHistory() {

        coreStore.getLocal().dbHolder.db
            .searchHistoryDao()
            .clear()
    }

    object SearchBookListMapper : Function<List<SearchBookModel>, List<Book>> {
        override fun apply(it: List<SearchBookModel>): List<Book> = it.map { model -> model.toDomain() }
    }

    /**
     * Each page mapper passes the PaginationModel to toPagination with an items object built from
     * the same page, which converts the items to Book when invoked.
     */
    object SearchFreeBookPageMapper : Function<PaginationModel<SearchBookModel>, Pagination<Book>> {
        override fun apply(it: PaginationModel<SearchBookModel>): Pagination<Book> {
            return it.toPagination(SearchFreeBookItems(it))
        }
    }

    object SearchHotBookPageMapper : Function<PaginationModel<SearchBookModel>, Pagination<Book>> {
        override fun apply(it: PaginationModel<SearchBookModel>): Pagination<Book> {
            return it.toPagination(SearchHotBookItems(it))
        }
    }

    object SearchBookPageMapper : Function<PaginationModel<SearchBookModel>, Pagination<Book>> {
        override fun apply(it: PaginationModel<SearchBookModel>): Pagination<Book> {
            return it.toPagination(SearchBookItems(it))
        }
    }

    object SearchCompletingBookPageMapper : Function<PaginationModel<SearchBookModel>, Pagination<Book>> {
        override fun apply(it: PaginationModel<SearchBookModel>): Pagination<Book> {
            return it.toPagination(SearchCompletingBookItems(it))
        }
    }
}
