/*
 * Wraps the network service's book-store calls in Rx streams that yield internal models, and keeps
 * copies of some results in the core store's memory and settings. getRecommendWithCache and
 * getGenre first emit whatever value the memory cache holds, then fetch from the network, store
 * the result back in memory, emit it and complete. The save helpers write a JSON string and a save
 * time into settings, under keys prefixed with the system language. The init methods fetch the
 * "init_bookshelf" recommendation and use it to seed the shelf, the library or the read logs.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import com.elritix.data.cache.CacheClient
import app.bookstore.model.BookTopicList
import app.bookstore.model.RecommendBooks
import model.AdvertisingBook
import com.squareup.moshi.Types
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Reaches the network services, the memory cache, the settings and the book data store through the
 * single CoreStore it is given, so it keeps no state of its own.
 */
class RecommendDataRepository(
    val coreStore: CoreStore,
) {

    private val refreshMillis = TimeUnit.SECONDS.toMillis(0)

    /** The books (or sections) a list asks for when its caller names no count. */
    private val defaultPageSize = 20

    /** The core store, as this repository's cache helpers reach it. */
    val store: CoreStore
        get() = coreStore

    /**
     * Caches the genres of section [sectionId] under "<lang>:genre:<id>" with the save time, as
     * GenreCacheWriter does, for GenreCacheSubscriber to read.
     */
    fun saveGenre(sectionId: Int, genres: List<GenreModel>) {
        // For language "en" and section 5, the data key is "en:genre:5" and the time key is
        // "en:en:genre:5:time", because the language is added again to an already prefixed key.
        val settings = coreStore.settings
        val lang = settings.i("system:lang")
        val key = "$lang:genre:$sectionId"
        // A parameterized List<GenreModel> type is built so the Moshi adapter knows the element
        // type, which a plain List class cannot carry.
        val type = Types.newParameterizedType(List::class.java, GenreModel::class.java)
        // The cast throws ClassCastException if settings.b is not a CacheClient.
        settings.t(key, (settings.b as CacheClient).moshi().adapter<List<GenreModel>>(type).toJson(genres))
        settings.s(System.currentTimeMillis(), "$lang:$key:time")
    }

    /**
     * Caches [model] of page [sect] of [appPage] for the signed-in user, with the save time, as
     * RecommendCacheWriter does, for RecommendCacheSubscriber to read.
     */
    fun saveRecommend(sect: Int, appPage: String, model: RecommendModel) {
        val settings = coreStore.settings
        val userId = coreStore.userId
        val lang = settings.i("system:lang")
        // The time is written before the data; both keys end in "<sect>_<userId>", so page "home",
        // section 2 and user 7 give "<lang>:home:recommend:2_7".
        settings.s(System.currentTimeMillis(), "$lang:$appPage:recommend_time:${sect}_$userId")
        settings.t(
            "$lang:$appPage:recommend:${sect}_$userId",
            RecommendModelJsonAdapter((settings.b as CacheClient).moshi()).toJson(model)
        )
    }

    /**
     * Emits at most two values, the memory copy and then the network result, and BUFFER keeps both
     * for a slow subscriber. A missing gender becomes the stored page size.
     */
    fun getRecommendWithCache(
        appPage: String,
        gender: Int?,
        popularity: Int?,
    ) = Flowable
        .create<RecommendModel>({ e ->
            if (e.isCancelled) {
                // A subscription that is already cancelled gets no value and starts no request.
                return@create
            }
            // There is one memory slot, whatever the appPage, gender or popularity; initReadLogJob
            // overwrites the same slot.
            val cache = coreStore.memory.recommend
            if (cache != null) {
                e.onNext(cache)
            }

            // The network Disposable is handed to the emitter in onSubscribe, so cancelling the
            // Flowable also disposes the request.
            coreStore.network
                .service
                .getRecommend(appPage, gender ?: coreStore.settings.getPageSize(), popularity)
                .subscribe(object : SingleObserver<RecommendModel> {
                    override fun onSubscribe(d: Disposable) {
                        e.setDisposable(d)
                    }

                    override fun onSuccess(result: RecommendModel) {
                        // Memory is updated even when the subscriber has cancelled, so the next
                        // caller gets this result first.
                        coreStore.memory.recommend = result
                        if (!e.isCancelled) {
                            e.onNext(result)
                            e.onComplete()
                        }
                    }

                    // Errors are forwarded only to a live subscriber, and the memory cache is left
                    // unchanged.
                    override fun onError(error: Throwable) {
                        if (!e.isCancelled) {
                            e.onError(error)
                        }
                    }
                })
        }, BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .map { it.asInternalModel() }

    /**
     * The recommended books of [appPage]: the cached ones of [page] first, then, when the cache is
     * old or empty, those loaded from the server and cached (RecommendCacheSubscriber).
     */
    fun recommend(appPage: String, page: Int?, lastId: Int?): Flowable<RecommendBooks> = Flowable
        .create(RecommendCacheSubscriber(page, this, appPage, lastId), BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .map { RecommendWithCacheMapper(it) }

    /**
     * The splash content, loaded from the server and cached for the signed-in user
     * (SplashCacheWriter), as the splash screen's advert.
     */
    fun getAdvert(): Single<AdvertisingBook> = coreStore.network.service
        .getSplash()
        .compose(ExceptionTransform.serializer())
        .doOnSuccess { SplashCacheWriter(this)(it) }
        .map { it.asInternalModel() }

    /** Loads the splash content again and caches it, as [getAdvert] does. */
    fun refreshSplash(): Completable = coreStore.network.service
        .getSplash()
        .doOnSuccess { SplashCacheWriter(this)(it) }
        .ignoreElement()

    /**
     * Keeps the mapped splash only in memory, without the settings cache or ExceptionTransform
     * that getAdvert uses.
     */
    fun fetchSplashRecommend(): Completable = coreStore.network.service
        .getSplash()
        .doOnSuccess { coreStore.memory.splash = it.asInternalModel() }
        .ignoreElement()

    // Falls back to the stored setting when no gender is given.
    fun getGenre(gender: Int?) = (gender ?: coreStore.settings.getPageSize()).let { genderValue ->
        Flowable
            .create<List<GenreModel>>({ e ->
                if (e.isCancelled) {
                    return@create
                }

                // The memory cache is keyed by the resolved gender value, so a null gender and an
                // explicit gender equal to the stored setting share one entry. Unlike
                // getRecommendWithCache, no subscribeOn is applied, and LATEST keeps only the
                // newest value for a slow subscriber.
                val cache = coreStore.memory.genre[genderValue]
                if (cache != null) {
                    e.onNext(cache)
                }

                coreStore
                    .network
                    .service
                    .getGenre(genderValue)
                    .subscribe(object : SingleObserver<List<GenreModel>> {
                        override fun onSubscribe(d: Disposable) {
                            e.setDisposable(d)
                        }

                        override fun onSuccess(result: List<GenreModel>) {
                            // As in getRecommendWithCache, the memory entry is replaced before the
                            // cancellation check.
                            coreStore.memory.genre[genderValue] = result
                            if (!e.isCancelled) {
                                e.onNext(result)
                                e.onComplete()
                            }
                        }

                        override fun onError(error: Throwable) {
                            if (!e.isCancelled) {
                                e.onError(error)
                            }
                        }
                    })
            }, BackpressureStrategy.LATEST)
            .map { list -> list.map { it.asInternalModel(genderValue) } }
    }

    /**
     * A null pageSize goes to the service unchanged rather than falling back to defaultPageSize.
     */
    fun getBookHotList(page: Int, pageSize: Int?) = coreStore.network.service
        .getBookHotList(page, pageSize)
        .compose(ExceptionTransform.serializer())
        .map { it.asInternalModel() }

    /**
     * The response is mapped once before ExceptionTransform, then items with a null or empty
     * bookId or title are dropped, and only the rest are mapped a second time.
     */
    fun getEndPageBooks(bookId: Int, type: Int, page: Int?, limit: Int?) = coreStore
        .network
        .service
        .getEndPageBooks("book_end", bookId, type, page, limit)
        .map { it.asInternalModel() }
        .compose(ExceptionTransform.serializer())
        .map { it.filter { !it.bookId.isNullOrEmpty() && !it.title.isNullOrEmpty() }.map { it.asInternalModel() } }

    /**
     * The fixed 15 goes before the page size, which falls back to defaultPageSize when perPage is
     * null; gender and size pass through as given.
     */
    fun getGenreList(
        classType: String,
        targetClassId: String,
        page: Int,
        perPage: Int?,
        gender: Int?,
        size: Int?,
    ) = coreStore
        .network
        .service
        .getGenreList(
            classType,
            targetClassId,
            page,
            15,
            perPage ?: defaultPageSize,
            gender,
            size,
        )
        .compose(ExceptionTransform.serializer())
        .map { it.asInternalModel() }

    /**
     * Each topic the service returns is mapped on its own into the internal model.
     */
    fun getBookDetailBookTopic(id: Int, limit: Int) = coreStore
        .network
        .service
        .getBookDetailBookTopic(id, limit)
        .compose(ExceptionTransform.serializer())
        .map { list -> list.map { it.asInternalModel() } }

    /**
     * The service takes the page size before the page, the reverse of this method's parameters.
     */
    fun getBookStoreMore(id: String, page: Int, pageSize: Int?) = coreStore
        .network
        .service
        .getBookStoreMore(id, pageSize ?: defaultPageSize, page)
        .compose(ExceptionTransform.serializer())
        .map { it.asInternalModel() }

    /**
     * A null limit becomes defaultPageSize, so 20 items are requested.
     */
    fun getTopicRecommend(id: String, limit: Int?) = coreStore
        .network
        .service
        .getTopicRecommend(id, limit ?: defaultPageSize)
        .compose(ExceptionTransform.serializer())
        .map { it.asInternalModel() }

    /**
     * The fixed values 3 and 15 go with every request, and a null pageSize is passed through.
     */
    fun getBookTopic(page: Int, pageSize: Int?) = coreStore
        .network
        .service
        .getBookTopics(3, pageSize, page, 15)
        .compose(ExceptionTransform.serializer())
        .map { list -> list.map { it.asInternalModel() } }

    /** The books of topic [topicId], each marked as on the user's shelf or not. */
    fun getBookTopic(topicId: Int): Single<BookTopicList> = coreStore
        .network
        .service
        .getBookTopicById(topicId)
        .compose(ExceptionTransform.serializer())
        .map { BookTopicListMapper(it) }
        .map { BookTopicListCoverLoader(this)(it) }

    /**
     * The mapped topics are saved to memory as a side effect and returned unchanged.
     */
    fun getBookTopicList(page: Int) = coreStore
        .network
        .service
        .getBookTopicList(page)
        .compose(ExceptionTransform.serializer())
        .map { data -> data.list.map { it.asInternalModel() } }
        .map { topics -> topics.also { coreStore.memory.bookTopicList = it } }

    /**
     * filter turns the Single into a Maybe that passes on only a response whose list is null or
     * empty; otherwise the mapping, saving and writing are skipped and the Completable simply
     * completes.
     */
    fun initBookshelf(): Completable = coreStore
        .network
        .service
        .getRecommend("init_bookshelf", coreStore.settings.getPageSize(), null)
        .filter { it.list?.isEmpty() ?: true }
        // The first 9 recommended books go on the shelf.
        .map { BookshelfIdsMapper(it).take(9) }
        .flatMapSingle { ids -> BookshelfIdsSaver(this)(ids) }
        .doOnSuccess { BookshelfWriter(this)(it) }
        .ignoreElement()

    /**
     * Uses the same filter as initBookshelf, but shuffled picks a new random three on each call.
     */
    fun initBookLibrary(): Completable = coreStore
        .network
        .service
        .getRecommend("init_bookshelf", coreStore.settings.getPageSize(), null)
        .filter { it.list?.isEmpty() ?: true }
        // 3 of the recommended books, taken at random, go into the library.
        .map { BookLibraryIdsMapper(it).shuffled().take(3) }
        .flatMapSingle { ids -> BookLibraryIdsSaver(this)(ids) }
        .doOnSuccess { BookLibraryWriter(this)(it) }
        .ignoreElement()

    /**
     * Builds one "bookId_chapterId" pair for each recommended item, so book 12 at chapter 3 and
     * book 40 at chapter 1 give "12_3,40_1", and sends the joined string to getReadLogs. An error
     * in either request fails the Completable before updateReadLog runs.
     */
    fun initReadLogJob(): Completable = coreStore.network
        .service
        .getRecommend("init_bookshelf", coreStore.settings.getPageSize(), null)
        .doOnSuccess { coreStore.memory.recommend = it }
        .map { result ->
            result.list
                .map { readLog ->
                    "${readLog.readLog.bookId}_${readLog.readLog.chapterId}"
                }
                .joinToString(",")
        }
        .flatMap { idsStr ->
            coreStore.network
                .authService
                .getReadLogs(idsStr)
                .map { logs -> ReadLog(list = logs.list.map { it.asInternalModel() }) }
        }
        .doOnSuccess { coreStore.bookDataStore.updateReadLog(it) }
        .ignoreElement()
}
