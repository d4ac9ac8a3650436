/*
 * Builds Rx search streams for books, filters, hot words and name lookups. Each network call casts
 * store.tagged to TaggedWriter and its api to SearchApi, then sends a SearchModel or
 * SearchByBookNameModel. Book and filter results pass through transform to a typed model and then
 * through map with a SearchConsumer that holds a number and a mapper. When no section is given,
 * the section comes from k() on store.settings cast to c_2. Keyword history is read from the local
 * database with a raw SQL query instead of the API.
 */
package com.elritix.data.search

import com.google.firebase.crashlytics.internal.settings.c_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.RxStore
import com.elritix.common.transform.transform
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import app.util.TaggedWriter
import yd.SearchApi
import java.util.concurrent.TimeUnit

class SearchDataRepository(
    val store: AttrArrayHolder
) {

    /**
     * One day in milliseconds: TimeUnit converts 1 day to 86,400,000.
     */
    private val dayInMillis = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.DAYS)

    /**
     * Passes page and perPage straight to getAuthorOtherBook and types the result as a list of
     * SearchBookModel before mapping.
     */
    fun getAuthorOtherBook(page: Int, perPage: Int) =
        ((store.tagged as TaggedWriter).api as SearchApi)
            .getAuthorOtherBook(page = page, perPage = perPage)
            .transform<List<SearchBookModel>>()
            .map(SearchConsumer(7, AuthorOtherBookMapper))

    /**
     * Always asks for page 0 and never sets columnId or filter.
     */
    fun searchFilter(
        updateStatus: Boolean,
        keyword: String,
        sort: String?,
        category: String?,
        sectionId: String?
    ) = run {
        // Read once and reused for sectionId and sectionFilter. sectionFilter widens a value of 1
        // or 2 to [1, 2]. Any other value, e.g. 3, gives [3], read again through a second k()
        // call.
        val section = (store.settings as c_2).k()
        ((store.tagged as TaggedWriter).api as SearchApi)
            .searchFilter(
                SearchModel(
                    page = 0,
                    keyword = keyword,
                    sectionId = if (updateStatus) {
                        // Both tests hold for any non-null value, so a given sectionId, even an
                        // empty one, is sent unchanged. Only null falls back to the settings value
                        // as a string.
                        if (!sectionId.isNullOrEmpty() || sectionId != null) {
                            sectionId
                        } else {
                            "$section"
                        }
                    } else {
                        // When updateStatus is false, no section is sent, whatever sectionId
                        // holds.
                        null
                    },
                    sort = sort,
                    tag = category,
                    columnId = null,
                    filter = null,
                    sectionFilter = if (section == 1 || section == 2) intArrayOf(
                        1,
                        2
                    ) else intArrayOf((store.settings as c_2).k())
                )
            ).transform<SearchFilterModel>()
            .map(SearchConsumer(9, SearchFilterMapper))
    }

    /**
     * The caller supplies every filter, including sectionFilter. sectionId stays null, so only
     * sectionFilter narrows the sections, and tag defaults to null.
     */
    fun searchBook(
        keyword: String,
        page: Int,
        order: String?,
        bookStatus: Int?,
        status: Int?,
        sectionFilter: IntArray,
        tag: String? = null
    ) = ((store.tagged as TaggedWriter).api as SearchApi)
        .searchBook(
            SearchModel(
                page = page,
                keyword = keyword,
                sectionId = null,
                bookStatus = bookStatus,
                status = status,
                sort = order,
                tag = tag,
                sectionFilter = sectionFilter
            )
        ).transform<PaginationModel<SearchBookModel>>()
        .map(SearchConsumer(4, SearchBookMapper))

    /**
     * Uses the same searchBook endpoint with status fixed to 3 and no keyword.
     */
    fun searchHotBook(page: Int, pid: Int?) = run {
        // An explicit pid wins over the settings. E.g. pid null and k() giving 5 sends sectionId
        // "5" and sectionFilter [5].
        val sectionId = pid ?: (store.settings as c_2).k()
        ((store.tagged as TaggedWriter).api as SearchApi)
            .searchBook(
                SearchModel(
                    status = 3,
                    page = page,
                    sectionId = sectionId.toString(),
                    sectionFilter = intArrayOf(sectionId)
                )
            ).transform<PaginationModel<SearchBookModel>>()
            .map(SearchConsumer(3, HotBookMapper))
    }

    /**
     * Fixes bookStatus to 2 and sends orderColumn as columnId rather than as sort.
     */
    fun searchCompletingBook(
        page: Int,
        pid: Int?,
        orderColumn: String?,
        status: Int?
    ) = run {
        val sectionId = pid ?: (store.settings as c_2).k()
        ((store.tagged as TaggedWriter).api as SearchApi)
            .searchBook(
                SearchModel(
                    page = page,
                    sectionId = sectionId.toString(),
                    bookStatus = 2,
                    status = status,
                    columnId = orderColumn,
                    sectionFilter = intArrayOf(sectionId)
                )
            ).transform<PaginationModel<SearchBookModel>>()
            .map(SearchConsumer(6, CompletingBookMapper))
    }

    /**
     * Adds freeType = 1 to an otherwise section-only query.
     */
    fun searchFreeBook(page: Int, pid: Int?) = run {
        val sectionId = pid ?: (store.settings as c_2).k()
        ((store.tagged as TaggedWriter).api as SearchApi)
            .searchBook(
                SearchModel(
                    page = page,
                    sectionId = sectionId.toString(),
                    freeType = 1,
                    sectionFilter = intArrayOf(sectionId)
                )
            ).transform<PaginationModel<SearchBookModel>>()
            .map(SearchConsumer(5, FreeBookMapper))
    }

    fun searchHotWord() = run {
        // The section is fixed to 2 whatever the settings hold, and the request is wrapped by
        // RxStore.cached under the key hot_words.
        val section: Int? = 2
        RxStore.cached("hot_words") {
            ((store.tagged as TaggedWriter).api as SearchApi).getHotWords(section)
        }
    }

    /** The hot keywords of [searchHotWord], the list itself once each request has answered. */
    fun hotKeywords(): io.reactivex.Flowable<List<String>> = searchHotWord().flatMapSingle { it }

    /**
     * The [count] keywords searched last, newest first, read again each time the keyword history
     * changes.
     */
    fun searchHistory(count: Int): io.reactivex.Flowable<List<String>> {
        val database = store.local.holder.database
        return androidx.room.c0_2.a(database, arrayOf("search_keyword_history"), java.util.concurrent.Callable {
            // count is a bound LIMIT argument, so 0 yields an empty list. Ordering by time DESC
            // puts the latest entry first.
            database.query("SELECT keyword FROM search_keyword_history ORDER BY time DESC LIMIT ?", arrayOf<Any?>(count))
                .use { cursor ->
                    val keywords = ArrayList<String>(cursor.count)
                    // Column 0 is keyword, the only selected column. use closes the cursor even if
                    // reading throws.
                    while (cursor.moveToNext()) {
                        keywords.add(cursor.getString(0))
                    }
                    keywords as List<String>
                }
        })
    }

    /**
     * Always asks for page 0 with no section, using its own request model and endpoint.
     */
    fun searchBookByName(bookName: String) =
        ((store.tagged as TaggedWriter).api as SearchApi)
            .searchBookByName(
                SearchByBookNameModel(
                    page = 0,
                    keyword = bookName,
                    sectionId = null
                )
            ).transform<PaginationModel<SearchBookModel>>()
            .map(SearchConsumer(8, SearchByBookNameMapper))
}
