package com.elritix.data

import app.work.WorkScheduler
import entity.HistoryOpEntity
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxHelper
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.ShelfSyncModel
import app.bookstore.model.BookExtension
import app.bookstore.model.BookItem
import app.bookstore.model.ChapterInfo
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.domain.model.ChapterDetail
import mapper.toBookItem
import domain.ReadHistory
import domain.ShelfOp
import entity.BookExtensionEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper.toDomain
import mapper.toReadHistory
import app.ui.readlog.toReadLog
import repository.BookRepository
import java.util.Objects

/**
 * Repository over coreStore's network api and database; local rows are scoped to
 * coreStore.getUserId().
 */
class BookDataRepository(val coreStore: CoreStore) : BookRepository {

    /** The core store, under the other names this repository's helpers reach it by. */
    val dataSource: CoreStore
        get() = coreStore
    val store: CoreStore
        get() = coreStore
    val session: CoreStore
        get() = coreStore

    /** The key whose listeners reload the ids of the chapters cached on the device. */
    val cachedChapterIdsKey = "cached_chapter_ids"

    override fun getSubscriptionChapterIds(bookId: Int) =
            // 未登录时直接返回空（无需请求网络）
            if (coreStore.getUserId() <= 0) {
                Single.just(BookSubscriptionModel().toDomain())
            } else {
                coreStore.network.api
                        .getBookSubscription(bookId, true)
                        .compose(ExceptionTransform.singleTransformer())
                        .flatMap { model ->
                            coreStore.database.saveSubscribedChapters(bookId, model)
                            // ExceptionTransform is applied before this step, so an error thrown
                            // by the save reaches the subscriber untransformed.
                            Single.just(model)
                        }.map {
                            it.toDomain()
                        }
            }

    override fun getAutoSubscribe(): Flowable<List<Int>> {
        val database = coreStore.database
        return database.getAutoSubscribeBooks(coreStore.getUserId())
                .map { list ->
                    list.map {
                        it.bookId
                    }
                }
                .defaultIfEmpty(emptyList())
    }

    /**
     * The cached books the user has auto-subscribe on for, as list items; again each time the
     * book states change. A book no longer cached is left out.
     */
    fun getAutoSubscribeBooks(): io.reactivex.internal.operators.flowable.o0_2 {
        val database = coreStore.database
        return io.reactivex.internal.operators.flowable.o0_2(
            database.getAutoSubscribeBooks(coreStore.getUserId()),
            io.reactivex.functions.Function<List<BookExtensionEntity>, List<BookItem>> { list ->
                list.mapNotNull { database.getBookDao().get(it.bookId)?.toBookItem() }
            },
            0
        )
    }

    override fun updateAutoSubscribe(bookId: Int, status: Boolean) {
        val uid = coreStore.getUserId()
        val dao = coreStore.database.appDatabase.bookExtensionDao()
        // Update the existing row, or insert a new one when the book has none yet.
        dao.getBookExtension(uid, bookId)?.let {
            // Update takes (status, bookId, uid), unlike the lookup's (uid, bookId).
            dao.updateAutoSubscribe(status, bookId, uid)
        } ?: dao.insert(BookExtensionEntity(bookId = bookId, autoSubscribe = status, uid = uid))
    }

    override fun reportBookEvent(bookId: Int): Completable {
        return coreStore.network.api
                .reportBookEvent(bookId, 10)
                .ignoreElement()
                .compose(ExceptionTransform.completableTransformer())
    }

    override fun getSubscriptionInfo(bookId: Int, chapterId: Int) =
            coreStore.network.api
                    .getChapterSubscribeInfo(bookId, chapterId, true)
                    .compose(ExceptionTransform.singleTransformer())
                    .map {
                        it.toDomain()
                    }

    override fun pullCloudHistory(uid: Int, variation: String, store: String) =
            coreStore.network.api
                    .getUserReadLog(variation, uid, store)
                    .compose(ExceptionTransform.singleTransformer())
                    .map { page ->
                        coreStore.database.saveReadHistory(page)
                        page.toDomain()
                    }

    override fun pullCloudShelf(save: IntArray, del: IntArray) =
            coreStore.network.api
                    .getCloudShelf(ShelfSyncModel(save, del))
                    .compose(ExceptionTransform.singleTransformer())
                    .map { list ->
                        coreStore.database.saveCloudShelf(list)
                        list.map {
                            it.toDomain()
                        }
                    }

