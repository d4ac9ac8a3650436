/*
 * Receives a chapter that has finished loading and places it in the page view by direction.
 * Previous and next chapters are attached as neighbours, optionally with an automatic page turn.
 * The current chapter becomes the displayed one, at its saved position. The chapter is laid out,
 * and the loading and status views are hidden, before any branch uses it. Any direction other than
 * -1, 0 or 1 is laid out but not attached.
 */
package group.deny.app.reader

class ChapterReadyHandler(private val activity: ReaderActivity): (ContentItem)->Unit
{
    	override fun invoke(r:ContentItem)
        {
            with(activity) {
                val chapter = r.chapterItem
                val direction = r.direction
                // Widened to Long for jumpToChapter.
                val position = r.position.toLong()
                val autoFlip = r.autoFlip
                // Layout must run before the chapter is handed to the page view, which draws its
                // pages.
                chapter.layoutContent(layout)
                setLoadingVisible(false)
                statusHelper.showContent()
                // The status layout lies over the page with the theme's background: it goes while the page shows.
                statusLayout.visibility = android.view.View.GONE
                // The isLoaded flag makes onFirstLoaded fire only on the first chapter delivered.
                if (!isLoaded) {
                    isLoaded = true
                    onFirstLoaded(0L)
                }
                val pageView = pageView
                // -1: previous chapter, 1: next chapter, 0: current chapter
                when {
                    // The page view becomes the chapter's listener, and its bookmark state is
                    // refreshed from the current battery level and page layout.
                    direction == -1 -> {
                        pageView.previousChapter = chapter
                        chapter.viewListener = pageView
                        pageView.previousChapter!!.updateBookmark(
                            pageView.battery.toInt(),
                            pageView.pageLayout
                        )
                        // Only previous chapters with a title page get a PageDrawer with 1.
                        if (chapter.showTitlePage) {
                            chapter.pageListener = PageDrawer(pageView, 1)
                        }
                        // With autoFlip, the page view steps back onto the newly loaded chapter at
                        // once.
                        if (autoFlip) {
                            pageView.preparePreviousPage()
                            pageView.scrollToPreviousPage()
                        }
                    }
                    direction == 1 -> {
                        pageView.nextChapter = chapter
                        chapter.viewListener = pageView
                        pageView.nextChapter!!.updateBookmark(
                            pageView.battery.toInt(),
                            pageView.pageLayout
                        )
                        // As with the previous chapter, but there is no title-page drawer.
                        if (autoFlip) {
                            pageView.prepareNextPage()
                            pageView.scrollToNextPage()
                        }
                    }
                    direction == 0 -> {
                        // Clears any pending chapter index and makes this chapter current before
                        // jumping.
                        pendingChapterIndex = 0
                        val chapterId = chapter.chapterId
                        setCurrentChapter(chapterId)
                        val pageView = pageView
                        // The first start at position 0 on a chapter with a title page jumps to
                        // -1, then clears isStartPending. Later loads at 0 jump to 0.
                        if (chapter.showTitlePage && position == 0L &&
                            isStartPending
                        ) {
                            isStartPending = false
                            pageView.jumpToChapter(chapter, -1)
                        } else {
                            pageView.jumpToChapter(chapter, position)
                        }
                        // Indicator, highlighted catalog row and progress are all synced to the
                        // new current chapter.
                        controllerView.setPageIndicator(chapter.title)
                        chapterAdapter.currentChapterId = chapterId
                        chapterAdapter.notifyDataSetChanged()
                        refreshProgress()
                    }
                }
            }
        }
}
