package com.elritix.data

import app.bookstore.model.BookItem
import app.bookstore.model.ChapterDetailInfo
import com.elritix.common.network.model.MessageModel
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.CloudBookDataModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.elritix.data.network.model.ShelfGradeBookModel
import com.elritix.data.network.request.ShelfSyncModel
import entity.BookShelfItem
import io.reactivex.Completable
import io.reactivex.Single
import mapper.mapMessage
import okhttp3.ResponseBody
import sf.CompletableBase

/*
 * The steps of BookShelfDataRepository's chains, each handed to an RxFunctionAdapter of the kind
 * noted: the push of the local shelf, the pull of the cloud shelf (books and folders), the
 * "not interested" mark, the shelf-grade recommendations, adding a book to the shelf and the
 * default folder.
 */

/** The key of the flag that the signed-in user's local shelf has been moved to the cloud. */
private fun migrationKey(userId: Int) = "uer_is_migration:$userId"

/** Kind 18: every shelf read goes on to the upload step, which sends nothing for an empty one. */
val pushCloudMapper: (Any?) -> Any? = { shelves -> shelves is List<*> }

/**
 * Kind 19: saves the books of the local shelf to the cloud shelf, once per user: when [migration]
 * says the shelf was moved already, or the shelf is empty, nothing is sent and the answer is an
 * empty message.
 */
fun pushCloudAction(repository: BookShelfDataRepository, migration: Boolean, userId: String?): (Any?) -> Any? =
    { shelves ->
        if (migration || userId.isNullOrEmpty() || (shelves as List<*>).isEmpty()) {
            Single.just(MessageModel())
        } else {
            val ids = shelves.map { (it as BookShelfItem).bookId }.distinct().toIntArray()
            repository.coreStore.network.saveCloudShelf(ShelfSyncModel(ids, IntArray(0), 1))
        }
    }

/** Kind 20: after a push, notes that the user's shelf is in the cloud and tells the shelf. */
fun pushCloudCompletion(repository: BookShelfDataRepository): (Any?) -> Any? = {
    CompletableBase.wrap(Completable.fromAction {
        val store = repository.coreStore
        store.settings.u(migrationKey(store.userId), true)
        store.markShelfChanged()
    })
}

/** Kind 6: the raw answer of shelf.pull, read as the cloud shelf. */
fun pullCloudMapper(repository: BookShelfDataRepository): (Any?) -> Any? = { body ->
    val json = (body as ResponseBody).use { it.string() }
    (repository.coreStore.settings.b as CacheClient).moshi().adapter(CloudBookDataModel::class.java).fromJson(json)
        ?: CloudBookDataModel()
}

/**
 * Kind 14: stores the pulled shelf for the signed-in user: the loose books, and the books of each
 * folder filed under the folder's id. The shelf's listeners are told afterwards.
 */
fun pullCloudAction(repository: BookShelfDataRepository, timestamp: String?): (Any?) -> Any? = { pulled ->
    CompletableBase.wrap(Completable.fromAction {
        val store = repository.coreStore
        val userId = store.userId
        val data = pulled as CloudBookDataModel
        val items = ArrayList<BookShelfItem>()
        data.books.mapTo(items) { it.toShelfItem(userId, "") }
        data.folders.forEach { folder -> folder.books.mapTo(items) { it.toShelfItem(userId, folder.id) } }
        // A full pull (no timestamp) and an update since [timestamp] are stored alike: each entry
        // replaces the local row of its book, and local rows the cloud did not send stay.
        store.database.appDatabase.bookShelfDao().insertAll(items)
        store.markShelfChanged()
    })
}

private fun CloudBookShelfModel.toShelfItem(userId: Int, folderId: String) = BookShelfItem(
    userId = userId,
    bookId = bookId.toIntOrNull() ?: 0,
    folderId = folderId,
    bookName = bookName,
    authorName = authorName,
    cover = cover?.vert ?: "",
    intro = intro,
    chapterCount = chapterCount,
    wordCount = wordCount,
    lastChapterId = lastChapterId,
    lastChapterTitle = lastChapterTitle,
    updateTime = updateTime,
    readProgress = readProgress,
    sortOrder = sortOrder,
    top = pinState,
    status = 1
)

/** Kind 9: the answer to "not interested", as a report result. */
val markUnlikeMapper: (Any?) -> Any? = { (it as MessageModel).mapMessage() }

/** Kind 8: the recommended books of every grade, best grade first, in one list. */
val shelfGradeMapper: (Any?) -> Any? = { grades ->
    (grades as Map<*, *>).values.flatMap { books -> (books as List<*>).filterIsInstance<ShelfGradeBookModel>() }
}

/** Kind 21: puts the book on the signed-in user's shelf in the database. */
fun addToLibraryMapper(repository: BookShelfDataRepository): (Any?) -> Any? = { book ->
    Single.fromCallable {
        val store = repository.coreStore
        val item = book as BookItem
        store.database.appDatabase.bookShelfDao().insertAll(
            listOf(
                BookShelfItem(
                    userId = store.userId,
                    bookId = item.id,
                    bookName = item.name,
                    authorName = item.authorName,
                    cover = item.cover?.vert ?: "",
                    intro = item.intro,
                    chapterCount = item.chapterCount,
                    wordCount = item.wordCount,
                    lastChapterId = item.lastChapterId,
                    lastChapterTitle = item.lastChapterTitle,
                    updateTime = item.updateTime,
                    lastReadTime = System.currentTimeMillis() / 1000,
                    status = 1
                )
            )
        )
        item
    }
}

/** Kind 22: files the added book under [folderName] and tells the shelf's listeners. */
fun addToLibraryAction(repository: BookShelfDataRepository, folderName: String): (Any?) -> Any? = { book ->
    val store = repository.coreStore
    val dao = store.database.appDatabase.bookShelfDao()
    dao.get(store.userId, (book as BookItem).id)?.let {
        it.folderId = folderName
        dao.insertAll(listOf(it))
    }
    store.markShelfChanged()
}

/** Kind 7: saves the added book [bookId] to the cloud shelf as well. */
fun addToLibraryCompletion(repository: BookShelfDataRepository, bookId: Int, folderName: String): (Any?) -> Any? = {
    CompletableBase.wrap(
        repository.coreStore.network.saveCloudShelf(ShelfSyncModel(intArrayOf(bookId), IntArray(0), 1)).ignoreElement()
    )
}

/** Kind 15: the default folder's entry of the shelf; an empty entry when there is none yet. */
val defaultFolderMapper: (Any?) -> Any? = { rows ->
    (rows as List<*>).filterIsInstance<BookShelfItem>().firstOrNull()?.let {
        ChapterDetailInfo(folderId = it.folderId, bookName = it.bookName, sortOrder = it.sortOrder, pinState = it.top)
    } ?: ChapterDetailInfo()
}