    override fun syncCloudShelf(save: IntArray, del: IntArray): Completable {
        // No ExceptionTransform here, and the same holds for deleteCloudHistory and
        // saveCloudHistory, so their errors arrive as the api raises them.
        return coreStore.network.api
                .saveCloudShelf(ShelfSyncModel(save, del, 1))
                .ignoreElement()
    }

    override fun deleteCloudHistory(books: ArrayList<String>) =
            coreStore.network.api
                    .deleteCloudHistory(HistoryCloudDelete(books.toTypedArray()))
                    .map {
                        it.toDomain()
                    }

    override fun saveCloudHistory(books: ArrayList<String>): Single<List<String>> {
        Objects.toString(books)

        return coreStore.network.api
                .saveCloudHistory(HistoryCloudSave(books.toTypedArray()))
                .flatMap {
                    // The response body is dropped: the Single emits the list that was sent,
                    // copied by toList so later changes to the caller's ArrayList do not show in
                    // the result.
                    Single.just(books)
                }.map {
                    it.toList()
                }
    }

    /** Posts the one book [bookId] to the cloud reading history; completes once the server took it. */
    fun postHistory(bookId: Int): Completable =
        saveCloudHistory(arrayListOf(bookId.toString())).ignoreElement()

    override fun clearReadHistory() {
        val uid = coreStore.getUserId()
        coreStore.database.appDatabase.historyOpDao().deleteAll(uid)
    }

    override fun reportReadingTime(bookId: Int, chapterId: Int, isPayed: Boolean) =
            Single.fromCallable {
                coreStore.database.addReadingTime(bookId, chapterId, isPayed)
            }
                    .subscribeOn(Schedulers.io())
                    .compose(ExceptionTransform.singleTransformer())
                    .flatMap { time ->
                        coreStore.reportReadingTime(bookId, chapterId, time)
                    }.map {
                        it.toDomain()
                    }

    override fun getCloudShelfContent() =
            coreStore.network.api
                    .getCloudShelf(ShelfSyncModel(intArrayOf(), intArrayOf()))
                    .compose(ExceptionTransform.singleTransformer())
                    .map { list ->
                        list.map {
                            it.toDomain()
                        }
                    }

    override fun getUserReadLog(bookId: Int, startDate: String, endDate: String?) =
            coreStore.network.api
                    .getUserReadLog(startDate, bookId, endDate)
                    .compose(ExceptionTransform.singleTransformer())
                    .map {
                        it.toDomain()
                    }

    /**
     * Books are written to the database only when status is true. The transform at the end also
     * covers save and mapping errors.
     */
    override fun getBookBatchShelf(bookIds: IntArray, status: Boolean) =
            coreStore.network
                    .getBookBatch(bookIds)
                    .flatMap { books ->
                        if (status) {
                            coreStore.database.saveBooks(books)
                        }
                        Single.just(books)
                    }.map { books ->
                        books.map {
                            it.toDomain()
                        }
                    }.compose(ExceptionTransform.singleTransformer())

    override fun getFavoriteBookShelf(bookId: Int): Flowable<Boolean> {
        val database = coreStore.database
        // Unlike getBookExtension, this stream has no default value.
        return database.getBookExtension(coreStore.getUserId(), bookId)
                .map {
                    it.favorite
                }
    }

    override fun getHistoryBooks(): ArrayList<ReadHistory> {
        val uid = coreStore.getUserId()
        val ops = coreStore.database.appDatabase.historyOpDao().getAll(uid)
        // Keep only the newest operation per book (rows come ordered by id desc).
        val distinct = ops.distinctBy { it.bookId }
        return distinct.mapTo(ArrayList(distinct.size)) {
            // A null id becomes 0L. For example, ops for book 7 with ids 12 and 9 keep only 12.
            ReadHistory(it.bookId, it.chapterId, it.readTime, it.id ?: 0L)
        }
    }

    override fun getShelfBooks(): ArrayList<ShelfOp> {
        val uid = coreStore.getUserId()
        val ops = coreStore.database.appDatabase.shelfOpDao().getAll(uid)
        // Keep only the newest operation per book (rows come ordered by id desc).
        val distinct = ops.distinctBy { it.bookId }
        return distinct.mapTo(ArrayList(distinct.size)) {
            val shelfOp = ShelfOp()
            shelfOp.id = it.id ?: 0L
            shelfOp.bookId = it.bookId
            shelfOp.op = it.op
            shelfOp
        }
    }

