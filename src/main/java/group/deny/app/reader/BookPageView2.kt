/*
 * Shows a book one page at a time as a custom Android view, drawing two off-screen bitmaps and
 * animating between them with an OverScroller. When the view gets a size, onSizeChanged allocates
 * the bitmaps and calls onConfigChanged, which renders the current chapter's page into
 * currentBitmap through drawCurrentPage. A flip starts with prepareNextPage or
 * preparePreviousPage, which fill adjacentBitmap, then scrollToNextPage or scrollToPreviousPage,
 * which set stateFlags and start the scroller. computeScroll feeds the scroll position to onDraw
 * and, once the scroll ends, moves the page index or rotates the three chapter slots, swaps the
 * bitmaps and resets the flags. pageLayout must be assigned before the view first gets a non-zero
 * size, since onSizeChanged reads it.
 */
package group.deny.app.reader

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import animation.OverlayAnimationRender
import animation.TranslationAnimationRender
import animation.VerticalTranslationAnimationRender
import androidx.appcompat.widget.b_2
import com.bumptech.glide.d_2
import com.google.zxing.oned.h_2
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import app.R
import app.ui.authorization.LoginActivity
import group.deny.reader.config.ReaderConfigListener
import pagelayout.PageLayout
import page.ContentPageItem
import page.CoverPageItem
import misc.ChapterEndClickListener
import app.dispatch.DensityUtil
import java.util.Objects

/**
 * Gets config changes through onConfigChanged; callback and readerEventListener are cast to
 * concrete types in several methods, so they must hold those types before those methods run.
 */
