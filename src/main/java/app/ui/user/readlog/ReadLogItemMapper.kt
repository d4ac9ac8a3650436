package app.ui.user.readlog

import app.bookstore.model.BookAndExtension
import app.bookstore.model.ReadLogItem

/**
 * A book of the cloud reading history as the row the history list shows: the book with the
 * chapter last read in it, where in that chapter, and when.
 */
fun BookAndExtension.mapToPresent(): ReadLogItem = ReadLogItem(
    bookId = book.id,
    bookName = book.name,
    chapterId = extension.chapterId,
    chapterTitle = extension.chapterTitle,
    chapterCode = extension.chapterIndex,
    position = extension.chapterPosition,
    readTime = extension.readTime,
    bookCover = book.cover?.vert ?: "",
    section = book.sectionId,
    bookUpdate = book.updateTime,
    lastChapterCode = book.chapterCount,
    className = book.category,
    subclassName = book.subcategory,
    cover = book.cover,
    bookChapters = book.chapterCount
)