    override fun fetchBookExtension(bookId: Int, variation: Boolean): Single<BookExtension> {
        return Single.fromCallable {
            coreStore.database.loadBookExtension(coreStore.getUserId(), bookId, variation)
        }
                .subscribeOn(Schedulers.io())
    }

    override fun getBookExtension(bookId: Int): Flowable<BookExtension> {
        val db = coreStore.database
        return db.getBookExtension(coreStore.getUserId(), bookId)
                .map {
                    it.toDomain()
                }
                .defaultIfEmpty(BookExtension(bookId, 0, 0, 0, "", 0L, false, false,
                        coreStore.getUserId(), false, "", "", 4608, 0))
    }

    override fun getCachedChapterIds(bookId: Int): Flowable<List<Int>> {
        return RxHelper.createSubject("cached_chapter_ids") {
            coreStore.database.getCachedChapterIds(bookId)
        }
    }

    override fun getBatchSubscribeCount() =
            coreStore.network.api
                    .getBatchSubscribeCount()
                    .map {
                        it.toDomain()
                    }
                    .compose(ExceptionTransform.singleTransformer())

    override fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray) =
            coreStore.network.api
                    .getBatchSubscribeInfo(ChapterBatchModel(bookId, chapterIds))
                    .map {
                        it.toDomain()
                    }
                    .compose(ExceptionTransform.singleTransformer())

    /** Buys the chapters [chapterIds] of [bookId] in one batch; an answer that bought nothing (9006: too few coins) fails with its code. */
    fun subscribeChapters(bookId: Int, chapterIds: IntArray): Completable =
            coreStore.network.api
                    .subscribeChapterBatch(ChapterBatchModel(bookId, chapterIds))
                    .doOnSuccess { if (it.code != 1) throw com.elritix.common.exception.ResolvedErrorException(it.errorCode, it.errorMessage) }
                    .ignoreElement()

    override fun getReadLog(bookId: Int) =
            coreStore.network.api
                    .getReadLog(bookId)
                    .compose(ExceptionTransform.singleTransformer())
                    .map {
                        it.toDomain()
                    }

    /**
     * Keeps where the user stopped reading [bookId]: chapter [chapterId] ([chapterTitle]) at the
     * character offset [position], and the time of reading (seconds).
     */
    fun saveReadLog(bookId: Int, chapterId: Int, chapterTitle: String, position: Int): Completable =
        Completable.fromAction {
            val uid = coreStore.getUserId()
            val dao = coreStore.database.appDatabase.bookExtensionDao()
            val entity = dao.getBookExtension(uid, bookId) ?: BookExtensionEntity().also {
                it.bookId = bookId
                it.uid = uid
            }
            entity.chapterId = chapterId
            entity.chapterTitle = chapterTitle
            entity.chapterPosition = position
            entity.readTime = System.currentTimeMillis() / 1000
            dao.insert(entity)
            // The history change waits for the cloud history push.
            coreStore.database.appDatabase.historyOpDao().insert(HistoryOpEntity(null, uid, bookId, chapterId, entity.readTime))
            WorkScheduler.enqueueBookHistoryPush()
        }

    /**
     * The reading time kept on the device for [userId] on [date] (seconds since the epoch of the
     * record's start); with [upload] it is reported to the server first and the server's answer
     * is returned.
     */
    fun getReportingSingle(userId: Int, date: Int, upload: Boolean): Single<model.ReadingReport> = Single.defer {
        val record = coreStore.database.appDatabase.readingRecordDao().getRecord(userId, date)
        val time = record?.readTime ?: 0
        if (upload) {
            coreStore.reportReadingTime(userId, date, time).map { ReadingReportMapper(it) }
        } else {
            Single.just(model.ReadingReport(0, time.toLong(), date, 0))
        }
    }

    /** The book as kept on the device (fetched when it is not there yet). */
    fun getLocalBook(bookId: Int): Single<BookItem> = getBook(bookId)

    /** Whether [bookId] has new chapters the user was not told of; throws when it has none. */
    fun checkUpdateNotice(bookId: Int): Boolean {
        val entity = coreStore.database.appDatabase.bookExtensionDao().getBookExtension(coreStore.getUserId(), bookId)
        check(entity != null && entity.hasUpdate) { "No update notice for book $bookId" }
        return true
    }

    /** The user saw [bookId]'s new chapters: its update notice is cleared. */
    fun markUpdateNoticeAsRead(bookId: Int) {
        val dao = coreStore.database.appDatabase.bookExtensionDao()
        val entity = dao.getBookExtension(coreStore.getUserId(), bookId) ?: return
        if (entity.hasUpdate) {
            entity.hasUpdate = false
            dao.insert(entity)
        }
    }

    override fun addToShelf(bookId: Int) {
        val database = coreStore.database
        val uid = coreStore.getUserId()
        val appDatabase = database.appDatabase
        val bookExtension = appDatabase.bookExtensionDao().getBookExtension(uid, bookId)
        if (bookExtension == null) {
            val entity = BookExtensionEntity()
            entity.bookId = bookId
            entity.favorite = true
            entity.uid = uid
            // Seconds, not milliseconds: 123456 ms is stored as 123.
            entity.favTime = System.currentTimeMillis() / 1000
            appDatabase.bookExtensionDao().insert(entity)
        } else {
            // An existing row keeps its stored favTime, so re-adding a book does not move its
            // favorite time.
            appDatabase.bookExtensionDao().updateFavorite(uid, bookId, bookExtension.favTime)
        }
        // Operation 0 is recorded whether the row was inserted or updated.
        database.addShelfOp(uid, bookId, 0)
    }

    /**
     * Marks [bookId] a favourite in the local shelf after the cloud shelf has taken it (the end
     * page's "add to shelf and read"); no shelf operation is recorded, since the cloud has it.
     */
    fun update(bookId: Int) {
        val uid = coreStore.getUserId()
        val dao = coreStore.database.appDatabase.bookExtensionDao()
        val bookExtension = dao.getBookExtension(uid, bookId)
        if (bookExtension == null) {
            val entity = BookExtensionEntity()
            entity.bookId = bookId
            entity.favorite = true
            entity.uid = uid
            entity.favTime = System.currentTimeMillis() / 1000
            dao.insert(entity)
        } else {
            dao.updateFavorite(uid, bookId, bookExtension.favTime)
        }
    }

    override fun removeFromShelf(bookId: Int) {
        val uid = coreStore.getUserId()
        // Only the user's shelf operation rows for this book are deleted; the extension row and
        // its favorite flag stay as they are.
        coreStore.database.appDatabase.shelfOpDao().delete(bookId, uid)
    }

    override fun getBookAndExtension(bookId: Int): Single<ResultBookWithExtension> {
        return getBook(bookId)
                .map { book ->
                    ResultBookWithExtension(book,
                            coreStore.database.loadBookExtension(coreStore.getUserId(), bookId, false))
                }
    }

    /** Fetches [bookId] from the server again (book.detail) into the device's copy; a failure leaves the copy as it was. */
    fun requestBookDetail(bookId: Int) {
        getBook(bookId, true).ignoreElement().onErrorComplete().blockingAwait()
    }

    /** The book of [bookId] with the user's reading of it (see [getBookAndExtension]). */
    fun getBookDetail(bookId: Int) = getBookAndExtension(bookId)

    override fun getBookHistorys(): Flowable<List<app.ui.readlog.ReadLog>> {
        val database = coreStore.database
        val uid = coreStore.getUserId()
        return database.appDatabase
                .bookHistoryDao()
                .getReadHistory(uid, 50)
                .map { list ->
                    list.map {
                        it.toReadLog()
                    }
                }
    }

    /** Takes the books of [bookIds] out of the user's reading history; the shelf keeps them. */
    fun deleteBookHistory(bookIds: Collection<Int>) {
        coreStore.database.appDatabase.bookExtensionDao().clearReadTime(coreStore.getUserId(), bookIds.toList())
    }

    /**
     * The book of [bookId]: the copy cached in the database while it is under 30 minutes old (and
     * not a free-ended one), else book.detail, cached on arrival; when the request fails the cached
     * copy, if any, stands in.
     */
    /** The book of [bookId] for the reader's end page, as [getBook]. */
    fun getBookData(bookId: Int): Single<BookItem> = getBook(bookId)

    /**
     * The reader's thumbs-up for [bookId] on the end page, told to the server as a book event
     * ([reportBookEvent]); completes once the server took it.
     */
    fun subscribeBooks(bookId: Int): sf.CompletableBase = sf.CompletableBase.wrap(reportBookEvent(bookId))

    fun getBook(bookId: Int, refresh: Boolean = false): Single<BookItem> = Single.defer {
        val bookDao = coreStore.database.getBookDao()
        val cached = bookDao.get(bookId)
        if (cached == null || refresh || cached.freEnd ||
                System.currentTimeMillis() - cached.lastUpdateTime * 1000L > 1800000L) {
            coreStore.network.getBookAllPartInfo(bookId)
                    .compose(ExceptionTransform.singleTransformer())
                    .map { model ->
                        coreStore.database.saveBooks(listOf(model))
                        bookDao.get(bookId) ?: throw IllegalStateException("book $bookId was not saved")
                    }
                    .onErrorResumeNext { error: Throwable ->
                        if (cached != null) Single.just(cached) else Single.error(error)
                    }
                    .map { it.toBookItem() }
        } else {
            Single.just(cached.toBookItem())
        }
    }

    /**
     * The chapter [chapterId] of [bookId], from the device cache or chapter.detail (see
     * [ChapterDetailCallable]); the source is picked when the Single is subscribed to. With
     * [shield], a chapter the server refuses for want of coins or a subscription is still cached.
     */
    fun getChapter(
            bookId: Int,
            chapterId: Int,
            forceRefresh: Boolean,
            shield: Boolean,
            isPreload: Boolean = false,
            isDownload: Boolean = false,
            type: String = ""
    ): Single<ChapterDetail> = Single.defer {
        ChapterDetailCallable(this, bookId, chapterId, forceRefresh, isPreload, isDownload, type, shield)
                .call() as Single<ChapterDetail>
    }

    /** The subscription of [bookId] (see [getSubscriptionChapterIds]). */
    fun getSubscriptionIds(bookId: Int) = getSubscriptionChapterIds(bookId)

    /**
     * Fetches the books [bookIds] and, when [save] is set, stores them (see [getBookBatchShelf]);
     * one item, the books.
     */
    fun saveBooks(bookIds: IntArray, save: Boolean) = getBookBatchShelf(bookIds, save).toFlowable()

    /**
     * The chapter list of [bookId]: the copy kept in the settings store, or chapter.catalog when
     * [refresh] is set or nothing is kept (see [RepositoryCallable]).
     */
    fun getChapters(bookId: Int, refresh: Boolean): Single<List<ChapterInfo>> = Single.defer {
        RepositoryCallable(this, bookId, 0, refresh).call() as Single<List<ChapterInfo>>
    }

    /**
     * The ids of the chapters of [bookId] the signed-in user has bought, again on every change of
     * the subscribe table (see [SubscribeIdsCallable]).
     */
    fun observeSubscribedChapterIds(bookId: Int): Flowable<List<Int>> = Flowable.defer {
        SubscribeIdsCallable(this, bookId).call() as Flowable<List<Int>>
    }

    /** Runs the chapter answer's side effects (balance, chapter cache) for [bookId]. */
    fun GetChapterDetailNewHandleSuccess(shield: Boolean, repository: BookDataRepository, bookId: Int) =
            ChapterDetailNewHandler(shield, repository, bookId)

    /** The success step of a chapter request with no usable cached copy. */
    fun GetChapterDetailNewFirst(handleSuccess: (ChapterDetailNewModel) -> Any): (ChapterDetailNewModel) -> Any =
            { model -> handleSuccess(model) }

    /** Maps the chapter answer of [GetChapterDetailNewFirst]'s request. */
    val GetChapterDetailNewSecond: (ChapterDetailNewModel) -> ChapterDetail = ChapterDetailNewMapper

    /** The success step of a chapter request whose cached copy has no free content. */
    fun GetChapterDetailNewThird(handleSuccess: (ChapterDetailNewModel) -> Any): (ChapterDetailNewModel) -> Any =
            { model -> handleSuccess(model) }

    /** Maps the chapter answer of [GetChapterDetailNewThird]'s request. */
    val GetChapterDetailNewFourth: (ChapterDetailNewModel) -> ChapterDetail = ChapterDetailNewFallbackMapper

    /** Maps a chapter served from the device cache. */
    val GetChapterDetailNewFifth: (ChapterDetailModel) -> ChapterDetail = ChapterDetailMapper

    /**
     * The subscribed chapter ids of a book bought whole: the stream then carries only the book's
     * entire flags, and no chapter is listed one by one, so it gives an empty id list (readers tell
     * a whole-book subscription by its own flag).
     */
    val rxSubscribeIdsEntire: (List<*>) -> List<Int> = { _ -> emptyList() }

    /** The subscribed chapter ids of a book bought chapter by chapter, as the query reads them. */
    val rxSubscribeIdsChapters: (List<*>) -> List<Int> = { ids -> ids.filterIsInstance<Int>() }
}
