package group.deny.app.reader

import androidx.collection.LruCache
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

class BookReaderViewModel(val bookId: Int, val chapterIndex: Int) :
  DisposableOwner() {

  val bookRepository = RepositoryProvider.provideBookshelfRepository()
  val bookmarkRepository = MiscDataRepository(RepositoryProvider.coreStore, 0)

  val chapterLoadSubject = BehaviorSubject.create<Pair<Boolean, ChapterDetail>>()
  val requestChapterSubject = BehaviorSubject.create<Pair<Int, Pair<Long, Boolean>>>()
  val autoSubscribeSubject = PublishSubject.create<AutoSubscribeInfo>()
  val catalogSubject = PublishSubject.create<Int>()
  val bookFavSubject = PublishSubject.create<Boolean>()
  val subscribedChapterIds = mutableSetOf<Int>()
  var isBookSubscribed: Boolean = false
  var vipExpireTime: Long = 0L
  var forceNetwork: Boolean = false
  var isPrepared: Boolean = false
  val chapterCache = LruCache<Int, ChapterDetail>(5)
  val pendingChapters = mutableListOf<ChapData>()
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
    }.subscribe())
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
      .doOnNext { }
      .subscribe())
  }

  fun getChapter(initChapterIndex: Int, sync: Boolean): Single<ChapterDetail> {
    // A cache hit returns at once and leaves hasLoadedChapter unchanged; the cache keeps at most
    // five chapters, keyed by the id passed in.
    val chapterDetail = chapterCache.get(initChapterIndex)
    if (chapterDetail != null) {
      return Single.just(chapterDetail)
    }
    // Chapters covered by a whole-book or per-chapter subscription are not charged again
    return bookRepository.getChapter(
      bookId,
      initChapterIndex,
      forceNetwork || sync,
      !(isBookSubscribed || subscribedChapterIds.contains(initChapterIndex))
    )
      .doOnSuccess {
        hasLoadedChapter = true
        chapterCache.put(initChapterIndex, it)
      }
  }

  fun fetchChapter(chapterId: Int, timestamp: Long, force: Boolean) {
    addDisposable(requestChapter(chapterId, timestamp.toInt(), 0, force).subscribe())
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
      .doOnNext {
        // Each emission replaces the whole set rather than merging into it.
        subscribedChapterIds.clear()
        subscribedChapterIds.addAll(it)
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
    addDisposable(prepare.subscribe())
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
        .subscribe())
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
        chapterSubject.onNext(Pair(false, Pair(mCurrentChapter, throwable)))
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
          subscribedChapterIds.clear()
          subscribedChapterIds.addAll(it)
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
      .subscribe())
  }
}
