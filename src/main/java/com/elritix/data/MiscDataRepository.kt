package com.elritix.data

import com.google.common.base.l_2
import com.elritix.common.network.model.MessageModel
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import app.bookstore.model.Bookmark
import domain.BookmarkData
import entity.BookmarkEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import repository.MiscStore
import roomquery.QueryCallable
import java.io.File

class MiscDataRepository(coreStore: CoreStore, kind: Int) : MiscStore {

    val coreStore: CoreStore

    constructor(coreStore: CoreStore) : this(coreStore, 0)

    /** The core store, under the name the web helpers read it by. */
    val miscStore: CoreStore
        get() = coreStore

    /**
     * Reports an ad conversion with [params]; once it went through, the pending report flag is
     * cleared.
     */
    fun reportAdConvert(params: Map<String, String>): Completable =
        coreStore.network.reportAdConvert(params)
            .ignoreElement()
            .doOnComplete(DispatchRunnable(this, 0))

    init {
        // Every kind keeps the same store.
        when (kind) {
            1 -> this.coreStore = coreStore
            2 -> this.coreStore = coreStore
            else -> this.coreStore = coreStore
        }
    }

    fun reportWebError(file: File?, content: String, contact: String?): io.reactivex.Single<*> {
        val network = coreStore.network
        // With no file, photo is null and reportWeb gets null for that part. Otherwise the file is
        // sent under the part name "photo" with its own file name.
        val photo = if (file != null) {
            val mediaType = okhttp3.m_2.i("multipart/form-data")
            val fileBody = okhttp3.x_2(mediaType, file, 0)
            okhttp3.m_2.d("photo", file.name, fileBody)
        } else {
            null
        }
        // Content is always sent as a text/plain body; contact is passed as given and may be null.
        val contentBody = okhttp3.k_2.c(content, okhttp3.m_2.i("text/plain"))
        val result: io.reactivex.Single<MessageModel> = network.service.reportWeb(contentBody, contact, photo)
        val mapped = io.reactivex.internal.operators.single.e_2(
            result,
            RxFunctionAdapter(27, reportWebErrorMapper),
            2
        )
        return l_2.r(mapped) as io.reactivex.Single<*>
    }



    fun rxBookmarks(bookId: Int, userId: Int) = run {
        val dao = (coreStore.database.provider.b as AppDatabase).bookmarkDao()
        // The count 2 matches two placeholders: bookId binds slot 1 and userId slot 2, both as
        // long. Rows come newest first by createTime.
        val query = androidx.room.x_2.c(
            2,
            "select * from bookmark where bookId=? and userId=? order by createTime desc"
        )
        query.E(1, bookId.toLong())
        query.E(2, userId.toLong())
        val tables = arrayOf("bookmark")
        val callable = QueryCallable(dao, 10, query)
        val bookmarks = androidx.room.c0_2.a(dao.db as AppDatabase_Impl, tables, callable)
        // Kind 23 casts the mapped bookmarks to List.
        io.reactivex.internal.operators.flowable.q0(bookmarks, RxFunctionAdapter(23, bookmarksMapper), 1)
    }

    /** The core store, as the reader reaches the bookmark table through it. */
    val dataSource: CoreStore
        get() = coreStore

    /**
     * Stores [bookmark] for the user it names ([BookmarkData.version] is the user id): its place
     * in the chapter (offset and word position), chapter title and the marked text.
     */
    fun addBookmark(bookmark: BookmarkData): Long {
        val dao = (coreStore.database.provider.b as AppDatabase).bookmarkDao()
        return dao.insert(
            BookmarkEntity(
                id = bookmark.id,
                userId = bookmark.version,
                bookId = bookmark.bookId,
                chapterId = bookmark.chapterId,
                chapterTitle = bookmark.title,
                position = bookmark.offset,
                wordIndex = bookmark.position,
                excerpt = bookmark.content,
                createTime = bookmark.createTime
            )
        )
    }

    /** The bookmarks of [bookId] kept for [userId], newest first, again each time they change. */
    fun getBookMarkList(bookId: Int, userId: Int): Flowable<List<Bookmark>> =
        Flowable.fromPublisher(rxBookmarks(bookId, userId))
            .map { list -> (list as List<*>).map { it as Bookmark } }
}
