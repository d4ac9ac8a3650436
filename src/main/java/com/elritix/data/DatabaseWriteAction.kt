/*
 * An Rx Action that performs one of two database writes when run, chosen by a mode fixed by the
 * constructor. The repository constructor stores chapter reading progress and the book's last-read
 * chapter; the view-model constructor adds a bookmark. owner and payload are untyped and cast back
 * in run according to mode, so they only work as the matching constructor sets them.
 */
package com.elritix.data

import com.evbetor.app.injection.RepositoryProvider
import domain.BookmarkData
import group.deny.app.reader.BookReaderViewModel
import io.reactivex.functions.Action

class DatabaseWriteAction private constructor(
    val mode: Int,
    val chapterId: Int,
    val offset: Int,
    val position: Int,
    val chapterTitle: String,
    val owner: Any,
    val payload: Any?
) : Action {

    /**
     * Parameter order differs from the bookmark constructor: chapterTitle comes before position
     * here. readIndex becomes the payload.
     */
    constructor(
        repository: BookDataRepository,
        chapterId: Int,
        offset: Int,
        chapterTitle: String,
        position: Int,
        readIndex: Int?
    ) : this(0, chapterId, offset, position, chapterTitle, repository, readIndex)

    constructor(
        viewModel: BookReaderViewModel,
        chapterId: Int,
        offset: Int,
        position: Int,
        chapterTitle: String,
        markDesc: String
    ) : this(1, chapterId, offset, position, chapterTitle, viewModel, markDesc)

    /**
     * Any mode other than 0 takes the bookmark path.
     */
    override fun run() {
        when (mode) {
            0 -> runChapterWrite()
            else -> runBookmarkWrite()
        }
    }

    private fun runChapterWrite() {
        val title = chapterTitle
        val repository = owner as BookDataRepository
        val database = repository.coreStore.database
        // A null readIndex is stored as 0.
        val readIndex = (payload as Int?) ?: 0
        val userId = repository.coreStore.getUserId()
        database.updateChapter(userId, chapterId, offset, position, readIndex, title)
        // Read time is stored in seconds
        database.updateBookLastReadChapterId(userId, chapterId, offset, (System.currentTimeMillis() / 1000L).toInt())
    }

    private fun runBookmarkWrite() {
        val title = chapterTitle
        val content = payload as String
        val viewModel = owner as BookReaderViewModel
        // A null id is passed, and the creation time is in milliseconds.
        val bookmark = BookmarkData(
            null,
            viewModel.bookId,
            chapterId,
            offset,
            position,
            title,
            content,
            System.currentTimeMillis(),
            RepositoryProvider.getCoreStoreVersion()
        )
        viewModel.bookmarkRepository.addBookmark(bookmark)
    }
}
