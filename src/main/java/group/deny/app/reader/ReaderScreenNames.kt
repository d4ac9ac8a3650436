package group.deny.app.reader

/** The catalog row listener (ReaderItemClickListener) as the reader screen names it. */
typealias IndexItemClickListener = ReaderItemClickListener

/** The menu popup's dismiss listener (ReaderDismissListener) as the reader screen names it. */
typealias PopupDismissListener = ReaderDismissListener

/*
 * ReaderActivity's parts under the names the reader's handlers use.
 */
val ReaderActivity.mViewModel: BookReaderViewModel
    get() = viewModel

val ReaderActivity.mPageView: BookPageView2
    get() = pageView

val ReaderActivity.mControllerView: PageControllerView2
    get() = controllerView

val ReaderActivity.mAdapter: ReaderIndexAdapter
    get() = indexAdapter

val ReaderActivity.chapterAdapter: ReaderIndexAdapter
    get() = indexAdapter

val ReaderActivity.mIndexView
    get() = indexView

val ReaderActivity.mReaderView
    get() = readerDrawer

val ReaderActivity.mPopupView
    get() = popupView

val ReaderActivity.mBuyView
    get() = buyView

val ReaderActivity.mStateHelper
    get() = stateHelper

val ReaderActivity.statusHelper
    get() = stateHelper

val ReaderActivity.mBookmarkStateHelper
    get() = bookmarkStateHelper

val ReaderActivity.mBookIndexStateHelper
    get() = bookIndexStateHelper

val ReaderActivity.mBookmarkAdapter
    get() = bookmarkAdapter

val ReaderActivity.mTitle
    get() = titleView

val ReaderActivity.mProgressIndicator
    get() = progressIndicator

val ReaderActivity.mMissionToastView
    get() = missionToastView

val ReaderActivity.mMissionText
    get() = missionMessageView

val ReaderActivity.mMissionImageReceive
    get() = missionReceiveView

val ReaderActivity.mAnimatorStart
    get() = startAnimator

val ReaderActivity.missionAnimator
    get() = endAnimator

val ReaderActivity.mLayout
    get() = configLayout

val ReaderActivity.layout
    get() = configLayout

/** The string ids of the drawer's tab titles (catalog, bookmarks), as the tab adapter names them. */
val ReaderActivity.titleResIds
    get() = tabTitleResIds

/** The drawer's pages (catalog, bookmarks), one per tab title. */
val ReaderActivity.pages
    get() = tabTitleResIds

/** Shows or hides the loading indicator. */
fun ReaderActivity.setLoadingVisible(visible: Boolean) = setProgressVisible(visible)

fun ReaderActivity.setLoading(visible: Boolean) = setProgressVisible(visible)

fun ReaderActivity.showLoading(visible: Boolean) = setProgressVisible(visible)

/** The catalog position of [chapterId] (0 when it is not listed). */
fun ReaderActivity.findChapterPosition(chapterId: Int): Int = findPositionOfChapter(chapterId)

fun ReaderActivity.findChapterIndex(chapterId: Int): Int = findPositionOfChapter(chapterId)

/**
 * The first chapter is on screen: the reading session starts (the read-time timer after
 * [delay] ms, the read clock) and the next chapter is fetched ahead.
 */
fun ReaderActivity.onFirstLoaded(delay: Long) {
    isForeground = true
    readStartTime = System.currentTimeMillis()
    startReportTimer(delay)
    preloadChapter()
}

/** Puts the H5 layer's web view over the pages and shows the reader. */
fun ReaderActivity.prepareReader() {
    if (webView?.parent == null) {
        attachWebView()
    }
    readerContainer.alpha = 1f
}

/** Takes the H5 layer's web view away from over the pages. */
fun ReaderActivity.hideH5Bridge() {
    ReaderActivity.destroyWebView(this)
}

/** The flip direction of the chapter being loaded: -1 back, 1 forward, 0 the chapter itself. */
var ReaderActivity.loadDirection: Int
    get() = navigateMode
    set(value) {
        navigateMode = value
    }

/** The chapter [chapterId] is now the one shown. */
fun ReaderActivity.setCurrentChapter(chapterId: Int) {
    currentChapterId = chapterId
}

/** The page slider follows the page shown in the current chapter. */
fun ReaderActivity.refreshProgress() {
    val chapter = pageView.currentChapter ?: return
    onPageShown(chapter.pageIndex, chapter.pages.size)
}

/** A page turn moved on into the next chapter: the slider follows and the chapter after is fetched ahead. */
fun ReaderActivity.onChapterSwitched() {
    pageView.currentChapter?.let { currentChapterId = it.chapterId }
    refreshProgress()
    preloadChapter()
}

/** The reader's page name, under which the exit popup is configured. */
val ReaderActivity.adPlacement: String
    get() = getPageName()

/** The page the reader was entered as (see BaseActivity.currentPage); it goes before [adPlacement]. */
val ReaderActivity.customAdPlacement: String
    get() = currentPage

/** The configured pages of the user-action popups, by placement name. */
val me.UserActionData.placements: Map<String, me.PageData>
    get() = pages

/** Shows the [placement]'s popup for [actionType] when its window and throttle allow it. */
fun ReaderActivity.showPlacementAd(placement: String, pageData: me.PageData, actionType: String): Boolean =
    tryShowDialog(placement, pageData, actionType)

/** Whether the book is on the user's shelf (see [ReaderActivity.isOnShelf]). */
var ReaderActivity.addedToShelf: Boolean
    get() = isOnShelf
    set(value) {
        isOnShelf = value
    }

/** The catalog position of [chapterId] (0 when it is not listed). */
fun ReaderActivity.chapterIndexOf(chapterId: Int): Int = findPositionOfChapter(chapterId)

