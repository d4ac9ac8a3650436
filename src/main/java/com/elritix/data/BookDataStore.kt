package com.elritix.data

/** The book data of the core store that the bookstore repositories write. */
internal val CoreStore.bookDataStore: BookDataStore
    get() = BookDataStore(this)

/** Writes loaded book data into the core store's database for the signed-in user. */
internal class BookDataStore(private val coreStore: CoreStore) {

    /**
     * Stores each entry of [readLog] as the chapter last read in its book, read now (in
     * seconds).
     */
    fun updateReadLog(readLog: ReadLog) {
        val userId = coreStore.userId
        val now = (System.currentTimeMillis() / 1000).toInt()
        readLog.list.forEach {
            coreStore.database.updateBookLastReadChapterId(userId, it.bookId, it.chapterId, now)
        }
    }
}
