package com.elritix.data

import app.bookstore.model.BookItem
import app.bookstore.model.ChapterInfo
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.SimpleChapterModel
import entity.BookDetail
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import mapper.toBookItem
import mapper.toCatalog

/*
 * The steps RepositoryCallable chains onto its requests: the chapter catalog of a book (type 0)
 * and a book, for the book pages (type 1) or the shelf (type 2).
 */

/** Caches the catalog the server sent for [bookId], so the next read needs no request. */
class BookDataRepositoryCatalogMapper(
    private val repository: BookDataRepository,
    private val bookId: Int
) : Consumer<List<SimpleChapterModel>> {
    override fun accept(chapters: List<SimpleChapterModel>) {
        repository.coreStore.settings.saveCatalog(bookId, chapters)
    }
}

/** The catalog of [bookId] as the screens list it, in the server's order. */
class BookDataRepositoryCatalogErrorMapper(private val bookId: Int) :
    Function<List<SimpleChapterModel>, List<ChapterInfo>> {
    override fun apply(chapters: List<SimpleChapterModel>): List<ChapterInfo> =
        chapters.map { it.toCatalog(bookId) }
}

/**
 * When the catalog request fails, the catalog cached before ([cached]) stands in; with none
 * cached, the error goes on.
 */
class BookDataRepositoryCatalogFallback(
    private val cached: List<SimpleChapterModel>,
    private val bookId: Int
) : Function<Throwable, SingleSource<List<ChapterInfo>>> {
    override fun apply(error: Throwable): SingleSource<List<ChapterInfo>> =
        if (cached.isEmpty()) Single.error(error) else Single.just(cached.map { it.toCatalog(bookId) })
}

/** Caches the book the server sent and hands on the stored row. */
class BookDataRepositoryBookMapper(private val repository: BookDataRepository) : Function<BookModel, BookDetail> {
    override fun apply(model: BookModel): BookDetail = saveBook(repository.coreStore, model)
}

/** When the book request fails, the cached row ([cached]) stands in; with none, the error goes on. */
class BookDataRepositoryBookFallback(private val cached: BookDetail?) : Function<Throwable, SingleSource<BookDetail>> {
    override fun apply(error: Throwable): SingleSource<BookDetail> = fallBackOn(cached, error)
}

/** The stored book as the book pages show it. */
object BookDataRepositoryBookFinal : Function<BookDetail, BookItem> {
    override fun apply(book: BookDetail): BookItem = book.toBookItem()
}

/** A book still fresh in the cache, as the book pages show it. */
object BookDataRepositoryCachedBookMapper : Function<BookDetail, BookItem> {
    override fun apply(book: BookDetail): BookItem = book.toBookItem()
}

/** As [BookDataRepositoryBookMapper], for the shelf. */
class BookShelfDataRepositoryBookMapper(private val repository: BookShelfDataRepository) : Function<BookModel, BookDetail> {
    override fun apply(model: BookModel): BookDetail = saveBook(repository.coreStore, model)
}

/** As [BookDataRepositoryBookFallback], for the shelf. */
class BookShelfDataRepositoryBookFallback(private val cached: BookDetail?) : Function<Throwable, SingleSource<BookDetail>> {
    override fun apply(error: Throwable): SingleSource<BookDetail> = fallBackOn(cached, error)
}

/** The stored book as the shelf takes it in. */
object BookShelfDataRepositoryBookFinal : Function<BookDetail, BookItem> {
    override fun apply(book: BookDetail): BookItem = book.toBookItem()
}

/** A book still fresh in the cache, as the shelf takes it in. */
object BookShelfDataRepositoryCachedBookMapper : Function<BookDetail, BookItem> {
    override fun apply(book: BookDetail): BookItem = book.toBookItem()
}

private fun saveBook(store: CoreStore, model: BookModel): BookDetail {
    store.database.saveBooks(listOf(model))
    return store.database.getBookDao().get(model.id)
        ?: throw IllegalStateException("book ${model.id} was not saved")
}

private fun fallBackOn(cached: BookDetail?, error: Throwable): Single<BookDetail> =
    if (cached != null) Single.just(cached) else Single.error(error)