class BookPageView2(context: Context, attrs: AttributeSet) : View(context, attrs, 0),
    ReaderConfigListener, ReaderMenuCallback {

    /**
     * Only read in this class: scrollToNextPage and scrollToPreviousPage use it as the start
     * offset of the flip, and onDraw uses its sign (offsetY for the vertical renderer) to pick the
     * drawing order.
     */
    var offsetX = DEFAULT_VALUE
    var offsetY = DEFAULT_VALUE
    /**
     * Scroller position copied in computeScroll and passed to the renderer in onDraw; set back to
     * 0 when a flip finishes.
     */
    var currentX: Float = 0.0f
    var currentY: Float = 0.0f
    /**
     * Set from the measured size in onMeasure; used as the full travel distance of a flip.
     */
    var viewWidth = DEFAULT_VALUE
    var viewHeight = DEFAULT_VALUE


    //页面布局
    lateinit var pageLayout: PageLayout

    //当前章
    var currentChapter: ChapterPages? = null
    //上一章
    var previousChapter: ChapterPages? = null
    //下一章
    var nextChapter: ChapterPages? = null

    //封面
    var coverPage: CoverPage? = null
    //页面
    var currentBitmap: Bitmap? = null
    /**
     * Holds the page that a flip brings in; computeScroll swaps it with currentBitmap when the
     * flip ends, so the two bitmaps trade roles after every completed flip.
     */
    var adjacentBitmap: Bitmap? = null


    //回调事件
    @JvmField var callback: ReaderCallback? = null

    //菜单区域点击
    var menuAreaClickListener: MenuAreaClickListener? = null

    /**
     * Told of the page index, page count and progress after every page or chapter change; its
     * methods are reached by casting it.
     */
    @JvmField var readerEventListener: ReaderEventListener? = null

    /**
     * Last level given to setBattery, pushed again to every chapter by onConfigChanged and
     * jumpToChapter; chapters get it truncated to Int.
     */
    @JvmField var battery = 0.0f

    //封面bitmap
    private var coverBitmap: Bitmap? = null

    //背景bitmap
    lateinit var backgroundBitmap: Bitmap

    //标识: 0x700 为滑动状态, 0x70 为翻页方向
    var stateFlags = DEFAULT_VALUE

    //状态更改方法
    fun updateFlags(flags: Int, name: Int) {
        // Replaces only the bits in the mask name with the bits of flags. Example: stateFlags
        // 0x240 and updateFlags(256, 1792) gives (0x240 and not 0x700) or (0x100 and 0x700) = 0x40
        // or 0x100 = 0x140, leaving the direction bits untouched.
        stateFlags = (stateFlags and name.inv()) or (flags and name)
    }

    /**
     * Bound to backgroundBitmap in onSizeChanged; onConfigChanged paints the theme background
     * through it.
     */
    val pageCanvas = Canvas()

    /**
     * Changing it through setShowAd triggers a relayout.
     */
    private var showAd: Boolean = true

    @JvmField var listenBook: Boolean = false
    //手势
    val gestureDetector = h_2(
        context,
        PageGestureListener(this)
    )
    //Scroller滑动
    val scroller = OverScroller(context, DecelerateInterpolator(1.25f))
    //最小滑动手指速率
    val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    //中心
    val centerRect = Rect()
    //动画渲染
    var animatorRender: d_2 =
        OverlayAnimationRender()
    //书签图标
    val bookmarkDrawable = b_2()

    /**
     * The view starts with slide state 512 and direction 64, i.e. stateFlags 0x240; computeScroll
     * returns to the same pair after each flip.
     */
    init {
        this.updateFlags(512, 1792)
        // With deferred single-tap confirmation on, every ACTION_DOWN in onTouchEvent also
        // schedules message 2.
        this.updateFlags(64, 112)
        (this.gestureDetector.b as ReaderGestureDetector).isDeferConfirmSingleTap =
            true
    }

    /**
     * Flips forward when the current chapter has a later page or a next chapter is loaded;
     * otherwise asks the reader screen to load the following chapter. Does nothing while no
     * chapter is set.
     */
    fun scrollToNextPage() {
        val chapter = currentChapter ?: return
        if (chapter.hasNextPage() || nextChapter != null) {
            // Slide state 256 with direction 32 is what computeScroll and onDraw treat as a
            // forward flip in progress.
            this.updateFlags(256, 1792)
            this.updateFlags(32, 112)
            // The scroll runs from viewWidth + offsetX down to minus the renderer's j() value,
            // over 400 ms. Example: width 1080, offsetX 0 and j() 0 scroll x from 1080 to 0.
            val startX = viewWidth + offsetX
            val startY = (viewHeight + offsetY)
            val dx = -startX - animatorRender.j()
            val dy = -startY - animatorRender.j()
            this.scroller.startScroll(startX, startY, dx, dy, 400)
            this.postInvalidate()
        } else {
            // callback must be the ReaderActivity here, or the cast throws.
            val activity = callback as ReaderActivity
            val progressIndicator = activity.mProgressIndicator
            // Skips the request while the progress indicator is showing.
            if (!progressIndicator.isShown) {
                val viewModel = activity.mViewModel
                // The fifth component of the chapter state gives the chapter the load starts from.
                val detail = viewModel.chapterState()
                    .component5()
                if (detail != null) {
                    if (detail.vip == 1) {
                        // A VIP chapter with no signed-in user (user id 0) opens the login screen
                        // instead of loading.
                        if (RepositoryProvider.currentUserId() == 0) {
                            activity.startActivity(Intent(activity, LoginActivity::class.java))
                        } else {
                            activity.showLoading(true)
                            // Direction 1 with the same value passed to loadChapter marks a
                            // forward load; the returned work is added to the view model's
                            // disposables.
                            activity.loadDirection = 1
                            val model = activity.mViewModel
                            model.addDisposable(model.loadChapter(detail.id, -1, 1, false)
                                .f())
                        }
                    } else {
                        activity.showLoading(true)
                        activity.loadDirection = 1
                        val model = activity.mViewModel
                        model.addDisposable(model.loadChapter(detail.id, -1, 1, false)
                            .f())
                    }
                }
            }
        }
    }


    /**
     * Mirror of scrollToNextPage for the backward direction, using direction 16 and the fourth
     * chapter-state component; unlike it, currentChapter must be non-null or the !! throws.
     */
    fun scrollToPreviousPage() {
        if (currentChapter!!.hasPreviousPage() || previousChapter != null) {
            this.updateFlags(256, 1792)
            this.updateFlags(16, 112)
            // Scrolls from the current offset up to the full view size. Example: offsetX 0 and
            // width 1080 scroll x from 0 to 1080 over 400 ms.
            this.scroller.startScroll(
                this.offsetX, this.offsetY,
                viewWidth - this.offsetX, viewHeight - this.offsetY, 400
            )
            this.postInvalidate()
        } else {
            val activity = callback as ReaderActivity
            val progressIndicator = activity.mProgressIndicator
            if (!progressIndicator.isShown) {
                val viewModel = activity.mViewModel
                val detail = viewModel.chapterState()
                    .component4()
                if (detail != null) {
                    if (detail.vip == 1) {
                        if (RepositoryProvider.currentUserId() == 0) {
                            activity.startActivity(Intent(activity, LoginActivity::class.java))
                        } else {
                            activity.showLoading(true)
                            // Direction -1 marks a backward load, matching the -1 passed to
                            // loadChapter.
                            activity.loadDirection = -1
                            val model = activity.mViewModel
                            model.addDisposable(model.loadChapter(detail.id, -1, -1, false)
                                .f())
                        }
                    } else {
                        activity.showLoading(true)
                        activity.loadDirection = -1
                        val model = activity.mViewModel
                        model.addDisposable(model.loadChapter(detail.id, -1, -1, false)
                            .f())
                    }
                }
            }
        }
    }

    /**
     * Renders the page a forward flip will reveal into adjacentBitmap, before scrollToNextPage
     * starts; onDraw draws adjacentBitmap during the flip and computeScroll makes it current
     * afterwards.
     */
    fun prepareNextPage() {
        val chapter = currentChapter ?: return
        if (chapter.hasNextPage()) {
            // Only content pages are rendered inside the chapter; any other kind of next page
            // leaves adjacentBitmap as it was.
            if (chapter.pages[chapter.pageIndex + 1] is ContentPageItem) {
                chapter.renderPage(bookmarkDrawable, backgroundBitmap, adjacentBitmap!!, chapter.pageIndex + 1, pageLayout)
            }
        } else {
            // At the chapter's end the next chapter is reset to its start and its first page drawn
            // instead.
            if (this.nextChapter != null) {
                this.nextChapter!!.seekTo(0L)
                this.nextChapter!!.renderCurrentPage(bookmarkDrawable, backgroundBitmap, adjacentBitmap, pageLayout)
            }

        }
    }

    /**
     * Runs only while the slide state bits equal 256; any other state leaves the view untouched.
     */
    override fun computeScroll() {
        if ((this.stateFlags and 1792) == 256) {
            // While the scroller still moves, its position drives the next onDraw.
            if (this.scroller.computeScrollOffset()) {
                this.currentX = this.scroller.currX.toFloat()
                this.currentY = this.scroller.currY.toFloat()
                this.invalidate()
            } else {
                // On finish, the direction chosen by scrollToNextPage or scrollToPreviousPage
                // decides how the reading position changes.
                when (this.stateFlags and 112) {
                    16 -> {
                        if (this.currentChapter!!.hasPreviousPage()) {
                            val chapter = currentChapter!!
                            // Within the chapter only the index moves; updatePosition syncs the
                            // chapter's position with the new index.
                            chapter.pageIndex = chapter.pageIndex - 1
                            chapter.updatePosition()
                            val bitmap = this.currentBitmap
                            this.currentBitmap = this.adjacentBitmap
                            // The bitmap that was being revealed becomes the current page; the old
                            // one is free for the next prepare call.
                            this.adjacentBitmap = bitmap

                            if (readerEventListener != null) {
                                val current = currentChapter!!
                                (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).r(
                                    current.pageIndex,
                                    current.pages.size,
                                    current.readProgress()
                                )
                            }
                        } else if (previousChapter != null) {
                            // Crossing into the previous chapter rotates the slots and leaves
                            // previousChapter empty, so a further backward crossing goes through
                            // the loading branch of scrollToPreviousPage until it is filled again.
                            // The new current chapter keeps the page that preparePreviousPage
                            // moved it to, its last one.
                            this.nextChapter = this.currentChapter
                            this.currentChapter = this.previousChapter
                            this.previousChapter = null
                            Objects.toString(currentChapter)
                            val bitmap = this.currentBitmap
                            this.currentBitmap = this.adjacentBitmap
                            this.adjacentBitmap = bitmap
                            if (readerEventListener != null) {
                                val current = currentChapter!!
                                (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).r(
                                    current.pageIndex,
                                    current.pages.size,
                                    current.readProgress()
                                )
                                (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).q(currentChapter!!.chapterId)
                            }
                        }
                    }
                    // Forward counterpart: the index goes up by one, or the slots rotate toward
                    // nextChapter.
                    32 -> {
                        val chapter = currentChapter!!
                        if (chapter.hasNextPage()) {
                            val current = currentChapter!!
                            current.pageIndex = current.pageIndex + 1
                            current.updatePosition()
                            val bitmap = this.currentBitmap
                            this.currentBitmap = this.adjacentBitmap
                            this.adjacentBitmap = bitmap
                            if (readerEventListener != null) {
                                val updated = currentChapter!!
                                (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).r(
                                    updated.pageIndex,
                                    updated.pages.size,
                                    updated.readProgress()
                                )
                            }
                        } else if (this.nextChapter != null) {
                            // After rotating, nextChapter is null until something fills it again,
                            // so the next crossing past this chapter's end takes the load path in
                            // scrollToNextPage.
                            this.previousChapter = this.currentChapter
                            this.currentChapter = this.nextChapter
                            Objects.toString(currentChapter)
                            this.nextChapter = null
                            val bitmap = this.currentBitmap
                            this.currentBitmap = this.adjacentBitmap
                            this.adjacentBitmap = bitmap
                            // Page index 0 is reported here, matching the seekTo(0L) done in
                            // prepareNextPage.
                            if (readerEventListener != null) {
                                val current = currentChapter!!
                                (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).r(
                                    0,
                                    current.pages.size,
                                    current.readProgress()
                                )
                                (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).q(currentChapter!!.chapterId)
                            }
                            // Only forward chapter switches notify the reader screen through
                            // onChapterSwitched.
                            if (this.callback != null)
                                (this.callback as ReaderActivity).onChapterSwitched()

                        }
                    }
                }
                // Restores the idle pair used at construction and clears the scroll offset, so
                // onDraw falls back to drawing currentBitmap alone.
                this.updateFlags(512, 1792)
                this.updateFlags(64, 112)
                currentX = 0.0f
                currentY = 0.0f
                this.invalidate()
            }
        }
    }


    /**
     * Renders the page a backward flip reveals into adjacentBitmap; content pages go through the
     * chapter, a cover page through the chapter's cover drawer if one is set.
     */
    fun preparePreviousPage() {
        if (this.currentChapter!!.hasPreviousPage()) {
            val chapter = currentChapter!!
            val page = chapter.pages[chapter.pageIndex - 1]
            if (page is ContentPageItem) {
                chapter.renderPage(bookmarkDrawable, backgroundBitmap, adjacentBitmap!!, chapter.pageIndex - 1, pageLayout)
            } else if (page is CoverPageItem) {
                chapter.coverDrawer?.draw(adjacentBitmap!!)
            }
        } else {
            if (this.previousChapter != null) {
                // At the chapter's first page the previous chapter is moved to its last page,
                // which is where computeScroll leaves it after the switch.
                this.previousChapter!!.moveToPage(this.previousChapter!!.pages.size - 1)
                this.previousChapter!!.renderCurrentPage(bookmarkDrawable, backgroundBitmap, adjacentBitmap, pageLayout)
            }

        }
    }

    /**
     * drawBackground repaints the theme background into backgroundBitmap and repositions the
     * bookmark; relayout or reflow applies to all three chapter slots; the current page is always
     * redrawn.
     */
    override fun onConfigChanged(drawBackground: Boolean, relayout: Boolean, reflow: Boolean) {
        if (drawBackground) {
            val drawable = pageLayout.config.theme.backgroundDrawable(context, false)
            drawable.setBounds(0, 0, pageLayout.width.toInt(), pageLayout.height.toInt())
            drawable.draw(pageCanvas)
            this.setupBookmarkDrawable(pageLayout)
        }
        // reflow implies a relayout after it, while relayout alone skips reflow.
        if (relayout || reflow) {
            currentChapter?.let {
                if (reflow) {
                    it.reflow(pageLayout)
                }
                it.relayout(pageLayout)
            }

            nextChapter?.let {
                if (reflow) {
                    it.reflow(pageLayout)
                }
                it.relayout(pageLayout)
            }
            previousChapter?.let {
                if (reflow) {
                    it.reflow(pageLayout)
                }
                it.relayout(pageLayout)
            }
            // Battery info is pushed again after the layout changes.
            setBattery(battery)
        }
        drawCurrentPage()
        postInvalidate()
    }

    /**
     * Does nothing until the current chapter is prepared; then renders its current page into
     * currentBitmap and resizes the cover page to the view.
     */
    fun drawCurrentPage() {
        currentChapter?.let {
            if (it.isPrepared) {
                it.renderCurrentPage(bookmarkDrawable, backgroundBitmap, this.currentBitmap, pageLayout)
                if (readerEventListener != null) {
                    val current = currentChapter!!
                    (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).r(
                        current.pageIndex,
                        current.pages.size,
                        current.readProgress()
                    )
                }
                coverPage?.resize(
                    viewWidth,
                    viewHeight, pageLayout
                )
            }
        }
    }

    /**
     * 0 when no chapter is loaded.
     */
    val currentPosition: Long
        get() = currentChapter
            ?.position ?: 0L

    /**
     * Fraction of the chapter reached, counting the visible page. Example: pageIndex 4 of 10 pages
     * gives (4 + 1) / 10 = 0.5.
     */
    val currentPositionProgress: Float?
        get() {
            val chapter = currentChapter ?: return 0.0f
            return (chapter.pageIndex + 1.0f) / chapter.pages.size
        }


    /**
     * True only when the view model reports no next chapter and the current chapter has no later
     * page; in that case the listener's screen also shows the end-of-book message.
     */
    fun isAtLastPage(): Boolean {

        // Like the flip methods, requires callback to be the ReaderActivity and currentChapter to
        // be set.
        val viewModel = (callback as ReaderActivity).mViewModel

        if ((viewModel.chapterState()
                .nextChapter == null && !currentChapter!!.hasNextPage())
        ) {
            readerEventListener?.let {
                val activity = (it as com.google.firebase.crashlytics.internal.settings.c_2).b as ReaderActivity
                val string = activity.getString(R.string.message_reach_ending)
                AppUtil.showToast(activity, string)
                com.facebook.appevents.cloudbridge.c_2.E(activity, activity.bookId)
            }

            return true
        } else {
            return false
        }

    }

    /**
     * Start-of-book counterpart of isAtLastPage, checking prevChapter and earlier pages and
     * showing the starting message.
     */
    fun isAtFirstPage(): Boolean {

        val viewModel = (callback as ReaderActivity).mViewModel

        if ((viewModel.chapterState()
                .prevChapter == null && !currentChapter!!.hasPreviousPage())
        ) {
            readerEventListener?.let {
                val activity: Context = (it as com.google.firebase.crashlytics.internal.settings.c_2).b as ReaderActivity
                val string = activity.getString(R.string.message_reach_starting)
                AppUtil.showToast(activity, string)
            }

            return true
        } else {
            return false
        }
    }

    /**
     * Re-renders into currentBitmap and schedules a redraw on the calling thread.
     */
    fun refreshPage() {
        drawCurrentPage()
        invalidate()
    }


    /**
     * Makes chapter the current one, registers this view as its drawer and positions it; a
     * negative position means its first page, otherwise seekTo is used.
     */
    fun jumpToChapter(chapter: ChapterPages, position: Long) {
        currentChapter = chapter
        chapter.drawer = this
        currentChapter!!.updateBattery(battery.toInt(), pageLayout)

        // Only chapters with a cover get a cover drawer, which preparePreviousPage uses for cover
        // pages.
        if (chapter.hasCover) {
            currentChapter!!.coverDrawer = CoverPageDrawer(this, 0)
        }

        if (position < 0) {
            currentChapter!!.moveToPage(0)
        } else {
            currentChapter!!.seekTo(position)
        }
        // Both neighbours are dropped, so flips past either end go through the loading branches
        // until new neighbours are set.
        previousChapter = null
        nextChapter = null
        refreshPage()
        // drawCurrentPage inside refreshPage already reports when the chapter is prepared, so the
        // listener can get the same values twice.
        if (readerEventListener != null) {
            val current = currentChapter!!
            (readerEventListener as com.google.firebase.crashlytics.internal.settings.c_2).r(
                current.pageIndex,
                current.pages.size,
                current.readProgress()
            )
        }
    }

    override fun onCreateContextMenu(contextMenu: ContextMenu) {
        super.onCreateContextMenu(contextMenu)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        System.gc()
    }

    //绘制
    override fun onDraw(canvas: Canvas) {
        // Picks what to draw from the slide state (0x700 bits) and direction (0x70 bits); the
        // renderer always gets the page for the earlier position first when two bitmaps are drawn.
        val currentFlags = stateFlags
        val currentAnimation = currentFlags and 0x700
        if (currentAnimation == 0x400) {
            when (currentFlags and 0x70) {
                16 -> animatorRender.h(
                    canvas,
                    currentBitmap,
                    adjacentBitmap,
                    currentX,
                    currentY,
                    true
                )
                32 -> animatorRender.h(
                    canvas,
                    adjacentBitmap,
                    currentBitmap,
                    currentX,
                    currentY,
                    true
                )
            }
        }
        // Idle state: only currentBitmap, with no second page and the last argument false.
        if (currentAnimation == 0x200) {
            animatorRender.h(
                canvas,
                currentBitmap,
                null,
                currentX,
                currentY,
                false
            )
        }
        // Backward flip: current page first, incoming page second.
        if (currentAnimation == 256 && (stateFlags and 0x70) == 16) {
            animatorRender.h(canvas, currentBitmap, adjacentBitmap, currentX, currentY, true)
        }
        // Forward flip: incoming page first, since it follows the current one.
        if (currentAnimation == 256 && (stateFlags and 0x70) == 32) {
            animatorRender.h(canvas, adjacentBitmap, currentBitmap, currentX, currentY, true)
        }
        // With slide state 256 but direction 64, the sign of the offset decides: a positive offset
        // draws as the backward case, otherwise as the forward case.
        if (currentAnimation == 256 && (stateFlags and 0x70) == 64) {
            val renderer = this.animatorRender
            val previousIfOffsetXIsPositive = when (renderer) {
                is VerticalTranslationAnimationRender -> {
                    this.offsetY > 0
                }
                else -> {
                    this.offsetX > 0
                }
            }
            if (previousIfOffsetXIsPositive) {
                renderer.h(canvas, currentBitmap, adjacentBitmap, currentX, currentY, true)
                return
            }
            renderer.h(canvas, adjacentBitmap, currentBitmap, currentX, currentY, true)
        }
    }

    /**
     * centerRect is the middle half of the view. Example: 1080 x 1920 gives (270, 480, 810, 1440).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        centerRect.set(
            viewWidth / 4,
            viewHeight / 4,
            (this.viewWidth * 3) / 4,
            (this.viewHeight * 3) / 4
        )
    }

    /**
     * Zero or negative sizes are ignored, so the bitmaps stay unset until a real size arrives.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        if (width > 0 && height > 0) {
            // RGB_565 takes two bytes per pixel with no alpha; at 1080 x 1920 each of the three
            // bitmaps is 1080 * 1920 * 2 = 4,147,200 bytes.
            this.currentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            this.adjacentBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            val layout = pageLayout
            layout.width = width.toFloat()
            layout.height = height.toFloat()
            this.backgroundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            // pageCanvas has to point at the new backgroundBitmap before onConfigChanged paints
            // the background through it.
            this.pageCanvas.setBitmap(this.backgroundBitmap)
            onConfigChanged(true, true, false)
        }
    }

    /**
     * 触摸事件
     */
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Handles touches itself using the detector's state fields, and reports scrolls, taps,
        // flings and downs to the detector's listener.
        var result = true
        val detector = this.gestureDetector.b as ReaderGestureDetector
        val action = motionEvent.action
        // The tracker is obtained lazily here, since ACTION_UP and ACTION_CANCEL recycle it and
        // set it to null.
        if (detector.velocityTracker == null) detector.velocityTracker = VelocityTracker.obtain()
        detector.velocityTracker!!.addMovement(motionEvent)
        val actionIdx = action and MotionEvent.ACTION_MASK
        // On ACTION_POINTER_UP the lifting finger is left out of the focus point. Example: fingers
        // at x 100 and 300, the second lifting, give touchX = 100 / 1 = 100.
        val emitLongPress = actionIdx == MotionEvent.ACTION_POINTER_UP
        val skipIndex = if (emitLongPress) motionEvent.actionIndex else -1
        val pointerCount = motionEvent.pointerCount
        var sumX = 0f
        var sumY = 0f
        for (index in 0 until pointerCount) {
            if (skipIndex == index) continue
            sumX += motionEvent.getX(index)
            sumY += motionEvent.getY(index)
        }
        val div = if (emitLongPress) pointerCount - 1 else pointerCount
        val touchX = sumX / div
        val touchY = sumY / div
        val mHandler = detector.handler
        val listener = detector.listener
        // 消息: 1 按下反馈, 2 长按, 3 单击确认
        when (actionIdx) {
            // A move reported during a long press is not consumed.
            MotionEvent.ACTION_MOVE -> {
                if (detector.inLongPress) return false
                // Scroll distance runs from the last focus to the new one, so moving the finger
                // left gives a positive scrollX.
                val scrollX = detector.lastFocusX - touchX
                val scrollY = detector.lastFocusY - touchY
                if (detector.isDoubleTapping) {
                    throw NullPointerException()
                }
                // Until the finger leaves the touch slop, moves are measured from the down point.
                // Deltas are cut to Int before squaring: a move of (10.7, 20.2) counts as 10 * 10
                // + 20 * 20 = 500.
                if (detector.alwaysInTapRegion) {
                    val deltaX = (touchX - detector.downFocusX).toInt()
                    val deltaY = (touchY - detector.downFocusY).toInt()
                    val distance = (deltaY * deltaY + deltaX * deltaX)
                    if (distance > detector.touchSlopSquare) {
                        listener.onScroll(detector.currentDownEvent, motionEvent, scrollX, scrollY)
                        detector.lastFocusX = touchX
                        detector.lastFocusY = touchY
                        // Leaving the tap region cancels all three pending messages, so the
                        // gesture can no longer become a tap or long press.
                        detector.alwaysInTapRegion = false
                        mHandler.removeMessages(3)
                        mHandler.removeMessages(1)
                        mHandler.removeMessages(2)
                        return true
                    }
                } else if (Math.abs(scrollX) >= 1.0f || Math.abs(scrollY) >= 1.0f) {
                    listener.onScroll(detector.currentDownEvent, motionEvent, scrollX, scrollY)
                    detector.lastFocusX = touchX
                    detector.lastFocusY = touchY
                    return true
                }
                result = false
            }
            // Drops all pending messages and tracking state so the next gesture starts clean.
            MotionEvent.ACTION_CANCEL -> {
                mHandler.removeMessages(1)
                mHandler.removeMessages(2)
                mHandler.removeMessages(3)
                detector.velocityTracker!!.recycle()
                detector.velocityTracker = null
                detector.isDoubleTapping = false
                detector.alwaysInTapRegion = false
                if (detector.inLongPress) detector.inLongPress = false
                result = false
            }
            MotionEvent.ACTION_UP -> {
                // A copy is kept as previousUpEvent after this event, because the system may reuse
                // the original.
                val currentUpEvent = MotionEvent.obtain(motionEvent)
                if (detector.isDoubleTapping) {
                    throw NullPointerException()
                }
                // Ending a long press only cancels message 3.
                if (detector.inLongPress) {
                    mHandler.removeMessages(3)
                    detector.inLongPress = false
                    result = false
                } else {
                    // A touch that never left the slop is a single tap; otherwise the velocity, in
                    // pixels per second capped at the maximum fling velocity, is passed to
                    // onFling.
                    if (detector.alwaysInTapRegion) listener.onSingleTapUp(motionEvent) else {
                        val velocityTracker = detector.velocityTracker!!
                        val pointerId = motionEvent.getPointerId(0)
                        velocityTracker.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                        val y = velocityTracker.getYVelocity(pointerId)
                        val x = velocityTracker.getXVelocity(pointerId)
                        listener.onFling(detector.currentDownEvent, motionEvent, x, y)
                    }
                    result = true
                }
                detector.previousUpEvent?.recycle()
                detector.previousUpEvent = currentUpEvent
                if (detector.velocityTracker != null) {
                    detector.velocityTracker!!.recycle()
                    detector.velocityTracker = null
                }
                detector.isDoubleTapping = false
                // Message 3 stays queued here, unlike in the long-press branch.
                mHandler.removeMessages(1)
                mHandler.removeMessages(2)
            }
            // A second finger resets the focus to the new average and leaves the tap region, so a
            // multi-finger gesture never ends as a tap or long press.
            MotionEvent.ACTION_POINTER_DOWN -> {
                detector.lastFocusX = touchX
                detector.downFocusX = touchX
                detector.lastFocusY = touchY
                detector.downFocusY = touchY
                mHandler.removeMessages(1)
                mHandler.removeMessages(2)
                mHandler.removeMessages(3)
                detector.isDoubleTapping = false
                detector.alwaysInTapRegion = false
                if (detector.inLongPress) detector.inLongPress = false
                result = false
            }
            // The focus moves to the remaining fingers so the next ACTION_MOVE does not jump by
            // the lifted finger's share.
            MotionEvent.ACTION_POINTER_UP -> {
                detector.lastFocusX = touchX
                detector.downFocusX = touchX
                detector.lastFocusY = touchY
                detector.downFocusY = touchY
                val velocityTracker = detector.velocityTracker!!
                velocityTracker.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                val upIndex = motionEvent.actionIndex
                val upId = motionEvent.getPointerId(upIndex)
                val upVelocityX = velocityTracker.getXVelocity(upId)
                val upVelocityY = velocityTracker.getYVelocity(upId)
                // 其余手指与抬起手指方向相反时清除速度
                for (index in 0 until pointerCount) {
                    if (index == upIndex) continue
                    val otherId = motionEvent.getPointerId(index)
                    val dotX = velocityTracker.getXVelocity(otherId) * upVelocityX
                    // A negative dot product means a remaining finger moves against the lifted
                    // one. Example: lifted (500, 0) and other (-200, 0) give -100000, so the
                    // tracker is cleared.
                    if (velocityTracker.getYVelocity(otherId) * upVelocityY + dotX < 0.0f) {
                        velocityTracker.clear()
                        break
                    }
                }
                result = false
            }
            // Starts a gesture: records the focus, keeps a copy of the down event and schedules
            // the timed messages.
            MotionEvent.ACTION_DOWN -> {
                detector.lastFocusX = touchX
                detector.downFocusX = touchX
                detector.lastFocusY = touchY
                detector.downFocusY = touchY
                val currentDownEvent = detector.currentDownEvent
                currentDownEvent?.recycle()
                detector.currentDownEvent = MotionEvent.obtain(motionEvent)
                detector.alwaysInTapRegion = true
                detector.inLongPress = false
                val isConsumed = detector.isDeferConfirmSingleTap
                val tapTimeout = ReaderGestureDetector.tapTimeout
                if (isConsumed) {
                    mHandler.removeMessages(2)
                    // Both times use the down event's uptime base. Example: downTime 5000 with
                    // timeouts 100 and 500 puts message 1 at 5100 and message 2 at 5600.
                    mHandler.sendEmptyMessageAtTime(
                        2,
                        detector.currentDownEvent!!.downTime + tapTimeout + ReaderGestureDetector.longPressTimeout
                    )
                }
                mHandler.sendEmptyMessageAtTime(
                    1,
                    detector.currentDownEvent!!.downTime + tapTimeout
                )
                listener.onDown(motionEvent)
            }
            else -> {
                result = false
            }
        }

        return result
    }


    /**
     * 动画
     */
    fun setAnimatorRender(animation: FlipAnimation) {
        // Change animation render.
        when (animation) {
            // Any value other than the two translation modes falls back to the overlay renderer.
            FlipAnimation.OVERLAY ->
                this.animatorRender =
                    OverlayAnimationRender()


            FlipAnimation.TRANSLATION -> {

                this.animatorRender =
                    TranslationAnimationRender().also {
                        // Each translation renderer gets its own fresh Matrix.
                        it.matrix = Matrix()
                    }
            }

            FlipAnimation.TRANSLATION_VERTICAL -> {
                this.animatorRender =
                    VerticalTranslationAnimationRender().also {
                        it.matrix = Matrix()
                    }
            }
            else -> this.animatorRender =
                OverlayAnimationRender()
        }
    }

    /**
     * Stores the level and pushes it, truncated, to every loaded chapter. Example: 87.9 becomes
     * 87.
     */
    fun setBattery(battery: Float) {
        this.battery = battery
        if (this.currentChapter != null) {
            this.currentChapter!!.updateBattery(this.battery.toInt(), pageLayout)
        }
        if (this.nextChapter != null) this.nextChapter!!.updateBattery(this.battery.toInt(), pageLayout)
        if (this.previousChapter != null) this.previousChapter!!.updateBattery(
            this.battery.toInt(),
            pageLayout
        )
    }

    fun setCoverBitmap(bitmap: Bitmap) {
        this.coverBitmap = bitmap
        // Only refreshes when the current chapter has a cover and no earlier page, i.e. it sits on
        // its first page.
        if (this.currentChapter != null && this.currentChapter!!.hasCover && !this.currentChapter!!.hasPreviousPage()) {
            refreshPage()
        }
    }

    fun setListenBook(listen: Boolean) {
        this.listenBook = listen
    }

    fun setOnChapterEndDrawableClickListener(listener: ChapterEndClickListener?) {

    }

    fun setOnMenuAreaClick(listener: MenuAreaClickListener) {
        menuAreaClickListener = listener
    }


    fun setReaderEventListener(listener: ReaderEventListener) {
        this.readerEventListener = listener
    }

    fun setShowAd(show: Boolean) {
        // Relayouts only when the value changes, without redrawing the background or reflowing.
        if (showAd != show) {
            showAd = show
            onConfigChanged(false, true, false)
        }
    }

    /**
     * Requires a current chapter; a negative progress leaves ttsProgress unchanged but the page is
     * still redrawn.
     */
    fun setTTsReadProgress(progress: Int) {
        val chapter = currentChapter!!
        if (progress >= 0) {
            chapter.ttsProgress = progress
        }

        refreshPage()
    }

    /**
     * Places a 20 x 52 dp bookmark at the top, its right edge at the layout width minus the
     * horizontal padding. Example: width 1080, padding 48 and 20 dp = 60 px give bounds (972, 0,
     * 1032, 156).
     */
    fun setupBookmarkDrawable(layout: PageLayout) {
        val bookmarkWidth = DensityUtil.dpToPx(20.0f).toInt()
        val bookmarkHeight = DensityUtil.dpToPx(52.0f).toInt()
        val left = (layout.width - layout.config.horizontalPadding() - bookmarkWidth).toInt()
        this.bookmarkDrawable.setBounds(left, 0, bookmarkWidth + left, bookmarkHeight)
    }

    // ---- The page view under the names the reader screen uses ----

    /** The page layout (see [pageLayout]). */
    var layout: PageLayout
        get() = pageLayout
        set(value) {
            // Has to be set before the view gets a size, as onSizeChanged and onConfigChanged read
            // pageLayout.
            pageLayout = value
        }

    /** The slide state and direction bits (see [stateFlags]). */
    val animFlags: Int
        get() = stateFlags

    /**
     * Must be given the ReaderActivity for the flip and edge-check methods to work.
     */
    fun setCallback(callback: ReaderCallback) {
        this.callback = callback
    }

    /**
     * Call before flipPrevious so adjacentBitmap holds the page being revealed.
     */
    fun preparePrevious() = preparePreviousPage()

    fun flipPrevious() = scrollToPreviousPage()

    /**
     * Call before flipNext, for the same reason.
     */
    fun prepareNext() = prepareNextPage()

    fun flipNext() = scrollToNextPage()

    /** The reader screen, as the chapters reach it. */
    val readerListener: ReaderCallback?
        get() = callback

    /** The book's cover page (see [coverPage]), as the reader screen sets it. */
    var pageChangeListener: CoverPage
        get() = coverPage!!
        set(value) {
            // The getter throws while coverPage is null.
            coverPage = value
        }

    /** Draws the book's cover page into [bitmap] (blank background when no cover page is set). */
    fun drawCoverPage(bitmap: Bitmap) {
        val cover = coverPage
        if (cover == null) {
            // Without a cover page the target just gets a copy of the background.
            Canvas(bitmap).drawBitmap(backgroundBitmap, 0f, 0f, null)
            return
        }
        // The cover page composes the background, coverBitmap (null until setCoverBitmap runs) and
        // the layout into bitmap.
        cover.draw(backgroundBitmap, bitmap, coverBitmap, pageLayout)
    }

    /** Draws the pages again after a change ([onConfigChanged] with the same flags). */
    fun redrawPages(drawBackground: Boolean, relayout: Boolean, reflow: Boolean) =
        onConfigChanged(drawBackground, relayout, reflow)

    companion object {
        // Starting value for the offsets, sizes and flags before init and onMeasure set them.
        const val DEFAULT_VALUE = 0
    }
}
