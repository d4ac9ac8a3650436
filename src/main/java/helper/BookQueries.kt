package helper

import app.bookstore.model.BookItem
import com.elritix.data.BookDataRepository
import com.elritix.domain.model.ChapterDetail
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** The book detail screen's requests to the book repository. */
object BookQueries {

    /**
     * The book of [bookId], cached for half an hour (see [BookDataRepository.getBook]); read off
     * the main thread, where Room refuses the database.
     */
    @JvmStatic
    fun getBookSingle(repository: BookDataRepository, bookId: Int): Single<BookItem> =
        repository.getBook(bookId).subscribeOn(Schedulers.io())

    /**
     * The chapter at [index] of the catalog of [bookId], for the detail screen's preview: its
     * content is cut to its first [lines] lines. An empty catalog, or an index past its end, is
     * an error.
     */
    @JvmStatic
    fun getChapters(
        repository: BookDataRepository,
        bookId: Int,
        index: Int,
        refresh: Boolean,
        lines: Int
    ): Single<ChapterDetail> =
        repository.getChapters(bookId, refresh)
            .flatMap { chapters ->
                val chapter = chapters.getOrNull(index)
                    ?: throw IndexOutOfBoundsException("book $bookId has no chapter at $index")
                repository.getChapter(bookId, chapter.id, false, false, isPreload = true)
            }
            .map { detail ->
                val preview = detail.content.lineSequence().take(lines).joinToString("\n")
                detail.copy(content = preview)
            }
}
