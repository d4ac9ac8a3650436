package app.ui.readlog

import app.bookstore.model.BookExtension
import app.bookstore.model.BookItem
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.network.model.ShelfGradeBookModel
import entity.BookHistoryEntity
import io.reactivex.Single
import mapper.toBookItem
import mapping.toImage

/**
 * A book of the reading history as a shelf cell: the cached book with the chapter last read, when
 * it was read and how far in.
 */
fun BookHistoryEntity.toReadLog(): ReadLog {
    val log = ReadLog()
    log.bookInfo = BookInfoWithExtension(
        book = book.toBookItem(),
        extension = BookExtension(
            bookId = book.id,
            chapterId = lastChapterId,
            readTime = lastReadTime,
            favorite = false,
            lastChapterId = book.lastChapterId,
            progress = readProgress,
            readProgress = readChapterTitle
        )
    )
    return log
}

/** A book the shelf recommends, as the book and extension of a recommended cell. */
fun ShelfGradeBookModel.toBookInfo(): BookInfoWithExtension = BookInfoWithExtension(
    book = BookItem(
        id = bookId,
        sectionId = sectionId,
        name = bookName,
        cover = bookCover?.toImage(),
        badgeText = badgeText
    ),
    extension = BookExtension(
        bookId = bookId,
        isLibRecommend = true,
        recommendText = badgeText,
        recommendColor = badgeColor,
        groupId = groupId
    )
)

/**
 * [BookShelfDataRepository.getShelfGradeBook] as one table: the recommended books of every grade,
 * best grade first. The grades come flattened into one list, so the table names no group.
 */
fun BookShelfDataRepository.getShelfGradeTable(): Single<BookShelfGradeTable> =
    getShelfGradeBook().map { grades ->
        BookShelfGradeTable(
            "",
            (grades as List<*>).filterIsInstance<ShelfGradeBookModel>().map { it.toBookInfo() }.toMutableList()
        )
    }
