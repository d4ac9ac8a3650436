package com.elritix.data.database

import app.work.WorkScheduler
import android.content.Context
import androidx.room.c0_2
import app.bookstore.model.BookExtension
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.CreateOrderModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import data.converter.toUserVipInfoDetail
import com.elritix.data.toDiscountModel
import com.google.firebase.crashlytics.internal.settings.c_2
import entity.BookDetail
import entity.BookExtensionEntity
import entity.BookShelfItem
import entity.PaymentOrderData
import entity.ShelfOpEntity
import entity.SubscribeEntity
import entity.UserEntity
import io.reactivex.Flowable
import provider.DatabaseHolder
import java.util.concurrent.Callable

/**
 * The core store's local data: opens [AppDatabase] in the file "<package name>.db" with the
 * context that [source] holds, and reads and writes it for the repositories. [holder],
 * [provider], [dbHolder], [databaseProvider], [databaseHolder] and [store] are names callers use
 * for one holder of the database. Rows of "the current user" are those of the signed-in user, or
 * of user 0 while signed out. Times are in seconds.
 */
class DatabaseStore(source: c_2) {

    val appDatabase: AppDatabase = (source.b as Context).let { context ->
        c0_2.b(context, context.packageName + ".db", AppDatabase::class.java).c().b()
    }

    val database: AppDatabase
        get() = appDatabase

    val holder = DatabaseHolder(appDatabase)

    val provider: DatabaseHolder
        get() = holder

    val dbHolder: DatabaseHolder
        get() = holder

    val databaseProvider: DatabaseHolder
        get() = holder

    val databaseHolder: DatabaseHolder
        get() = holder

    val store: DatabaseHolder
        get() = holder

    fun getBookDao(): BookDao = appDatabase.bookDao()

    fun adsConfigDao(): AdsConfigDao = appDatabase.adsConfigDao()

    private fun currentUserId(): Int = appDatabase.userDao().currentUser()?.id ?: 0

    private fun now(): Long = System.currentTimeMillis() / 1000

    // ---- user ----

    /** The signed-in user, again each time the users change. */
    fun observeUserInfo(): Flowable<UserEntity> = appDatabase.userDao().observeUser()

    /** The signed-in user, as [observeUserInfo]. */
    fun getRxUser(): Flowable<UserEntity> = observeUserInfo()

    /**
     * The discount (a model.DiscountInfo) the user repository last saved for the signed-in user,
     * under "discount_info:user:<id>" in the settings; RxStore.NO_VALUE while none is saved.
     */
    fun getUserDiscountList(): Any {
        val settings = androidx.work.impl.model.e_2.g()
        val json = settings.getString("discount_info:user:${currentUserId()}")
        if (json.isBlank()) return com.elritix.common.transform.RxStore.NO_VALUE
        val model = com.squareup.moshi.Moshi.Builder().build()
            .adapter(com.elritix.data.network.model.DiscountInfoModel::class.java).fromJson(json)
            ?: return com.elritix.common.transform.RxStore.NO_VALUE
        return model.toDiscountModel()
    }

    /** The events shared with the ad and H5 managers: the signed-in user as it changes. */
    fun getEvents(): Flowable<UserEntity> = observeUserInfo()

    /** Stores the signed-in user's coins and bonus coins. */
    fun updateBalance(balance: Int, freeBalance: Int) =
        appDatabase.userDao().updateBalance(balance, freeBalance)

    // ---- books ----

    /** Caches the books, replacing older copies. */
    fun saveBooks(books: List<BookModel>) {
        appDatabase.bookDao().insertAll(books.map { it.toBookDetail() })
    }

    /** Caches the books; with [replace] false the books already cached are kept as they are. */
    fun saveBooks(books: List<BookDetail>, replace: Boolean) {
        if (replace) {
            appDatabase.bookDao().insertAll(books)
        } else {
            appDatabase.bookDao().insertMissing(books)
        }
    }

    // ---- book state: progress, shelf, auto-subscribe ----

    /** The user's state of the book, again each time it changes; nothing while there is none. */
    fun getBookExtension(uid: Int, bookId: Int): Flowable<BookExtensionEntity> =
        c0_2.a(appDatabase, arrayOf("book_extension"), Callable {
            appDatabase.bookExtensionDao().getBookExtension(uid, bookId)
        })

    /**
     * The user's state of the book now; a book without one gets the empty state. What is stored
     * locally does not depend on [refresh].
     */
    fun loadBookExtension(uid: Int, bookId: Int, refresh: Boolean): BookExtension {
        val entity = appDatabase.bookExtensionDao().getBookExtension(uid, bookId)
            ?: BookExtensionEntity(bookId = bookId, uid = uid)
        return BookExtension(
            bookId = entity.bookId,
            chapterId = entity.chapterId,
            chapterPosition = entity.chapterPosition,
            chapterIndex = entity.chapterIndex,
            chapterTitle = entity.chapterTitle,
            readTime = entity.readTime,
            favorite = entity.favorite,
            autoSubscribe = entity.autoSubscribe,
            lastChapterId = entity.lastChapterId,
            hasUpdate = entity.hasUpdate,
            note = entity.note,
            label = entity.label,
            progress = entity.readProgress,
        )
    }

