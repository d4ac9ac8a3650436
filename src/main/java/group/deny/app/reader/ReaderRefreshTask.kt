/*
 * Runs a reader UI update as a Runnable. Mode 0 only resets the controller view's scrollState; any
 * other mode refreshes the catalog list and selects the current chapter in the index.
 */
package group.deny.app.reader

import com.google.zxing.oned.h_2

/** 阅读器界面任务：[mode] 为 0 时重置滚动状态，否则刷新目录列表并定位到当前章节 */
class ReaderRefreshTask(
    private val view: PageControllerView2,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (this.mode) {
            0 -> {
                view.scrollState = 0
            }

            else -> {
                val mActivity = view.holder as h_2
                val book = (mActivity.b as ReaderActivity)
                // An empty catalog list asks for the catalog again before the adapter refresh.
                if (book.mAdapter.isEmpty) {
                    book.mViewModel.let {
                        it.requestCatalog()
                    }
                }
                book.mAdapter.notifyDataSetChanged()
                // The selection follows the view model's current chapter id, looked up after the
                // adapter refresh.
                val findChapterIndex: Int =
                    book.findChapterIndex(book.mViewModel.getCurrentChapter().id)
                book.mIndexView.setSelection(findChapterIndex)
                book.mReaderView.q()
            }
        }
    }
}
