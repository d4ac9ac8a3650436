package group.deny.app.reader

import androidx.collection.LruCache
import app.bookstore.model.BookAndExtension
import app.bookstore.model.BookReportInfo
import app.bookstore.model.Bookmark
import app.bookstore.model.ChapterInfo
import com.elritix.common.transform.ExceptionTransform
import mapper.toCatalog
import model.ReadProgress
import messages.toBookReportInfo
import resource.ComponentResource
import resource.ErrorState
import resource.LoadingState
import resource.NoDataState
import resource.ResourceState
import resource.SuccessState
import subscription.SubscribeEvent
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.data.MiscDataRepository
import com.elritix.domain.model.Book
import com.elritix.domain.model.ChapterDetail
import dc.EmptyState2
import app.ui.DisposableOwner
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections

class BookReaderViewModel(val bookId: Int, val chapterIndex: Int) :
  DisposableOwner() {

  val bookRepository = RepositoryProvider.provideBookshelfRepository()
  val bookmarkRepository = MiscDataRepository(RepositoryProvider.coreStore, 0)

  val chapterLoadSubject = BehaviorSubject.create<Pair<Boolean, ChapterDetail>>()
  val requestChapterSubject = BehaviorSubject.create<Pair<Int, Pair<Long, Boolean>>>()
  val autoSubscribeSubject = PublishSubject.create<Boolean>()
  val catalogSubject = PublishSubject.create<Int>()
  val bookFavSubject = PublishSubject.create<Boolean>()
  val subscribedChapterIds: MutableSet<Int> = Collections.synchronizedSet(mutableSetOf<Int>())
  var isBookSubscribed: Boolean = false
  var vipExpireTime: Long = 0L
  var forceNetwork: Boolean = false
  var isPrepared: Boolean = false
  val chapterCache = LruCache<Int, ChapterDetail>(5)
  val pendingChapters = mutableListOf<Int>()
  lateinit var mCurrentChapter: ChapterDetail

  val loadingSubject = BehaviorSubject.create<ChapData>()
  val loadErrorSubject = BehaviorSubject.create<Pair<ChapData, Throwable?>>()
  val loadSuccessSubject = BehaviorSubject.create<Pair<ChapData, ChapterDetail>>()
  val actionSubject = BehaviorSubject.create<Any>()
  val bookmarkSubject = PublishSubject.create<Boolean>()
  val readRequestSubject = BehaviorSubject.create<Unit>()
  val subscribeIdsSubject = BehaviorSubject.create<Boolean>()
  val subscribeInfoSubject =
    BehaviorSubject.create<Pair<ChapterSubscriptionInfo?, Throwable?>>()
  val chapterSubject = PublishSubject.create<Pair<Boolean, Pair<ChapterDetail, Throwable?>>>()
  var hasLoadedChapter: Boolean = false
  val requestedChapterIds = mutableSetOf<Int>()
  var subscribeIdsDisposable: Disposable? = null

  override fun dispose() {
    super.dispose()
    // subscribeIdsDisposable is not registered through addDisposable, so it has to be released
    // here.
    subscribeIdsDisposable?.dispose()
  }

  fun loadBookStatus() {
    addDisposable(
      Completable.fromAction {
        bookRepository.checkUpdateNotice(bookId)
      }
        .doOnComplete {
          // Marked read only if checkUpdateNotice did not throw; errors are then swallowed.
          bookRepository.markUpdateNoticeAsRead(bookId)
        }
        .onErrorComplete { true }
        .subscribeOn(Schedulers.io())
        .subscribe())
  }

  fun observeData() {
    actionSubject.onNext(EmptyState2)
    observeSubscribeIds()
    autoSubscribeAction()
    addDisposable(catalogSubject.flatMapSingle {
      requestChapter(it, 0, 0, false)
    }.subscribe({ }, { }))
    prepare()
    addDisposable(
      bookRepository.getFavoriteBookShelf(bookId)
        .doOnNext { bean -> bookFavSubject.onNext(bean != null) }
        .subscribe()
    )
    requestBookmark()
  }

  fun autoSubscribeAction() {
    addDisposable(autoSubscribeSubject
      .observeOn(Schedulers.io())
      .doOnNext { bookRepository.updateAutoSubscribe(bookId, it) }
      .subscribe())
  }

  fun getChapter(initChapterIndex: Int, sync: Boolean): Single<ChapterDetail> {
    // A cache hit returns at once and leaves hasLoadedChapter unchanged; the cache keeps at most
    // five chapters, keyed by the id passed in.
    val chapterDetail = chapterCache.get(initChapterIndex)
    if (chapterDetail != null) {
      return Single.just(chapterDetail)
    }
    // Only chapters covered by a whole-book or per-chapter subscription are shielded from the
    // unlock prompt; a locked one fails with 9008 (see PageStateHandler)
    return bookRepository.getChapter(
      bookId,
      initChapterIndex,
      forceNetwork || sync,
      isBookSubscribed || subscribedChapterIds.contains(initChapterIndex)
    )
      .doOnSuccess {
        hasLoadedChapter = true
        chapterCache.put(initChapterIndex, it)
      }
  }

  fun fetchChapter(chapterId: Int, timestamp: Long, force: Boolean) {
    addDisposable(requestChapter(chapterId, timestamp.toInt(), 0, force).subscribe({ }, { }))
  }

  fun isVipActive(): Boolean {
    // vipExpireTime is in seconds, so the clock is divided down from milliseconds; an expiry equal
    // to the current second already counts as inactive.
    return vipExpireTime > System.currentTimeMillis() / 1000
  }

  // True when the current chapter is the first VIP chapter after the free ones
  fun isPreviousFree(): Boolean {
    // A VIP chapter with no previous chapter also counts as the first VIP one.
    return mCurrentChapter.vip == 1
        && (mCurrentChapter.prevChapter == null || mCurrentChapter.prevChapter?.vip == 0)
  }

  fun isNextChapterVip(): Boolean {
    return mCurrentChapter.vip == 0 && mCurrentChapter.nextChapter?.vip == 1
  }

  fun observeSubscribeIds() {
    // Any earlier listener is dropped first, so only one stream rewrites subscribedChapterIds.
    subscribeIdsDisposable?.dispose()
    subscribeIdsDisposable = bookRepository.observeSubscribedChapterIds(bookId)
      .subscribeOn(Schedulers.io())
      .doOnNext {
        // Each emission replaces the whole set rather than merging into it.
        synchronized(subscribedChapterIds) {
          subscribedChapterIds.clear()
          subscribedChapterIds.addAll(it)
        }
      }
      .subscribe()
  }

  fun prepare() {
    // zip holds back the first chapter request until the subscribed ids are loaded, so the charge
    // flag in getChapter sees them.
    val prepare = bookRepository.getLocalBook(bookId)
      .doOnSuccess { }
      .zipWith(
        requestSubscribeIds(),
        BiFunction<Book, Boolean, Book> { p1, _ -> p1 }
      )
      .flatMap {
        // The opening chapter passes sync, so getChapter asks for a forced network fetch when the
        // chapter is not already cached.
        requestChapter(chapterIndex, 0, 0, true)
      }
      .doOnSuccess { }
      .doOnSubscribe { }
    addDisposable(prepare.subscribe({ }, { }))
  }

  fun requestBookmark() {
    val bookId = bookId
    val coreStoreVersion = RepositoryProvider.getCoreStoreVersion()
    addDisposable(
      bookmarkRepository.getBookMarkList(bookId, coreStoreVersion)
        .subscribeOn(Schedulers.io())
        .doOnNext { bookmarks ->
          bookmarkSubject.onNext(bookmarks.isNotEmpty())
        }
        .doOnError {
          // A failed lookup is reported as having no bookmarks.
          bookmarkSubject.onNext(false)
        }
        .subscribe({ }, { }))
  }

  fun requestChapter(
    chapterId: Int,
    mode: Int,
    chapterIndex: Int,
    sync: Boolean
  ): Single<ChapData> {
    return getChapter(chapterId, sync)
      .doOnSuccess {
        mCurrentChapter = it
      }
      .observeOn(Schedulers.io())
      .map {
        ChapData(it, mode, chapterIndex)
      }
      .doOnSuccess {
        // true is sent only when the chapter is free (vip == 0).
        chapterSubject.onNext(Pair(mCurrentChapter.vip == 0, Pair(mCurrentChapter, null)))
      }
      .doOnError { throwable ->
        val chapter = if (::mCurrentChapter.isInitialized) mCurrentChapter else ChapterDetail(id = chapterId, bookId = bookId)
        chapterSubject.onNext(Pair(false, Pair(chapter, throwable)))
      }
  }

  fun requestSubscribeIds(): Single<Boolean> {
    // With no core store version, the id fetch is skipped entirely.
    return if (RepositoryProvider.getCoreStoreVersion() <= 0) {
      Single.just(true)
    } else {
      bookRepository.getSubscriptionChapterIds(bookId)
        .doOnSuccess {
          // 将返回的章节ID存入缓存
          synchronized(subscribedChapterIds) {
            subscribedChapterIds.clear()
            subscribedChapterIds.addAll(it.chapterIds)
          }
        }
        .map { true }
        .onErrorReturnItem(true)
    }
  }

  fun requestSubscribeInfo(chapterIndex: Int) {
    addDisposable(bookRepository.getSubscriptionInfo(bookId, chapterIndex)
      .doOnSuccess {
        subscribeInfoSubject.onNext(Pair(it, null))
      }
      .doOnError {
        subscribeInfoSubject.onNext(Pair(null, it))
      }
      .subscribe({ }, { }))
  }

  // ---- The reader screen (ReaderActivity): its streams, the chapter shown and its actions ----

  /** The book's data layer under the name the reader screen uses. */
  val repository = bookRepository

  /** Whether the book is on the user's shelf. */
  val bookShelfExtension = BehaviorSubject.create<Boolean>()

  /** Fires when the subscribed chapter ids changed ([subscribedChapterIds]). */
  val subscribeIds = PublishSubject.create<Unit>()

  /** Loading, error or content state of the reader page. */
  val pageState = BehaviorSubject.create<ResourceState>()

  val book = BehaviorSubject.create<BookAndExtension>()

  val catalog = BehaviorSubject.create<List<ChapterInfo>>()

  /** A chapter laid out for the page view, with its position and flip direction. */
  val chapterReady = PublishSubject.create<ContentItem>()

  /** The saved reading position of the book (another device may have read further). */
  val readLog = PublishSubject.create<ReadProgress>()

  val subscriptionInfo = PublishSubject.create<SubscribeEvent>()

  val subscribeBookResult = PublishSubject.create<ComponentResource<*>>()

  val receiveAward = PublishSubject.create<ComponentResource<BookReportInfo>>()

  val bookmark = PublishSubject.create<ComponentResource<ArrayList<Bookmark>>>()

  /** A VIP chapter that was just unlocked (paid) for this user. */
  val chapterUnlocked = PublishSubject.create<ChapterReady>()

  /** The chapter shown, with its title and where in it the reader is. */
  var currentChapter: ReaderChapter = ReaderChapter(chapterIndex, "", 0L, 0, null)

  /** Ids of the chapters reached since the screen came to the front. */
  val readChapterIds = mutableListOf<Int>()

  /** True when this user had no reading position saved for the book. */
  var isFirstRead: Boolean = false

  /** The load of the chapter being opened; a new open disposes it. */
  var chapterDisposable: Disposable? = null

  /** Starts the screen's loads: book, catalog, subscribed ids, bookmarks and the first chapter; and keeps the unlock sheet's auto unlock choice. */
  fun attach() {
    pageState.onNext(LoadingState)
    autoSubscribeAction()
    loadBook()
    loadCatalog()
    catalogAction()
    loadBookmarks()
    observeSubscribeIds()
    addDisposable(requestSubscribeIds().subscribe { _ -> subscribeIds.onNext(Unit) })
    // With no chapter asked for (0), the book's saved chapter, else its first one, is opened once
    // the book or the catalog has arrived (see openStartChapter).
    if (chapterIndex > 0) {
      requestChapter(chapterIndex, 0L, true)
    }
  }

  /** Opens where the reader left off ([savedChapterId] at [savedPosition]) or, failing that, the first chapter. */
  private fun openStartChapter(savedChapterId: Int, savedPosition: Long) {
    if (chapterIndex > 0 || chapterDisposable != null) return
    val startId = if (savedChapterId > 0) savedChapterId else catalog.value?.firstOrNull()?.id ?: 0
    if (startId > 0) {
      requestChapter(startId, if (savedChapterId > 0) savedPosition else 0L, true)
    }
  }

  /** Stops every load of the screen. */
  fun detach() {
    chapterDisposable?.dispose()
    dispose()
  }

  fun loadBook() {
    addDisposable(bookRepository.getBookAndExtension(bookId)
      .subscribeOn(Schedulers.io())
      .subscribe({ result ->
        isFirstRead = result.extension.readChapterId == 0
        bookShelfExtension.onNext(result.extension.favorite)
        book.onNext(BookAndExtension(result.book, result.extension))
        openStartChapter(result.extension.chapterId, result.extension.chapterPosition.toLong())
      }, { error ->
        pageState.onNext(ErrorState(ExceptionTransform.code(error), ExceptionTransform.desc(error)))
      }))
  }

  /** The book's chapter list from chapter.catalog. */
  fun loadCatalog() {
    addDisposable(RepositoryProvider.coreStore.network.api.chapterCatalog(bookId, 0, null)
      .map { list -> list.map { it.toCatalog(bookId) } }
      .subscribeOn(Schedulers.io())
      .subscribe({
        catalog.onNext(it)
        if (book.hasValue()) {
          openStartChapter(book.value!!.extension.chapterId, book.value!!.extension.chapterPosition.toLong())
        }
      }, { catalog.onNext(emptyList()) }))
  }

  /**
   * Reports the reading position the server keeps for the book (book.read_log) to [readLog]:
   * the chapter, its catalog index and the progress read there.
   */
  fun catalogAction() {
    // shown once the book is there, which the prompt compares with
    addDisposable(readLogAnswer.flatMap { log -> book.firstOrError().map { log } }
      .subscribeOn(Schedulers.io())
      .subscribe({ extension ->
        readLog.onNext(ReadProgress(extension.chapterId.toString(), extension.chapterIndex, extension.progress, extension.chapterTitle))
      }, { }))
  }

  fun loadBookmarks() {
    addDisposable(bookmarkRepository.getBookMarkList(bookId, RepositoryProvider.currentUserId())
      .subscribeOn(Schedulers.io())
      .subscribe({ list ->
        bookmark.onNext(
          if (list.isEmpty()) ComponentResource(NoDataState, ArrayList())
          else ComponentResource(SuccessState, ArrayList(list))
        )
      }, { error ->
        bookmark.onNext(ComponentResource(ErrorState(ExceptionTransform.code(error), ExceptionTransform.desc(error)), null))
      }))
  }

  /** The subscription info of the chapter shown (price, balance), for the subscribe dialog. */
  fun loadSubscriptionInfo() {
    requestSubscribeInfo(currentChapter.id)
  }

  /** The chapter whose opening failed last (a locked one's 9008 asks to buy it). */
  var failedChapterId = 0

  /** Opens [chapterId] at [position] (-1: its end) in flip [direction] (-1 back, 1 forward, 0 here). */
  fun openChapter(chapterId: Int, position: Int, direction: Int, sync: Boolean): Single<ContentItem> {
    return getChapter(chapterId, sync)
      .map { detail -> toContentItem(detail, position, direction) }
      .doOnSuccess { chapterReady.onNext(it) }
      .doOnError { error ->
        failedChapterId = chapterId
        pageState.onNext(ErrorState(ExceptionTransform.code(error), ExceptionTransform.desc(error)))
      }
  }

  /** The server's read log, asked for once: a chapter's load records this device's reading there, so it waits for this answer. */
  private val readLogAnswer by lazy { bookRepository.getReadLog(bookId).subscribeOn(Schedulers.io()).cache() }

  /** Opens [chapterId] at the character offset [position] as the chapter to show. */
  fun requestChapter(chapterId: Int, position: Long, sync: Boolean) {
    chapterDisposable?.dispose()
    chapterDisposable = readLogAnswer.ignoreElement().onErrorComplete().andThen(openChapter(chapterId, position.toInt(), 0, sync))
      .subscribeOn(Schedulers.io())
      .subscribe({ }, { })
  }

  /** Loads [chapterId] again from the server, e.g. after it was bought. */
  fun reloadChapter(chapterId: Int) {
    chapterCache.remove(chapterId)
    requestChapter(chapterId, currentChapter.position, true)
  }

  /** Fetches [chapterId] into the cache so the next page turn finds it at once. */
  fun preloadChapter(chapterId: Int) {
    if (chapterCache.get(chapterId) != null) return
    addDisposable(bookRepository.getChapter(bookId, chapterId, false, true, true)
      .subscribeOn(Schedulers.io())
      .subscribe({ chapterCache.put(chapterId, it) }, { }))
  }

  private fun toContentItem(detail: ChapterDetail, position: Int, direction: Int): ContentItem {
    mCurrentChapter = detail
    currentChapter = ReaderChapter(detail.id, detail.name, position.toLong(), 0, detail)
    if (!readChapterIds.contains(detail.id)) {
      readChapterIds.add(detail.id)
    }
    if (detail.vip == 1 && (isBookSubscribed || subscribedChapterIds.contains(detail.id))) {
      chapterUnlocked.onNext(ChapterReady(bookId.toString(), detail.id, detail.price, true, detail))
    }
    val content = detail.content
    val renderer = PageRenderer(detail.id, detail.name, content)
    // A neighbour asked for by a page turn (direction -1 or 1) turns to as soon as it is laid out.
    return ContentItem(detail.id, position, direction, direction != 0, renderer)
  }

  /** Loads [chapterId] at [position] (-1: its end) for flip [direction] (see [openChapter]). */
  fun loadChapter(chapterId: Int, position: Int, direction: Int, sync: Boolean): Single<ContentItem> =
    openChapter(chapterId, position, direction, sync).subscribeOn(Schedulers.io())

  /** Opens [chapterId] at the character offset [position] (see [requestChapter]). */
  fun loadChapter(chapterId: Int, position: Long, sync: Boolean) = requestChapter(chapterId, position, sync)

  /** The chapter shown, the position in it and its neighbours. */
  fun chapterState(): ChapterState = currentChapter.let {
    ChapterState(it.id, it.title, it.position, it.prevChapter, it.nextChapter)
  }

  fun isChapterLoaded(): Boolean = currentChapter.chapter != null

  /** The loaded chapter shown (see [mCurrentChapter]); an empty one until the first arrived. */
  fun currentChapterDetail(): ChapterDetail = currentChapter.chapter ?: ChapterDetail(id = currentChapter.id, bookId = bookId)

  fun getCurrentChapter(): ChapterDetail = currentChapterDetail()

  /** The whole book is bought, so no chapter of it costs anything more. */
  fun isFreeBook(): Boolean = isBookSubscribed

  /** The chapter shown is the last free one before paid chapters. */
  fun isLastFree(): Boolean = currentChapter.chapter?.let { it.vip == 0 && it.nextChapter?.vip == 1 } ?: false

  /** The chapter shown is the first paid one. */
  fun isFirstLocked(): Boolean =
    currentChapter.chapter?.let { it.vip == 1 && (it.prevChapter == null || it.prevChapter?.vip == 0) } ?: false

  fun addToBookshelf() {
    addDisposable(Completable.fromAction { bookRepository.addToShelf(bookId) }
      .subscribeOn(Schedulers.io())
      .subscribe({ bookShelfExtension.onNext(true) }, { }))
  }

  /** Asks for the whole screen again (book, catalog, bookmarks and the chapter shown), e.g. after login. */
  val reloadSubject = PublishSubject.create<Boolean>()

  /** Asks for the catalog in the given order: true for the newest chapter first. */
  val bookIndexRequest = PublishSubject.create<Boolean>()

  /** Whether the catalog is shown newest first. */
  var bookIndexReversed: Boolean = false

  init {
    addDisposable(reloadSubject.subscribe { _ ->
      pageState.onNext(LoadingState)
      loadBook()
      loadCatalog()
      loadBookmarks()
      if (currentChapter.id > 0) {
        reloadChapter(currentChapter.id)
      }
    })
    addDisposable(bookIndexRequest.subscribe { reversed ->
      bookIndexReversed = reversed
      loadCatalog()
    })
  }

  /** The chapter shown once it arrived, else null. */
  val currentChapterOrNull: ChapterDetail?
    get() = currentChapter.chapter

  fun requestBook() = loadBook()

  fun requestCatalog() = loadCatalog()

  fun requestBookmarks() = loadBookmarks()

  fun addToShelf() = addToBookshelf()

  /** The chapter shown is taken off line (is_online 0), so it cannot be read or bought now. */
  fun isFreeLimited(): Boolean = currentChapter.chapter?.let { it.isOnline == 0 } ?: false

  /** Takes the reading mission's award for the chapters read ([pendingChapters]) into [receiveAward]. */
  fun receiveAward() {
    val ids = ArrayList(pendingChapters)
    addDisposable(RepositoryProvider.coreStore.network.api.receiveBenefits(
      com.elritix.data.network.request.WelfareReceiveModel(ids))
      .map { it.toBookReportInfo() }
      .subscribeOn(Schedulers.io())
      .subscribe({ info ->
        pendingChapters.removeAll(ids)
        receiveAward.onNext(ComponentResource(SuccessState, info))
      }, { error ->
        receiveAward.onNext(ComponentResource(ErrorState(ExceptionTransform.code(error), ExceptionTransform.desc(error)), null))
      }))
  }

  /**
   * Asks for the purchase info of [chapterId] (its price, with the user's balance) and hands it to
   * [subscriptionInfo] for the subscribe dialog, or the failure.
   */
  fun requestSubscribeEvent(chapterId: Int) {
    addDisposable(RepositoryProvider.coreStore.network.api.getChapterSubscribeInfo(bookId, chapterId, true)
      .subscribeOn(Schedulers.io())
      .subscribe({ model ->
        val chapter = model.chapterInfo
        subscriptionInfo.onNext(subscription.SubscribeLoaded(app.bookstore.model.SubscribeInfo(
          chapterId = chapterId,
          status = model.status,
          type = if (chapter.isPaid == 1) 1 else 0,
          title = chapter.name,
          price = model.price,
          originalPrice = model.price,
        )))
      }, { error ->
        subscriptionInfo.onNext(subscription.SubscribeError(ExceptionTransform.code(error), ExceptionTransform.desc(error)))
      }))
  }

  /** Adds a bookmark at [position] of [chapterId] (catalog index [chapterIndex]) with [title] and the marked text [desc]. */
  fun addBookmark(chapterId: Int, position: Int, chapterIndex: Int, title: String, desc: String) {
    addDisposable(Completable.fromAction {
      bookmarkRepository.addBookmark(
        domain.BookmarkData(
          bookId = bookId,
          chapterId = chapterId,
          offset = position,
          position = chapterIndex,
          title = title,
          content = desc,
          createTime = System.currentTimeMillis() / 1000,
          version = RepositoryProvider.currentUserId(),
        )
      )
    }
      .subscribeOn(Schedulers.io())
      .subscribe({ }, { }))
  }

  /** Deletes the bookmark [bookmarkId]. */
  fun deleteBookmark(bookmarkId: Int) {
    addDisposable(Completable.fromAction(app.ChapterEndClickListener(this, bookmarkId, 2))
      .subscribeOn(Schedulers.io())
      .subscribe({ }, { }))
  }

  /** Asks the data layer to fetch the user's balance again. */
  fun refreshBalance(): Completable =
    Completable.fromAction { RepositoryProvider.coreStore.refreshBalance() }.subscribeOn(Schedulers.io())
}
