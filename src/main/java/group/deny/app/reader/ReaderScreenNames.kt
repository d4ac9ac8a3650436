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