    /** The user's books with auto-subscribe on, again each time the book states change. */
    fun getAutoSubscribeBooks(uid: Int): Flowable<List<BookExtensionEntity>> =
        c0_2.a(appDatabase, arrayOf("book_extension"), Callable {
            appDatabase.bookExtensionDao().getAutoSubscribeBooks(uid)
        })

    /** Changes the user's state of the book, creating it first when the book has none. */
    private fun editExtension(uid: Int, bookId: Int, edit: (BookExtensionEntity) -> Unit) {
        appDatabase.runInTransaction {
            val dao = appDatabase.bookExtensionDao()
            val entity = dao.getBookExtension(uid, bookId) ?: BookExtensionEntity(bookId = bookId, uid = uid)
            edit(entity)
            dao.insert(entity)
        }
    }

    /** Stores where the user is reading in the book. */
    fun updateChapter(
        userId: Int,
        bookId: Int,
        chapterId: Int,
        chapterPosition: Int,
        chapterIndex: Int,
        chapterTitle: String,
    ) = editExtension(userId, bookId) {
        it.chapterId = chapterId
        it.chapterPosition = chapterPosition
        it.chapterIndex = chapterIndex
        it.chapterTitle = chapterTitle
    }

    /** Stores the chapter the user last read in the book and when. */
    fun updateBookLastReadChapterId(userId: Int, bookId: Int, chapterId: Int, readTime: Int) =
        editExtension(userId, bookId) {
            it.chapterId = chapterId
            it.readTime = readTime.toLong()
        }

    /**
     * Sets the book's place in the reading history; a [readTime] of -1 takes it out of the
     * history.
     */
    fun updateReadHistory(userId: Int, bookId: Int, chapterId: Int, readTime: Int) =
        editExtension(userId, bookId) {
            it.chapterId = chapterId
            it.readTime = readTime.toLong()
        }

    /**
     * Records a shelf change of the book for the next push: [op] 0 puts it on the shelf, 1 takes
     * it off.
     */
    fun updateBookShelf(userId: Int, bookId: Int, op: Int) {
        editExtension(userId, bookId) {
            it.favorite = op == 0
            if (op == 0) {
                it.favTime = now()
            }
        }
        addShelfOp(userId, bookId, op)
    }

    /** Records a shelf change of the book ([op] 0 on, 1 off) for the next push. */
    fun addShelfOp(uid: Int, bookId: Int, op: Int) {
        appDatabase.shelfOpDao().insert(ShelfOpEntity(userId = uid, bookId = bookId, op = op))
        WorkScheduler.onShelfChanged(bookId, op)
    }

    // ---- reading history and cloud shelf ----

    /** Stores a page of the cloud reading history: the books and the user's state of each. */
    fun saveReadHistory(page: PaginationModel<BookAndExtensionModel>) {
        appDatabase.runInTransaction {
            appDatabase.bookDao().insertAll(page.data.map { it.book.toBookDetail() })
            appDatabase.bookExtensionDao().insertAll(page.data.map {
                val extension = it.extension
                BookExtensionEntity(
                    bookId = it.book.id,
                    uid = extension.uid,
                    chapterId = extension.chapterId,
                    chapterPosition = extension.chapterPosition,
                    chapterIndex = extension.chapterIndex,
                    chapterTitle = extension.chapterTitle,
                    readTime = extension.readTime,
                    favorite = extension.favorite,
                    autoSubscribe = extension.autoSubscribe,
                    lastChapterId = extension.lastChapterId,
                    hasUpdate = extension.hasUpdate,
                    note = extension.note,
                    label = extension.label,
                )
            })
        }
    }

    /**
     * Stores the cloud shelf: the books not cached yet, and each of them on the current user's
     * shelf.
     */
    fun saveCloudShelf(list: List<CloudShelfModel>) {
        val uid = currentUserId()
        appDatabase.runInTransaction {
            appDatabase.bookDao().insertMissing(list.map {
                BookDetail(
                    id = it.id,
                    name = it.name,
                    authorName = it.author,
                    intro = it.intro,
                    wordCount = it.wordCount,
                    updateTime = it.updateTime,
                    coverVert = it.cover?.vert ?: "",
                    coverHorz = it.cover?.horz ?: "",
                    status = if (it.finished == 1) 2 else 0,
                    lastUpdateTime = now(),
                )
            })
            list.forEach { book ->
                editExtension(uid, book.id) {
                    if (!it.favorite) {
                        it.favorite = true
                        it.favTime = now()
                    }
                    if (it.readTime < book.lastReadTime) {
                        it.readTime = book.lastReadTime
                    }
                }
            }
        }
    }

