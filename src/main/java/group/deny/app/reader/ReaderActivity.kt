/*
 * Runs a book reader screen: a paged chapter view, a controller overlay, a drawer with catalog and
 * bookmark tabs, a menu popup, an exit dialog, gift and mission animations and an optional web
 * overlay. onCreate builds a ReaderConfig from stored preferences and wraps it in a PageLayout,
 * then binds the views. It reads the book and chapter ids from the intent, creates the view
 * models, subscribes to their streams and only then attaches the view model, and the stream
 * handlers drive the screen on the main thread. navigateMode and currentChapterId decide which
 * chapter loadChapter and loadAdjacentChapter request. While isForeground is set, onResume starts
 * a one-minute report timer and read tracking, and onPause stops the timer, saves the read log,
 * queues the history worker and sends read_stop. onNewIntent tears the subscriptions and view
 * models down and rebuilds them in the same order as onCreate.
 */
package group.deny.app.reader

import group.deny.ad.admob.AdManager
import group.deny.ad.interstitial.InterstitialActivity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.bookstore.model.BookAndExtension
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.evbetor.app.worker.PostHistoryWorker
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutHelper
import com.telrezo.app.analytics.SensorsTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.elritix.data.useraction.PopupHelper
import cutout.CutoutCompat
import app.BaseActivity
import app.R
import app.ui.accountcenter.DiscountViewModel
import app.ui.bookdetail.GiftAnimatorListener
import app.ui.bookdetail.IndicatorNavigatorAdapter
import app.ui.collect.ViewClickListener
import app.ui.reader.dialog.GiftSentListener
import app.ui.subscribe.BatchSubscribeFragment
import app.view.CustomDrawerLayout
import group.deny.app.reader.viewmodel.ReaderViewModel
import group.deny.h5.H5Manager
import group.deny.reader.config.OptionConfig.LANG
import group.deny.reader.config.ReaderConfig
import group.deny.reader.config.ReaderConfigListener
import group.deny.reader.config.ReaderConfigStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONException
import org.json.JSONObject
import pagelayout.PageLayout
import pager.DrawerPageChangeListener
import resource.LoadingState as PageLoading
import settings.AppSettings
import theme.ThemeRegistry
import timer.ReportTimerTask
import tracking.Trackers
import elritix.io.component.widget.CustomTouchView
import elritix.io.component.widget.GestureWebView
import app.work.WorkScheduler
import java.util.Locale
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * The activity is its own listener for several sources: onCreate registers it as the drawer
 * listener, as a listener on the page config and as the page view's callback. Its gift, cover and
 * screen-tracking members are called from outside this class.
 */