/** Opens the subscribe sheet for [chapterId] (see [ReaderActivity.showBatchSubscribe]). */
fun ReaderActivity.showChapterDialog(chapterId: Int, isVip: Boolean) = showBatchSubscribe(chapterId, isVip)

/** Shows tab [index] of the drawer (0 the catalog, 1 the bookmarks). */
fun ReaderActivity.showPageAt(index: Int) {
    viewPager.currentItem = index
}

/** The reader's menu popup window. */
val com.elritix.data.useraction.PopupHelper.popup: android.widget.PopupWindow
    get() = popupWindow

/** Whether the book is on the user's shelf. */
val app.bookstore.model.BookExtension.isOnShelf: Boolean
    get() = favorite

/** The catalog index of the chapter last read. */
val app.bookstore.model.BookExtension.readChapterIndex: Int
    get() = chapterIndex

/** The reading progress kept on the device, compared with the server's read log. */
val app.bookstore.model.BookExtension.bookmarkCount: Int
    get() = progress

/** The catalog index reached on the device, compared with the server's read log. */
val app.bookstore.model.BookExtension.totalChapters: Int
    get() = chapterIndex

/** The whole book is bought (subscribeAll), so nothing of it is left to buy. */
val app.bookstore.model.BookItem.isFree: Boolean
    get() = subscribeAll

/** The chapter asked for must be bought: its purchase info is asked for, and the subscribe dialog follows. */
fun ReaderActivity.onSubscribeRequired() {
    setProgressVisible(false)
    viewModel.requestSubscribeEvent(viewModel.failedChapterId)
}

/** Takes away the mission shown before: its toast, animations and pending chapters. */
fun ReaderActivity.clearMissionState() {
    startAnimator.cancel()
    endAnimator.cancel()
    missionToastView.visibility = android.view.View.GONE
    viewModel.pendingChapters.clear()
}

/** The mission needs [millis] ms more reading: the read-time report is due then. */
fun ReaderActivity.startCountdown(millis: Long) {
    reportTimer?.cancel()
    reportTimer = null
    startReportTimer(millis)
}

/** The catalog position of the chapter shown, -1 when it is not in the catalog. */
val ReaderActivity.selectedIndex: Int
    get() = indexAdapter.chapters.indexOfFirst { it.id == viewModel.currentChapter.id }

/** A purchase is running (true) or over (false): the loading indicator follows it. */
fun ReaderActivity.setSubscribing(subscribing: Boolean) = setProgressVisible(subscribing)

/** The reader shows only the page, with its menu hidden. */
fun ReaderActivity.isFullScreenMode(): Boolean = controllerView.menuState == 0

/** The sheet's unlock button for [chapterId] alone (not single mode): the chapter is bought and loaded again. */
fun ReaderActivity.skipSubscribedChapter(chapterId: Int) = subscribeChapter(chapterId, true)

/** Buys the chapter [chapterId]; when [reload], it is loaded again once bought. */
fun ReaderActivity.subscribeChapter(chapterId: Int, reload: Boolean) {
    val model = viewModel
    model.addDisposable(
        model.repository.subscribeChapters(model.bookId, intArrayOf(chapterId))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                model.subscribedChapterIds.add(chapterId)
                if (reload) {
                    model.reloadChapter(chapterId)
                }
            }, { error ->
                com.evbetor.app.util.AppUtil.showToast(this, com.elritix.common.transform.ExceptionTransform.desc(error))
            })
    )
}

/** The page the reader was entered as (see BaseActivity.currentPage), for the exit popup. */
val ReaderActivity.currentBookKey: String
    get() = currentPage

/** The reader's own page name, for the exit popup. */
val ReaderActivity.bookKey: String
    get() = getPageName()

/** The mission toast's "receive" button. */
val ReaderActivity.missionImageReceive
    get() = missionReceiveView

/** The mission toast's text. */
val ReaderActivity.missionText
    get() = missionMessageView

/** The message of an award result, as the mission toast shows it. */
val app.bookstore.model.BookReportInfo.text: String
    get() = message

/** Whether the screen must go back to full screen after a purchase (the menu is hidden). */
fun ReaderActivity.needsFullscreen(): Boolean = isFullScreenMode()

/** Loads the chapter at catalog [position] again (the chapter shown when the catalog has none there). */
fun ReaderActivity.retryLoad(position: Int) {
    val chapter = indexAdapter.chapters.getOrNull(position)
    if (chapter != null) {
        loadChapter(chapter.id)
    } else if (viewModel.currentChapter.id > 0) {
        viewModel.reloadChapter(viewModel.currentChapter.id)
    }
}

/** Reward results go to [listener]: the gift sent is shown by its icon. */
fun app.ui.reader.dialog.RewardDialog.setOnRewardSuccessListener(listener: app.ui.reader.dialog.GiftSentListener) {
    this.listener = app.ui.reader.dialog.ReaderProgressListener { icon -> listener.onGiftSent(icon) }
}

/**
 * The reader's user pressed long on [line] of chapter [chapterId] at ([x], [y]): the line's text
 * is put on the clipboard.
 */
fun ReaderEventListener?.onSelectHighLightText(line: textlayout.TextLine?, chapterId: Int, x: Float, y: Float) {
    val activity = this?.b as? ReaderActivity ?: return
    val chapter = activity.pageView.currentChapter ?: return
    if (line == null || chapter.chapterId != chapterId) return
    val text = chapter.text
    val start = line.start.coerceIn(0, text.length)
    val end = line.end.coerceIn(start, text.length)
    val clipboard = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("chapter", text.substring(start, end)))
}

/** Closing the unlock sheet without buying leaves the reader open only when a chapter is already shown. */
val ReaderActivity.keepReaderOpen: Boolean
    get() = isLoaded
