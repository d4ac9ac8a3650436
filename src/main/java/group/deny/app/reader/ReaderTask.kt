/*
 * A Runnable that uses its id to choose a job: either report a page view's size and layout to its
 * listener, or turn off keep-screen-on for the reader.
 */
package group.deny.app.reader

import group.deny.app.reader.BookPageView2

/**
 * 阅读器任务封装
 *
 */
class ReaderTask(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> (target as BookPageView2).run {
                pageChangeListener.onPageLayout(viewWidth, viewHeight, pageLayout)
            }
            else -> (target as ReaderActivity).run {
                mReaderView.keepScreenOn = false
            }
        }
    }
}