class ReaderActivity :
    BaseActivity(),
    DrawerLayout.DrawerListener,
    ReaderConfigListener,
    ReaderPageCallback,
    GiftSentListener,
    ScreenAutoTracker,
    com.google.firebase.crashlytics.internal.settings.c_2.ReaderOwner,
    app.view.manager.CoverImageTarget.ReaderCover {
    lateinit var toolbar: Toolbar
    lateinit var readerDrawer: CustomDrawerLayout
    lateinit var controllerView: PageControllerView2
    lateinit var pageView: BookPageView2
    lateinit var indexView: ListView
    lateinit var indexArea: View
    lateinit var progressIndicator: View
    lateinit var statusLayout: NewStatusLayout
    lateinit var titleView: TextView
    lateinit var guideStub: ViewStub
    lateinit var missionToastView: View
    lateinit var missionImage: ImageView
    lateinit var missionReceiveView: View
    lateinit var missionMessageView: TextView
    lateinit var buyView: View
    lateinit var commentView: View
    lateinit var chapterReportView: View
    lateinit var magicIndicator: MagicIndicator
    lateinit var viewPager: ViewPager
    lateinit var bookmarkList: RecyclerView
    lateinit var bookmarkStatusLayout: NewStatusLayout
    lateinit var bookIndexStatusLayout: NewStatusLayout
    lateinit var giftFrame: View
    lateinit var giftImage: AppCompatImageView
    lateinit var readerContainer: FrameLayout
    lateinit var customTouchView: CustomTouchView
    lateinit var configLayout: PageLayout
    lateinit var indexAdapter: BookIndexAdapter
    lateinit var bookmarkAdapter: BookmarkAdapter
    lateinit var viewModel: BookReaderViewModel
    lateinit var discountViewModel: DiscountViewModel
    lateinit var stateHelper: StatusLayoutHelper
    lateinit var bookmarkStateHelper: StatusLayoutHelper
    lateinit var bookIndexStateHelper: StatusLayoutHelper
    lateinit var popupView: PopupHelper
    lateinit var startAnimator: ObjectAnimator
    lateinit var endAnimator: ObjectAnimator
    /**
     * Null whenever no report timer runs: startReportTimer only creates one while this is null,
     * and stopReportTimer sets it back to null after cancelling.
     */
    var reportTimer: Timer? = null
    /**
     * The elapsedRealtime value taken when the report timer starts; stopReportTimer measures the
     * reported seconds from it.
     */
    var reportStartElapsed: Long = 0
    /**
     * Set by parseIntentIds before initViewModels reads it; 0 (DEFAULT_INT) when the intent
     * carries no readable id.
     */
    var bookId: Int = DEFAULT_INT
    /**
     * Read lazily from the intent the activity first sees, so a later onNewIntent does not change
     * it; "other" when the extra is missing.
     */
    val sourcePage: String by lazy {
        intent?.getStringExtra("source_page") ?: "other"
    }
    val sourcePosition: String? by lazy {
        intent?.getStringExtra("source_position")
    }
    /**
     * The chapter asked for by the intent, 0 when none; initViewModels passes it to the
     * BookReaderViewModel.
     */
    var chapterId: Int = DEFAULT_INT
    /**
     * Chooses the request in loadChapter and loadAdjacentChapter: -1, 0 and 1 are handled, and any
     * other value sends no request.
     */
    var navigateMode: Int = 0
    /**
     * Initialised while chapterId still holds DEFAULT_INT, so it starts at 0; onChapterShown
     * updates it to the chapter on screen.
     */
    var currentChapterId: Int = chapterId
    /**
     * Sent unchanged as is_real_read in the read_stop event built in onPause.
     */
    var isRealRead: Boolean = false
    /**
     * Wall-clock time set in onResume; onPause reports (now - readStartTime) / 1000 as read_time.
     */
    var readStartTime: Long = 0
    /**
     * Runs autoHideRunnable on the main thread. dispatchTouchEvent and onPause call
     * removeCallbacksAndMessages(null), which drops everything pending on this handler, not only
     * that runnable.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared rather than disposed in onDestroy and onNewIntent; clear() leaves a
     * CompositeDisposable usable, which onNewIntent needs because it subscribes again into the
     * same container.
     */
    override val disposables = CompositeDisposable()
    /**
     * Gates the exit dialog, the report timer and the tracking in onResume and onPause.
     * onNewIntent sets it to false.
     */
    var isForeground = false
    /**
     * While this is false and the screen is in the foreground, onBackPressed shows the exit dialog
     * instead of leaving.
     */
    var isExitDialogShown: Boolean = false
    /**
     * Obtained through the viewModels() delegate, unlike viewModel and discountViewModel, which
     * initViewModels constructs directly and which are rebuilt on every onNewIntent.
     */
    val readerViewModel: ReaderViewModel by viewModels()
    /**
     * Registered in onCreate for battery-changed and time-tick broadcasts, and unregistered in
     * onDestroy.
     */
    val timeReceiver = com.facebook.internal.d_2(this, 18)
    /**
     * Posted five minutes after each touch release and on every resume; a touch down cancels the
     * pending post.
     */
    val autoHideRunnable = IdleRunnable(this, 1)
    val tabTitleResIds: Array<Int> = arrayOf(R.string.catalog, R.string.bookmark)
    /**
     * Kept so onPause can cancel the gift animation while it is still running.
     */
    var giftAnimatorSet: AnimatorSet? = null
    /**
     * Created at most once by attachWebView and reused after destroyWebView removes it from the
     * layout; destroyed in onDestroy.
     */
    var webView: GestureWebView? = null

    // ---- State the reader's handlers keep on the screen ----

    /** The book and its reading data, set when the book arrives (see BookLoadedHandler). */
    lateinit var mBook: BookAndExtension
    /**
     * Throws UninitializedPropertyAccessException, as any lateinit read does, if it is read before
     * mBook has been assigned.
     */
    val bookInfo: BookAndExtension
        get() = mBook
    var isOnShelf: Boolean = false
    /** A catalog update that should open the book's catalog screen instead of filling the drawer. */
    var pendingCatalogJump: Boolean = false
    /** The catalog index asked for by the intent, 0 when none. */
    var startPosition: Int = 0
    /** The catalog index the reader opens at: the asked one, else the saved one. */
    var initialPosition: Int = 0
    var loadStartTime: Long = 0L
    var pendingChapterIndex: Int = 0
    var pendingChapterId: Int = 0
    var isStartPending: Boolean = false
    /** Set once the first chapter was shown. */
    var isLoaded: Boolean = false
    var isExiting: Boolean = false
    var loginRequested: Boolean = false
    /** The reading position and chapter chosen in the catalog, before the chapter arrives. */
    var readPosition: Int = 0
    var readChapterId: Int = 0
    /** Where on the source page the reader was opened from, for the read_start event. */
    val sourceModule: String?
        get() = sourcePosition
    /** The mission award animation (the mission toast sliding in). */
    val awardAnimator: ObjectAnimator
        get() = startAnimator

    // The controller view reports 0 while its menu is hidden.
    val isAtFirstPage: Boolean
        get() = controllerView.menuState == 0

    /**
     * The same name, "reader", is returned by getScreenUrl and sent as $title by
     * getTrackProperties.
     */
    override fun getPageName(): String {
        return "reader"
    }

    companion object {
        /**
         * The "no id" value shared by bookId and chapterId before the intent has been read.
         */
        const val DEFAULT_INT = 0

        /** The exit dialog's button [which] was tapped (see onWishlistDialogClick). */
        @JvmStatic
        fun handleDialogClick(activity: ReaderActivity, dialog: DialogInterface, which: Int) =
            activity.onWishlistDialogClick(dialog, which)

        /** Opens the reader at [chapterId] of [bookId] (0: where the reader decides), from [source]. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, bookId: Int, chapterId: Int = 0, isRead: Boolean = false, source: String = "other") {
            // start, startRead and startReader make the same launch call and pass their arguments
            // along unchanged; start alone fills in chapter 0, isRead false and source "other"
            // when they are left out.
            com.google.android.gms.measurement.internal.a0_2.t(context, bookId, chapterId, isRead, source)
        }

        /**
         * Opens the reader at the start of [bookId], from [source]. [bookName] names the book to
         * the caller only; [fromSystemShare] is passed on as the reader's isRead flag.
         */
        @JvmStatic
        fun startRead(context: Context, bookId: Int, bookName: String, fromSystemShare: Boolean, source: String) {
            com.google.android.gms.measurement.internal.a0_2.t(context, bookId, 0, fromSystemShare, source)
        }

        /**
         * The same launch as start, but with every argument required, so Java callers get one
         * fixed signature with no overloads.
         */
        @JvmStatic
        fun startReader(
            context: Context,
            bookId: Int,
            chapterId: Int,
            isRead: Boolean,
            source: String,
        ) {
            com.google.android.gms.measurement.internal.a0_2.t(
                context,
                bookId,
                chapterId,
                isRead,
                source
            )
        }

        /**
         * Does nothing when no web view exists. Otherwise it clears the history and the cache
         * (true includes disk files), loads a blank page through the hook and then directly,
         * pauses the view and takes it out of customTouchView. The webView field is kept, so
         * attachWebView can put the same instance back.
         */
        @JvmStatic
        fun destroyWebView(activity: ReaderActivity) {
            val q1 = activity.webView
            q1?.apply {
                clearHistory()
                clearCache(true)
                JSHookAop.loadUrl(
                    this,
                    "about:blank"
                )
                loadUrl("about:blank")
                onPause()
                activity.customTouchView.removeView(q1)
            }
        }
    }

    /**
     * Both view models read bookId and chapterId, so parseIntentIds has to run first, and onCreate
     * and onNewIntent keep that order. Only discountViewModel is attached here; the callers attach
     * viewModel after subscribeToViewModel has subscribed to its streams.
     */
    fun initViewModels() {
        discountViewModel = DiscountViewModel()
        viewModel = BookReaderViewModel(bookId, chapterId)
        discountViewModel.attach()
    }

    /**
     * Each stream is passed through hide(), which stops a subscriber from casting it back to its
     * source, and is observed on the main thread before its handler runs. Every disposable goes
     * into disposables; missionResult is LiveData bound to this activity's lifecycle, so it is
     * left out of that set.
     */
    fun subscribeToViewModel() {
        val bookShelfExtension = viewModel.bookShelfExtension.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::ensureSubscribe_bookShelfExtension)
        // debounce(500 ms) passes on only the last value of a burst. For example, three ids
        // arriving 100 ms apart produce one call to the handler, 500 ms after the third id.
        val subscribeIds = viewModel.subscribeIds.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .debounce(500, TimeUnit.MILLISECONDS)
            .doOnNext(this::ensureSubscribe_subscribeIds)
            .subscribe()
        val pageState = viewModel.pageState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_pageState)
            .subscribe()
        val book = viewModel.book.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_book)
            .subscribe()
        val catalog = viewModel.catalog.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_catalog)
            .subscribe()
        // The first handler runs on whatever thread emits the chapter; only the second runs on the
        // main thread.
        val chapterReady = viewModel.chapterReady.hide()
            .doOnNext(this::ensureSubscribe_chapterReady1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_chapterReady2)
            .subscribe()
        // The filter runs on the emitting thread, so rejected read logs never reach the main
        // thread.
        val readLog = viewModel.readLog.hide()
            .filter(::ensureSubscribe_readLog1)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_readLog2)
            .subscribe()
        readerViewModel.missionResult.observe(this, MissionObserver(this))
        val subscriptionInfo = viewModel.subscriptionInfo.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_subscriptionInfo)
            .subscribe()
        val subscribeBookResult = viewModel.subscribeBookResult.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_subscribeBookResult)
            .subscribe()
        val receiveAward = viewModel.receiveAward.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_receiveAward)
            .subscribe()
        // The stream changes threads three times. The first handler runs on the main thread, the
        // filter and the three maps run on the io scheduler, and the final handler is back on the
        // main thread. A value the filter rejects ends the chain for that value.
        val bookmark = viewModel.bookmark.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_bookmark1)
            .observeOn(Schedulers.io())
            .filter(this::ensureSubscribe_bookmark2)
            .map(::ensureSubscribe_bookmark3)
            .map(this::ensureSubscribe_bookmark4)
            .map(::ensureSubscribe_bookmark5)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::ensureSubscribe_bookmark6)
            .subscribe()
        val chapterUnlocked = viewModel.chapterUnlocked.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::ensureSubscribe_chapterUnlocked)
            .subscribe()
        disposables.addAll(
            subscribeIds,
            catalog,
            book,
            pageState,
            chapterReady,
            subscriptionInfo,
            readLog,
            subscribeBookResult,
            receiveAward,
            bookmark,
            bookShelfExtension,
            chapterUnlocked
        )
    }

    /**
     * The web view is built from the application context. Its client receives
     * H5Manager.settings.enabled, or false when there are no settings. It is inserted at index 0,
     * below customTouchView's other children. It has to be out of customTouchView before this runs
     * again (destroyWebView removes it), because a view that already has a parent cannot be added
     * a second time.
     */
    fun attachWebView() {
        if (webView == null) {
            webView = GestureWebView(applicationContext).apply {
                val settings = H5Manager.settings
                webViewClient = ReaderWebViewClient(
                    this@ReaderActivity,
                    settings?.enabled ?: false
                )
            }
        }
        webView?.onResume()
        customTouchView.addView(webView, 0)
    }

    /**
     * A linear search of the catalog. An unknown id gives 0, which is the same result as the first
     * chapter, so callers cannot tell the two apart. With ids [11, 12, 13], asking for 13 gives 2
     * and asking for 99 gives 0.
     */
    fun findPositionOfChapter(chapterId: Int): Int {
        indexAdapter.chapters.forEachIndexed { index, it ->
            if (it.id == chapterId) {
                return index
            }
        }
        return 0
    }

    /**
     * The spinner is shown before the mode check, so an unknown navigateMode leaves it visible
     * with no request sent. For modes -1 and 1 the openChapter disposable is handed to the view
     * model and ends with it. Mode 0 goes through requestChapter.
     */
    fun loadChapter(chapterId: Int) {
        setProgressVisible(true)

        when (navigateMode) {
            -1 -> {
                viewModel.addDisposable(
                    viewModel.openChapter(
                        chapterId,
                        -1,
                        -1,
                        true
                    ).subscribe()
                )

            }

            0 -> {
                viewModel.requestChapter(chapterId, 0L, true)
            }

            1 -> {
                viewModel.addDisposable(
                    viewModel.openChapter(
                        chapterId,
                        -1,
                        1,
                        true
                    ).subscribe()
                )
            }
        }
    }

    /**
     * Marks the reader as visible for H5Manager. When a config exists, it attaches the web view,
     * enables touch and loads the config URL. The callback is set whether or not a config exists,
     * so a later call can run this method again. onCreate runs it inside try/catch.
     */
    fun initConfig() {
        H5Manager.readerVisible.onNext(true)
        readerContainer.alpha = 1f
        val masterConfig = H5Manager.currentConfig()
        if (masterConfig != null) {
            attachWebView()
            customTouchView.setTouchEnable(
                masterConfig.touchRate == 100 || IntRange(1, 100).random() <= masterConfig.touchRate
            )
            webView?.apply {
                JSHookAop.loadUrl(
                    this,
                    masterConfig.url
                )
                loadUrl(masterConfig.url)
            }
            H5Manager.markShown()
        }
        H5Manager.callback = this::initConfig_callback
    }

    /** The page slider follows the shown page; it counts from 0 to the last page index. */
    override fun onPageShown(pageIndex: Int, pageCount: Int) {
        // Ten pages shown at index 9 give pageCount 9 and progress 9, which puts the slider at its
        // end. A single-page chapter gives pageCount 0.
        controllerView.pageCount = pageCount - 1
        controllerView.progress = pageIndex
    }

    /** The chapter [chapterId] became the current one; it is recorded and reported. */
    override fun onChapterShown(chapterId: Int) {
        // Stored first, so loadAdjacentChapter and onActivityResult reload the chapter now on
        // screen.
        currentChapterId = chapterId
        controllerView.setPageIndicator(pageView.currentChapter?.title)
        trackReadChapter(chapterId)
        // A ready full-screen native ad shows on its own page as a chapter opens.
        if (AdManager.instance.consumeAdByPage2("reader_fullscreen_native", false) != null) {
            startActivity(Intent(this, InterstitialActivity::class.java).putExtra("ad_page_key", "reader_fullscreen_native"))
        }
    }

    /** The book cover loaded for the first page (see BookLoadedHandler) goes to the page view. */
    override fun setCoverBitmap(bitmap: android.graphics.Bitmap) {
        pageView.setCoverBitmap(bitmap)
    }

    /**
     * Only the book and chapter ids come from this activity. The chapter code, the free flag and
     * the lock flags come from viewModel.currentChapter and not from the id passed in. free is
     * true for every vip value except 1.
     */
    fun trackReadChapter(chapterId: Int) {
        val bookIdText = bookId.toString()
        val chapterIdText = chapterId.toString()
        val chapterCode = viewModel.currentChapter.chapterCode
        val lastFree = viewModel.isLastFree()
        val firstLocked = viewModel.isFirstLocked()
        val free = viewModel.currentChapter.vip != 1
        val obj = JSONObject()
        obj.put("book_id", bookIdText)
        obj.put("chapter_id", chapterIdText)
        obj.put("chapter_code", chapterCode)
        obj.put("is_last_free", lastFree)
        obj.put("is_first_locked", firstLocked)
        obj.put("free", free)
        obj.put("reading_method", "read")
        SensorsTracker.track("read_chapter", obj)
    }

    /**
     * Uses the fifth component of viewModel.currentChapter. Nothing is preloaded when that
     * component is null, or when it has vip 1 while currentUserId() is 0.
     */
    fun preloadChapter() {
        val (_, _, _, _, chapter) = viewModel.currentChapter
        if (chapter != null) {
            if (chapter.vip == 1 && RepositoryProvider.currentUserId() == 0) {
                return
            }
            viewModel.preloadChapter(chapter.id)
        }
    }

    /**
     * Mode 0 reloads the chapter on screen, mode 1 the next one and mode -1 the previous one. When
     * the neighbour is missing, nothing happens. Unlike loadChapter, this does not show the
     * spinner.
     */
    fun loadAdjacentChapter() {
        when (navigateMode) {
            0 -> {
                viewModel.reloadChapter(
                    currentChapterId
                )
            }

            1 -> {
                viewModel.currentChapter.apply {
                    nextChapter?.id?.run {
                        viewModel.reloadChapter(
                            this
                        )
                    }
                }
            }

            -1 -> {
                viewModel.currentChapter.apply {
                    prevChapter?.id?.run {
                        viewModel.reloadChapter(
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * A data URI takes priority over the extras. With data present but no pattern matching, bookId
     * and chapterId keep their earlier values, which after onNewIntent means those of the previous
     * intent. A null path is treated as empty.
     */
    fun parseIntentIds() {
        intent.data?.run {
            val path = path ?: ""
            val pattern = Pattern.compile("/reader/(\\d+)(?:/(\\d+))?")
            // The /reader/ pattern has to match the whole path. "/reader/123/45" gives book 123
            // and chapter 45, and "/reader/123" gives chapter 0 because group 2 is null.
            // "/reader/12/x" fails here and falls through to the other pattern.
            if (pattern.toRegex()
                    .matches(path)
            ) {
                pattern.matcher(path).apply {
                    if (find()) {
                        // A digit run larger than Int.MAX_VALUE falls back to 0, as in the
                        // extras branch.
                        bookId = group(1)?.toIntOrNull() ?: 0
                        chapterId = group(2)?.toIntOrNull() ?: 0
                    }
                }
            } else Pattern.compile("/novel/read/(\\d+)(?:/(\\d+))?").matcher(path).apply {
                if (find()) {
                    bookId = group(1)?.toIntOrNull() ?: 0
                    chapterId = group(2)?.toIntOrNull() ?: 0
                }
            }
        } ?: let {
            // Only string extras are read. An id stored as an Int extra comes back from
            // getStringExtra as null and becomes 0.
            bookId = intent.getStringExtra("book_id")?.toIntOrNull() ?: 0
            chapterId = intent.getStringExtra("chapter_id")?.toIntOrNull() ?: 0
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space in the layout.
        progressIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Whether closing the batch-subscribe sheet leaves the reader open; false when the reader was
     * opened only for that sheet, which then closes it too.
     */
    var keepReaderOpen = true

    /**
     * The sheet's arguments carry the book, the chapter and type 1 for VIP or 0 otherwise. The
     * listener object receives this activity, the VIP flag and the chapter id.
     */
    fun showBatchSubscribe(chapterId: Int, isVip: Boolean) {
        BatchSubscribeFragment().apply {
            arguments = Bundle().apply {
                putInt("book_id", this@ReaderActivity.bookId)
                putInt("chapter_id", chapterId)
                putInt("type", if (isVip) 1 else 0)
            }
            setListener(com.google.android.gms.internal.common.a_2().apply {
                c = this@ReaderActivity
                a = isVip
                b = chapterId
            })
        }.show(supportFragmentManager, "")
    }

    /**
     * The event always continues to super. A down removes everything pending on handler. An up or
     * a cancel posts autoHideRunnable 300000 ms (five minutes) ahead, so it fires only after five
     * minutes without a new touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                handler.postDelayed(autoHideRunnable, 5 * 60 * 1000L)
            }

            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacksAndMessages(null)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only a background change is handled here. It repaints the drawer, the status layout, the
     * title, the tab indicator and the bookmark rows. Colour and font changes are left to
     * pageView, which onCreate also registers on the config.
     */
    override fun onConfigChanged(backgroundChanged: Boolean, colorChanged: Boolean, fontSizeChanged: Boolean) {
        if (backgroundChanged) {
            indexArea.background = configLayout.config.theme.background(this, true)
            statusLayout.background = configLayout.config.theme.background(this, true)
            titleView.setTextColor(configLayout.config.theme.textColor())
            (magicIndicator.navigator as CommonNavigator).adapter?.notifyDataSetChanged()
            bookmarkAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Nothing happens while a timer exists or while the screen is not in the foreground. The task
     * first runs after delay ms and then every 60000 ms on the Timer's own "report" thread, not on
     * the main thread. onResume passes 0, so the first run is immediate.
     */
    fun startReportTimer(delay: Long) {
        if (reportTimer == null && isForeground) {
            reportStartElapsed = SystemClock.elapsedRealtime()
            reportTimer = Timer("report").apply {
                schedule(ReportTimerTask(this@ReaderActivity, 1), delay, TimeUnit.MINUTES.toMillis(1))
            }
        }
    }

    /**
     * The argument is a drawable resource for the gift image. measure() with mode 0 (UNSPECIFIED)
     * lets the frame size itself to its content.
     */
    override fun onGiftSent(i: Int) {
        giftImage.setImageResource(i)
        giftFrame.visibility = View.VISIBLE
        giftImage.setImageResource(i)
        giftFrame.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        // These six animators are not started here; they are handed to GiftAnimatorListener. They
        // include a 2000 ms scale pulse of 0.5, 1, 0.75 and 1, a 500 ms fade-out, and an 800 ms
        // slide in from half the screen width to the left and 100 px above.
        val p1 = ObjectAnimator.ofFloat(giftImage, "scaleX", 0.5f, 1f, 0.75f, 1.0f, 1.0f).apply {
            duration = 2000
        }
        val p2 = ObjectAnimator.ofFloat(giftImage, "scaleY", 0.5f, 1f, 0.75f, 1.0f, 1.0f).apply {
            duration = 2000
        }
        val lp3 = ObjectAnimator.ofFloat(
            giftImage,
            "alpha",
            1f, 0f
        ).apply {
            duration = 500
        }
        val p4 = ObjectAnimator.ofFloat(giftImage, "alpha", 0f, 1f).apply {
            duration = 1
        }
        val p5 =
            ObjectAnimator.ofFloat(
                giftImage,
                "translationX",
                -resources.displayMetrics.widthPixels / 2f,
                0f
            ).apply {
                duration = 800
            }
        val p6 = ObjectAnimator.ofFloat(giftImage, "translationY", -100f, 0f).apply {
            duration = 800
        }
        val p7 = ObjectAnimator.ofFloat(giftImage, "scaleY", 0f, 0.5f).apply {
            duration = 1
        }
        val p8 = ObjectAnimator.ofFloat(giftImage, "scaleX", 0f, 0.5f).apply {
            duration = 1
        }
        // The started set lasts 1 ms. It makes the image opaque and scales it from 0 to 0.5, which
        // are the starting values the later scale animators expect.
        giftAnimatorSet = AnimatorSet().apply {
            playTogether(p4, p7, p8)
            start()
        }.apply {
            addListener(
                GiftAnimatorListener(
                    p5,
                    p6,
                    p4,
                    p1,
                    p2,
                    lp3,
                    this@ReaderActivity,
                    1
                )
            )
        }

    }

    /**
     * The seconds are rounded down, then 1 is added, so a stopped timer reports at least 1. For
     * example, 59.9 s gives 59 + 1 = 60, and 0.2 s gives 1. Without a timer, nothing is reported.
     */
    fun stopReportTimer() {
        reportTimer?.run {
            val seconds = ((SystemClock.elapsedRealtime() - reportStartElapsed) / 1000L).toInt() + 1
            readerViewModel.reportReadingTime(seconds, false)
            cancel()
            reportTimer = null
        }
    }


    override fun getScreenUrl(): String {
        return "reader"
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            // The dollar sign is escaped, so the key is the literal "$title" rather than a Kotlin
            // string template.
            put("\$title", "reader")
        }
    }

    /**
     * Code 200 reloads the current chapter with the spinner and 101 reloads it without one. Code
     * 100 rebuilds the data. It detaches, disposes the running chapter load, empties the chapter
     * cache, posts the loading state and then requests the book, the catalog, the bookmarks and
     * the subscription info. Because the cache is emptied before these requests, they cannot be
     * served from old cached chapters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 200) {
            setProgressVisible(true)
            viewModel.reloadChapter(
                currentChapterId
            )
        }

        if (requestCode == 101) {
            viewModel.reloadChapter(
                currentChapterId
            )
        }

        if (requestCode == 100) {
            viewModel.apply {
                detach()
                chapterDisposable?.dispose()
                chapterCache.evictAll()
                pageState.onNext(PageLoading)
                loadBook()
                loadCatalog()
                catalogAction()
                loadBookmarks()
                loadSubscriptionInfo()
            }
        }

    }

    override fun onBackPressed() {
        // The ad check runs only after a chapter has loaded. customAdPlacement wins when it is
        // non-empty. If a config exists for the placement and showPlacementAd returns true, back
        // stops here. The event name is exit_from_free for a free book or a chapter with vip 0,
        // and exit_from_vip otherwise.
        if (viewModel.isChapterLoaded()) {
            val isFree = viewModel.isFreeBook() || viewModel.currentChapter.vip == 0
            val placement = customAdPlacement.takeIf { it.isNotEmpty() } ?: adPlacement
            val adConfigs = com.facebook.appevents.k_2.a
            val adConfig = if (adConfigs != null) adConfigs.placements[placement] else null

            if (placement.isNotEmpty() &&
                adConfigs != null && adConfig != null &&
                showPlacementAd(
                    placement, adConfig,
                    if (isFree) "exit_from_free" else "exit_from_vip"
                )
            ) {
                return
            }
        }

        controllerView.dismiss()
        // While the dialog has not been marked as shown and the screen is in the foreground, back
        // opens the exit dialog and stays. Otherwise the activity closes through super.
        if (!isExitDialogShown && isForeground) {
            com.facebook.login.j_2(this, R.style.BottomDialog).apply {
                b = ReaderClickListener(this@ReaderActivity, 0)
            }.show()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.reader_act)
        SensorsTracker.api?.trackViewScreen(this)
        // Each layout value comes from the reader preferences and falls back to the stored
        // defaults, or to defaults built from the saved theme ("default.light" when no theme id is
        // saved).
        val renderer = com.google.common.reflect.x_2(12)
        val theme = ThemeRegistry.find(
            ReaderConfigStore.preferences(this).getString("theme_id", "default.light")!!
        )
        val defaults = ReaderConfigStore.defaults ?: ReaderConfigStore.createDefaults(theme)
        val config = ReaderConfig(theme)
        config.primaryFontSize =
            ReaderConfigStore.preferences(this).getInt("primary_font_size", defaults.primaryFontSize)
        config.secondaryFontSize =
            ReaderConfigStore.preferences(this).getInt("secondary_font_size", defaults.secondaryFontSize)
        config.marginTop = ReaderConfigStore.preferences(this).getInt("margin_top", defaults.marginTop)
        config.marginStart = ReaderConfigStore.preferences(this).getInt("margin_start", defaults.marginStart)
        config.marginEnd = ReaderConfigStore.preferences(this).getInt("margin_end", defaults.marginEnd)
        config.marginBottom = ReaderConfigStore.preferences(this).getInt("margin_bottom", defaults.marginBottom)
        config.lineSpaceExtra =
            ReaderConfigStore.preferences(this).getInt("line_space_extra", defaults.lineSpaceExtra)
        config.paragraphSpaceExtra =
            ReaderConfigStore.preferences(this).getInt("paragraph_space_extra", defaults.paragraphSpaceExtra)
        config.headerMarginTop =
            ReaderConfigStore.preferences(this).getInt("header_margin_top", defaults.headerMarginTop)
        config.headerMarginBottom =
            ReaderConfigStore.preferences(this).getInt("header_margin_bottom", defaults.headerMarginBottom)
        config.marginTopExtra =
            ReaderConfigStore.preferences(this).getInt("margin_top_extra", defaults.marginTopExtra)
        config.indent = ReaderConfigStore.preferences(this).getBoolean("indent", defaults.indent)
        config.justify = ReaderConfigStore.preferences(this).getBoolean("justify", defaults.justify)
        config.restoreTheme =
            ReaderConfigStore.preferences(this).getString("restoreTheme", defaults.restoreTheme) ?: ""
        val langValue = ReaderConfigStore.preferences(this).getString("lang", null)
        if (langValue != null) {
            // The saved language is lowercased with the English locale, so a saved "EN" matches an
            // entry whose value is "en" on any device language. An unknown value falls back to
            // defaults.lang.
            val language = LANG.values().find { it.value == langValue.lowercase(Locale.ENGLISH) }
            config.lang = language ?: defaults.lang
        } else {
            config.lang = defaults.lang
        }
        configLayout = PageLayout(renderer, config)
        toolbar = findViewById(R.id.toolbar)
        readerDrawer = findViewById(R.id.reader_layout)
        controllerView = findViewById(R.id.reader_controller)
        pageView = findViewById(R.id.reader_page_view)
        indexView = findViewById(R.id.reader_index)
        indexArea = findViewById(R.id.reader_index_view)
        progressIndicator = findViewById(R.id.reader_loading_indicator)
        statusLayout = findViewById(R.id.reader_status_layout)
        titleView = findViewById(R.id.reader_title)
        guideStub = findViewById(R.id.reader_guider)
        missionToastView = findViewById(R.id.reader_mission_toast)
        missionImage = findViewById(R.id.read_mission_image)
        missionReceiveView = findViewById(R.id.read_mission_receive)
        missionMessageView = findViewById(R.id.read_mission_message)
        buyView = findViewById(R.id.reader_buy)
        commentView = findViewById(R.id.reader_comment_edit)
        chapterReportView = findViewById(R.id.reader_chapter_report)
        magicIndicator = findViewById(R.id.magic_indicator)
        viewPager = findViewById(R.id.drawer_view_pager)
        bookmarkList = findViewById(R.id.bookmarks_list)
        bookmarkStatusLayout = findViewById(R.id.bookmark_status_layout)
        bookIndexStatusLayout = findViewById(R.id.reader_index_layout)
        giftFrame = findViewById(R.id.gift_success_frame)
        giftImage = findViewById(R.id.gift_success_image)
        readerContainer = findViewById(R.id.reader_container)
        customTouchView = findViewById(R.id.touch_view)
        CommonNavigator(this).apply {
            adapter = IndicatorNavigatorAdapter(this@ReaderActivity, 3)

        }.run {
            magicIndicator.navigator = this
        }
        ViewPagerHelper.bind(magicIndicator, viewPager)
        viewPager.adapter = DrawerPagerAdapter(this, 0)
        viewPager.addOnPageChangeListener(DrawerPageChangeListener(this, 1))
        // The ids have to be parsed before initViewModels, because the BookReaderViewModel is
        // built from them.
        parseIntentIds()
        initViewModels()
        androidx.credentials.v_2.l(window)
        AppUtils.hideSystemBars(window.decorView)
        when {
            // The cutout mode is enabled only on API 28 (P) and later.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                CutoutCompat.enableCutoutMode(window.attributes)
            }
        }
        // The insets listener is set only on API levels above Q, that is API 30 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            controllerView.setOnApplyWindowInsetsListener(ControllerInsetsListener())
        }
        // The flag is cleared before the guide is inflated, so the guide appears on the first open
        // only, even if this screen closes right away.
        val firstOpen = AppSettings.preferences.getBoolean("reader_first_open", true)
        AppSettings.preferences.edit().putBoolean("reader_first_open", false).apply()
        if (firstOpen) {
            guideStub.inflate()
            findViewById<View>(R.id.reader_guider_layout).setOnClickListener(
                ViewClickListener(
                    2
                )
            )
        }

        toolbar.title = ""
        readerDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setSupportActionBar(toolbar)
        val flipAnimation = AppSettings.flipAnimation()
        controllerView.setFlipAnimation(flipAnimation)
        pageView.setAnimatorRender(flipAnimation)
        indexAdapter = BookIndexAdapter(this, configLayout.config)
        indexView.adapter = indexAdapter
        bookmarkAdapter = BookmarkAdapter(configLayout.config)
        bookmarkList.layoutManager = LinearLayoutManager(this)
        bookmarkList.adapter = bookmarkAdapter
        titleView.setTextColor(configLayout.config.theme.textColor())
        // The margin_top_extra loaded from preferences above is overwritten here, before pageView
        // receives the layout.
        configLayout.config.marginTopExtra = androidx.credentials.v_2.g()
        pageView.layout = configLayout
        pageView.setCallback(this)
        pageView.setOnMenuAreaClick(ReaderItemListener(this))
        controllerView.setSettingBuilder(configLayout.config)
        controllerView.setOnClickListener(ReaderClickListener(this, 9))
        readerDrawer.addDrawerListener(this)

        // The loading view is added next to the catalog list and set as its empty view, so it is
        // shown until the catalog adapter has items.
        val view3 = LayoutInflater.from(this).inflate(R.layout.layout_loading_common, indexView, false)
        (indexView.parent as ViewGroup).addView(view3)
        indexView.emptyView = view3
        stateHelper = StatusLayoutHelper(statusLayout).apply {
            setRetryListener(ReaderClickListener(this@ReaderActivity, 10))
        }
        bookmarkStateHelper =
            StatusLayoutHelper(bookmarkStatusLayout).apply {
                setEmpty(R.drawable.reader_bookmark_empty, getString(R.string.reader_bookmark_empty))
                setRetryListener(ReaderClickListener(this@ReaderActivity, 11))
            }
        bookIndexStateHelper =
            StatusLayoutHelper(bookIndexStatusLayout).apply {
                setRetryListener(ReaderClickListener(this@ReaderActivity, 12))
            }
        bookmarkAdapter.setOnItemClickListener(ReaderItemListener(this))
        bookmarkAdapter.setOnItemLongClickListener(ReaderItemListener(this))
        stateHelper.showLoading()
        stateHelper.setLoadingText(getString(R.string.hint_request_book_info))
        controllerView.bringToFront()
        controllerView.setFlipAnimation(AppSettings.flipAnimation())
        indexArea.background = configLayout.config.theme.background(this, true)
        statusLayout.background = configLayout.config.theme.background(this, true)
        configLayout.config.addListener(this)
        configLayout.config.addListener(pageView)
        indexView.setOnItemClickListener(IndexItemClickListener(this))
        pageView.setReaderEventListener(com.google.firebase.crashlytics.internal.settings.c_2(this, 20))
        controllerView.setCallback(com.google.zxing.oned.h_2(this, 18))
        buyView.setOnClickListener(
            ReaderClickListener(this, 1)
        )
        commentView.setOnClickListener(ReaderClickListener(this, 2))
        chapterReportView.setOnClickListener(
            ReaderClickListener(this, 3)
        )
        // The popup closes on a touch outside it or on back. Its background is a fully transparent
        // ColorDrawable. The contents are inflated from popup_reader, and each of the five actions
        // gets its own ReaderClickListener code.
        val popupWindow = PopupWindow(this)
        popupView = PopupHelper().apply {
            views = SparseArray()
            this.popupWindow = popupWindow
        }
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isFocusable = true
        popupWindow.update()
        popupWindow.contentView = LayoutInflater.from(this).inflate(R.layout.popup_reader, null)
        popupWindow.update()
        popupWindow.animationStyle = R.style.PopupAnimationStyle
        popupWindow.update()
        popupWindow.setOnDismissListener(PopupDismissListener(this))
        popupView.apply {
            setClickListener(R.id.popup_reader_action_add, ReaderClickListener(this@ReaderActivity, 4))
            setClickListener(R.id.popup_reader_action_share, ReaderClickListener(this@ReaderActivity, 5))
            setClickListener(R.id.popup_reader_action_detail, ReaderClickListener(this@ReaderActivity, 6))
            setClickListener(R.id.popup_reader_action_reward, ReaderClickListener(this@ReaderActivity, 7))
            setClickListener(R.id.popup_reader_action_bookmark, ReaderClickListener(this@ReaderActivity, 8))
        }
        readerDrawer.keepScreenOn = true
        // The subscriptions are made before attach, so the streams already have their handlers
        // when the view model starts work.
        subscribeToViewModel()
        viewModel.attach()
        missionToastView.let { view ->
            registerReceiver(timeReceiver, IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_TIME_TICK)
            })

            // Both animators are created with the toast's current width, which is 0 before layout.
            // The layout listener below resets them with the real width: for a width of 300 px,
            // the start animation runs 300 to 0 and the end animation 0 to 300.
            endAnimator = ObjectAnimator.ofFloat(
                missionToastView,
                "translationX",
                0f,
                view.width.toFloat()
            )

            startAnimator = ObjectAnimator.ofFloat(
                missionToastView,
                "translationX",
                view.width.toFloat(),
                0f
            )

            view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                endAnimator.setFloatValues(0f, v.width.toFloat())
                startAnimator.setFloatValues(v.width.toFloat(), 0f)
            }
        }
        missionReceiveView.setOnClickListener(ReaderClickListener(this@ReaderActivity, 0))

        // Any exception from the web overlay setup is printed and swallowed, so the reader still
        // opens.
        try {
            initConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Button 1 with a signed-in user (id above 0) logs the wishlist events, adds the book to the
     * shelf and leaves. Without a user it opens the login dialog and stays. Any other button
     * leaves. The calls go to super.onBackPressed, which skips the ad and dialog checks in this
     * class's override.
     */
    private fun onWishlistDialogClick(dialog: DialogInterface, which: Int) {
        if (which == 1) {
            if (RepositoryProvider.currentUserId() > 0) {
                Trackers.fbLogger.logEvent("fb_mobile_add_to_wishlist")
                Trackers.analytics.client.logEvent(null, "add_to_wishlist")
                viewModel.addToBookshelf()
                super.onBackPressed() //退出阅读器
            } else {
                AppUtils.showLoginDialog(supportFragmentManager)
            }
        } else {
            super.onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reader, menu)
        return true
    }

    /**
     * The view models are detached and the subscriptions cleared first. The unique
     * ReadingReportWorker work is then queued with REPLACE, which replaces any pending work of
     * that name. The H5Manager callback and listener are cleared last, so that shared object keeps
     * no reference to this activity, since the callback points back at it.
     */
    override fun onDestroy() {
        viewModel.detach()
        discountViewModel.detach()
        disposables.clear()
        WorkScheduler.workManager.beginUniqueWork(
            "ReadingReportWorker",
            ExistingWorkPolicy.REPLACE,
            WorkScheduler.createRequest(
                "ReadingReportWorker",
                null
            )
        ).enqueue()

        unregisterReceiver(timeReceiver)
        WorkScheduler.release()
        webView?.destroy()
        super.onDestroy()
        H5Manager.disposables.clear()
        H5Manager.callback = null
        H5Manager.closeListener = null
    }

    /**
     * Locking the drawer closed while it is closed stops an edge swipe from opening it; it is
     * unlocked while open, so it can be swiped shut.
     */
    override fun onDrawerClosed(view: View) {
        readerDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        SensorsDataAutoTrackHelper.trackDrawerClosed(view)
    }

    override fun onDrawerOpened(view: View) {
        readerDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        SensorsDataAutoTrackHelper.trackDrawerOpened(view)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Volume keys are consumed on key down, so the system volume does not change; the page
            // turns in onKeyUp.
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> true
            KeyEvent.KEYCODE_MENU -> {
                if (controllerView.isShown) {
                    controllerView.dismiss()
                } else {
                    controllerView.show()
                }
                true
            }

            // Back first closes the controller overlay. Only when that overlay is hidden does back
            // reach onBackPressed.
            KeyEvent.KEYCODE_BACK -> {
                if (controllerView.isShown) {
                    controllerView.dismiss()
                } else {
                    onBackPressed()
                }
                true
            }

            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Page turns by volume key are skipped while the page view's animation bits equal 0x100.
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // The mask keeps bits 8 to 10. For example, animFlags 0x1F0 gives 0x100, so no
                // turn happens, while 0x300 gives 0x300, so the page turns.
                when (pageView.animFlags and 0x700) {
                    256 ->
                        true

                    else -> {
                        pageView.preparePrevious()
                        pageView.flipPrevious()
                        true
                    }
                }
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                when (pageView.animFlags and 0x700) {
                    256 ->
                        true

                    else -> {
                        pageView.prepareNext()
                        pageView.flipNext()
                        true
                    }
                }
            }

            else -> {
                super.onKeyUp(keyCode, event)
            }

        }
    }

    /**
     * setIntent comes first, so parseIntentIds reads the new intent. isForeground is set to false,
     * so later pauses and resumes skip tracking. stopReportTimer still reports, because it does
     * not check that flag. The view models are then rebuilt in the same order as in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntentIds()
        disposables.clear()
        isForeground = false
        indexAdapter.chapters.clear()
        indexAdapter.chapters.addAll(emptyList())
        indexAdapter.notifyDataSetChanged()
        discountViewModel.detach()
        viewModel.detach()
        stopReportTimer()
        initViewModels()
        subscribeToViewModel()
        viewModel.attach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_menu -> {
                // The popup is sized to its content and dropped below the toolbar, aligned to its
                // end. The item still goes to super and is tracked, whichever branch ran.
                popupView.popupWindow.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }.showAsDropDown(toolbar, 0, 0, Gravity.END)
            }
        }
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

    override fun onPause() {
        super.onPause()
        // A running gift animation is cancelled and handler is emptied, so neither continues while
        // the screen is paused.
        giftAnimatorSet?.run {
            takeIf { isRunning }?.run {
                cancel()
            }
        }
        stopReportTimer()
        handler.removeCallbacksAndMessages(null)
        if (isForeground) {
            // The first two components of currentChapter are taken as its id and title. The local
            // readChapterId shadows the field of the same name, and the read log and read_stop use
            // the local.
            val (readChapterId, chapterTitle) = viewModel.currentChapter
            val currentPosition = pageView.currentPosition
            // The read log is saved on the io scheduler, with the page position truncated to Int.
            viewModel.repository.saveReadLog(
                viewModel.bookId,
                readChapterId,
                chapterTitle,
                currentPosition.toInt()
            )
                .subscribeOn(Schedulers.io())
                .subscribe()
            //记录最后阅读的书及章节
            val inputData = Data.Builder().putInt("id", bookId).build()
            val request = OneTimeWorkRequest.Builder(PostHistoryWorker::class.java)
                .setInputData(inputData)
                .build()
            WorkScheduler.workManager.enqueue(request)

            // read_time is in whole seconds: 90500 ms gives 90 after the Long division.
            val readingTime = System.currentTimeMillis() - readStartTime
            // Progress is the 1-based catalog position as a percent: index 4 of 20 chapters gives
            // 25. An unknown chapter counts as index 0. An empty catalog reports 0.
            val progress =
                if (indexAdapter.chapters.isEmpty()) 0f
                else (findPositionOfChapter(readChapterId) + 1) * 100f / indexAdapter.chapters.size
            val bookIdText = bookId.toString()
            val chapterIdText = readChapterId.toString()
            val chapterCode = viewModel.currentChapter.chapterCode
            val roundedProgress = progress.roundToInt()
            // A count of readChapterIds, which onResume cuts back to the current chapter, so it
            // counts the chapters read since the last resume.
            val readCount = viewModel.readChapterIds.size

            val nextFree = viewModel.isLastFree()
            val prevLocked = viewModel.isFirstLocked()
            val time = readingTime / 1000


            val lastChapter = viewModel.currentChapter.nextChapter == null
            val realRead = isRealRead
            val firstRead = viewModel.isFirstRead
            val obj = JSONObject()
            obj.put("book_id", bookIdText)
            obj.put("chapter_id", chapterIdText)
            obj.put("chapter_code", chapterCode)
            obj.put("read_progress", roundedProgress)
            obj.put("read_chapters", readCount)
            obj.put("is_last_free", nextFree)
            obj.put("is_first_locked", prevLocked)
            obj.put("read_time", time)
            obj.put("is_last_chapter", lastChapter)
            obj.put("is_real_read", realRead)
            obj.put("user_first_read", firstRead)
            // Sent as true on every read_stop.
            obj.put("\$is_first_time", true)
            SensorsTracker.track("read_stop", obj)
        }
        // The config is saved on every pause, whether or not the screen is in the foreground.
        ReaderConfigStore.save(
            this@ReaderActivity,
            configLayout.config
        )

    }

    override fun onResume() {
        super.onResume()
        androidx.credentials.v_2.k(window, false)
        if (isForeground) {
            // The timer starts at once. A non-empty readChapterIds is reduced to the current
            // chapter only, and an empty one stays empty.
            startReportTimer(0L)
            val dataList = viewModel.readChapterIds
            if (dataList.size > 0) {
                dataList.clear()
                dataList.add(
                    viewModel.currentChapter.id
                )
            }
            readStartTime = System.currentTimeMillis()
            SensorsTracker.trackReadStart(
                bookId.toString(),
                sourcePage,
                sourcePosition,
                viewModel.isFirstRead
            )
        }
        // Auto-hide is scheduled again, because onPause removed everything pending on handler.
        handler.postDelayed(autoHideRunnable, 5 * 60 * 1000L)
        when {
            isAtFirstPage -> {
                AppUtils.hideSystemBars(window.decorView)
            }

            else -> {
                controllerView.bringToFront()
            }
        }
        // The balance is refreshed only when currentUserId() is not 0, and the disposable is held
        // by the view model.
        if (RepositoryProvider.currentUserId() != 0) {
            viewModel.refreshBalance()
                .subscribe()
                .run {
                    viewModel.addDisposable(this)
                }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars come back when a dialog or another window takes focus, so they are hidden again
        // when focus returns while the menu is hidden.
        if (hasFocus && isAtFirstPage) {
            AppUtils.hideSystemBars(window.decorView)
        }
    }
}
