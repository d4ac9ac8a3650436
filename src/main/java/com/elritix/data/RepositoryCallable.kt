/*
 * Builds, when called, the Single that yields a chapter catalog or book details, choosing between
 * locally stored data and a network request. The owner is cast to BookDataRepository for types 0
 * and 1 and to BookShelfDataRepository otherwise, so passing the wrong owner for a type fails with
 * a ClassCastException. The local reads happen inside call, before anything subscribes to the
 * returned Single.
 */
package com.elritix.data

import com.elritix.common.transform.resolveError
import io.reactivex.Single
import mapper.toCatalog
import java.util.concurrent.Callable

// type 0 loads the book catalog, type 1 a book, any other type a book for the shelf
class RepositoryCallable(
    val owner: Any,
    val bookId: Int,
    val type: Int,
    val refresh: Boolean
) : Callable<Any?>{

    override fun call(): Any? {
        return when(type){
            0 -> with(owner as BookDataRepository){

                // A null from the settings counts as an empty list, which forces the network path
                // below.
                val chapter = coreStore.settings.e(bookId) ?: emptyList()

                // On success the raw response first goes to the catalog mapper as a side effect,
                // then is mapped; on any error the stored chapters are used instead.
                if (refresh || chapter.isEmpty()) {
                    coreStore.network.chapterCatalog(bookId, 0, null)
                        .resolveError()
                        .doOnSuccess(BookDataRepositoryCatalogMapper(this, bookId))
                        .map(BookDataRepositoryCatalogErrorMapper(bookId))
                        .onErrorResumeNext(BookDataRepositoryCatalogFallback(chapter, bookId))
                } else {
                    // Stored chapters are converted with the book id attached to each entry.
                    Single.just(chapter.map { it.toCatalog(bookId) })
                }
            }
            1 -> {
                with(owner as BookDataRepository){

                    val cacheBookEntity = coreStore.database.getBookDao().get(bookId)

                    // a cached book is reused for 30 minutes
                    if (cacheBookEntity == null || System.currentTimeMillis() - cacheBookEntity.lastUpdateTime * 1000L > 1800000L || refresh || cacheBookEntity.freEnd) {
                        // lastUpdateTime is in seconds and 1800000 ms is 30 minutes; with
                        // lastUpdateTime 1000 and a clock of 1900000 ms the age is 900000 ms, so
                        // the cache is kept unless refresh or freEnd is set.
                        coreStore.network.getBookAllPartInfo(bookId)
                            .resolveError()
                            .map(BookDataRepositoryBookMapper(this))
                            .onErrorResumeNext(BookDataRepositoryBookFallback(cacheBookEntity))
                            .map(BookDataRepositoryBookFinal)
                    } else {
                        Single.just(cacheBookEntity)
                            .map(BookDataRepositoryCachedBookMapper)
                    }
                }
            }
            else -> {
                // Same cache rule and 30-minute limit as type 1, but the result goes through the
                // shelf repository's own mappers.
                with(owner as BookShelfDataRepository){

                    val cacheBookEntity = coreStore.database.getBookDao().get(bookId)

                    if (cacheBookEntity == null || System.currentTimeMillis() - cacheBookEntity.lastUpdateTime * 1000L > 1800000L || refresh || cacheBookEntity.freEnd) {
                        coreStore.network.getBookAllPartInfo(bookId)
                            .resolveError()
                            .map(BookShelfDataRepositoryBookMapper(this))
                            .onErrorResumeNext(BookShelfDataRepositoryBookFallback(cacheBookEntity))
                            .map(BookShelfDataRepositoryBookFinal)
                    } else {
                        Single.just(cacheBookEntity)
                            .map(BookShelfDataRepositoryCachedBookMapper)
                    }
                }
            }
        }
    }
}
