package group.deny.app.reader

import app.bookstore.model.BookAndExtension
import app.bookstore.model.BookReportInfo
import app.bookstore.model.Bookmark
import app.bookstore.model.ChapterInfo
import model.ReadProgress
import resource.ComponentResource
import resource.ResourceState
import subscription.SubscribeEvent

/*
 * The steps of ReaderActivity.subscribeToViewModel, each handing its view-model event to the
 * handler written for it. Steps referenced with `this::` take the activity as receiver; the
 * others (`::`) are plain functions.
 */

fun ReaderActivity.ensureSubscribe_bookShelfExtension(isOnShelf: Boolean) =
    BookShelfExtensionReference(this).invoke(isOnShelf)

fun ReaderActivity.ensureSubscribe_subscribeIds(unit: Unit) = SubscribeIdsHandler(this).invoke(unit)

fun ReaderActivity.ensureSubscribe_pageState(state: ResourceState) = PageStateHandler(this).invoke(state)

fun ReaderActivity.ensureSubscribe_book(book: BookAndExtension) = BookLoadedHandler(this).invoke(book)

fun ReaderActivity.ensureSubscribe_catalog(chapters: List<ChapterInfo>) = CatalogUpdateHandler(this).invoke(chapters)

/** Runs on the emitting thread: the chapter's text is prepared and laid out off the main thread. */
fun ReaderActivity.ensureSubscribe_chapterReady1(item: ContentItem) {
    item.chapterItem.updateText(configLayout)
}

/** Runs on the main thread: the laid-out chapter is put into the page view. */
fun ReaderActivity.ensureSubscribe_chapterReady2(item: ContentItem) = ChapterReadyHandler(this).invoke(item)

fun ensureSubscribe_readLog1(progress: ReadProgress): Boolean = ReadLogFilter.invoke(progress)

fun ReaderActivity.ensureSubscribe_readLog2(progress: ReadProgress) = ReadLogHandler(this).invoke(progress)

fun ReaderActivity.ensureSubscribe_subscriptionInfo(event: SubscribeEvent) = SubscriptionInfoHandler(this).invoke(event)

fun ReaderActivity.ensureSubscribe_subscribeBookResult(result: ComponentResource<*>) =
    SubscribeBookResultHandler(this).invoke(result)

fun ReaderActivity.ensureSubscribe_receiveAward(result: ComponentResource<BookReportInfo>) =
    ReceiveAwardHandler(this).invoke(result)

fun ReaderActivity.ensureSubscribe_bookmark1(result: ComponentResource<ArrayList<Bookmark>>) =
    BookmarkResultHandler(this).invoke(result)

fun ReaderActivity.ensureSubscribe_bookmark2(result: ComponentResource<ArrayList<Bookmark>>): Boolean =
    BookmarkStateChecker(this).invoke(result)

fun ensureSubscribe_bookmark3(result: ComponentResource<ArrayList<Bookmark>>): List<Bookmark> =
    BookmarkListSelector.invoke(result)

fun ReaderActivity.ensureSubscribe_bookmark4(bookmarks: List<Bookmark>): List<Bookmark> =
    BookmarkForCurrentBook(this).invoke(bookmarks)

fun ensureSubscribe_bookmark5(bookmarks: List<Bookmark>): List<Int> = BookmarkIdMapper.invoke(bookmarks)

fun ReaderActivity.ensureSubscribe_bookmark6(positions: List<Int>) = BookmarkPositionUpdater(this).invoke(positions)

fun ensureSubscribe_chapterUnlocked(ready: ChapterReady) = ChapterUnlockedTracker.invoke(ready)

/** H5Manager's callback: whether the H5 layer is enabled (see [InitConfigHandler]). */
fun ReaderActivity.initConfig_callback(enable: Boolean) = InitConfigHandler(this).invoke(enable)