    // ---- shelf ----

    /** The user's shelf row of the book; a book not on the shelf gets an empty row (status 0). */
    fun getBookshelfItem(userId: Int, bookId: Int): BookShelfItem =
        appDatabase.bookShelfDao().get(userId, bookId) ?: BookShelfItem(userId = userId, bookId = bookId)

    /** Takes the book off the user's shelf, keeping the row to push the removal. */
    fun updateShelfSyncIsDelete(userId: Int, bookId: Int) =
        appDatabase.bookShelfDao().markDeleted(userId, bookId)

    fun deleteBookShelfByUser(bookId: Int, userId: Int) = appDatabase.bookShelfDao().delete(bookId, userId)

    // ---- subscriptions ----

    /** Stores the chapters of the book the current user has bought. */
    fun saveSubscribedChapters(bookId: Int, model: BookSubscriptionModel) {
        val uid = currentUserId()
        appDatabase.subscribeDao().insertAll(model.chapterIds.map {
            SubscribeEntity(userId = uid, bookId = bookId, chapterId = it)
        })
    }

    /** Stores chapters of the book [userId] has bought. */
    fun saveSubscribeIds(ids: IntArray, userId: Int, bookId: Int) {
        appDatabase.subscribeDao().insertAll(ids.map {
            SubscribeEntity(userId = userId, bookId = bookId, chapterId = it)
        })
    }

    /** The ids of the book's chapters kept on the device. */
    fun getCachedChapterIds(bookId: Int): List<Int> =
        CacheClient.getChapterMmkv(bookId).allKeys()?.mapNotNull { it.toIntOrNull() } ?: emptyList()

    // ---- reading time ----

    /**
     * The reading time (seconds) kept for [userId] on [date] (the day's start, in seconds) and not
     * reported yet, with what was read signed out (user 0) that day.
     */
    fun addReadingTime(userId: Int, date: Int, isPayed: Boolean): Int {
        val dao = appDatabase.readingRecordDao()
        return (dao.find(userId, date)?.value ?: 0) + (dao.find(0, date)?.value ?: 0)
    }

    // ---- payment orders ----

    /** Keeps a newly created order of product [skuId] with [status]. */
    fun saveOrder(skuId: String, order: CreateOrderModel, status: Int) {
        appDatabase.paymentOrderDao().insert(
            PaymentOrderData(skuId = skuId, id = order.orderId, createTime = now(), status = status)
        )
    }

    /** Keeps a completed order of product [sku], with its [signature] as its token. */
    fun saveOrder(sku: String, model: PaymentOrderModel, signature: String?) {
        appDatabase.paymentOrderDao().insert(model.toPaymentOrderData(sku, signature ?: ""))
    }

    /** Keeps a completed order of product [sku]. */
    fun saveOrder(sku: String, model: PaymentOrderModel) {
        appDatabase.paymentOrderDao().insert(model.toPaymentOrderData(sku, ""))
    }

    /** Records that product [sku] was bought through [channel]. */
    fun recordPurchase(sku: String, channel: String) = appDatabase.paymentOrderDao().complete(sku, channel)

    private fun PaymentOrderModel.toPaymentOrderData(sku: String, token: String) = PaymentOrderData(
        skuId = sku,
        id = id,
        coin = coin,
        premium = premium,
        price = price,
        createTime = createTime,
        status = status,
        channel = channel,
        purchaseToken = token,
    )

    private fun BookModel.toBookDetail() = BookDetail(
        id = id,
        name = name,
        authorName = authorName,
        authorAvatar = author?.avatar ?: "",
        sectionId = sectionId,
        category = category,
        subcategory = subcategory,
        intro = intro,
        shortIntro = shortIntro,
        label = label,
        bookTags = bookTags,
        coverVert = cover?.vert ?: "",
        coverHorz = cover?.horz ?: "",
        chapterCount = chapterCount,
        wordCount = wordCount,
        status = status,
        lastChapterId = lastChapterId,
        lastChapterTitle = lastChapterTitle,
        updateTime = updateTime,
        updateNotice = updateNotice,
        createTime = createTime,
        readNum = readNum,
        commentCount = commentCount,
        rewardCount = rewardCount,
        subscribeAll = subscribeAll,
        vipBookLabel = vipBookLabel,
        score = score,
        copyright = copyright,
        ageClass = ageClass,
        totalPv = totalPv,
        badgeText = badgeText,
        originalName = originalName,
        bookType = bookType,
        sourceType = sourceType,
        isExclusive = exclusiveType == 2,
        lastUpdateTime = now(),
    )
}
