/*
 * Drives one seek bar whose meaning depends on mode. Mode 0 picks a page in the current chapter:
 * dragging shows a page indicator, and releasing jumps to that page and redraws it. Other modes
 * set window brightness during the drag. Both paths need a non-null controller listener, through
 * which they reach the reader activity.
 */
package group.deny.app.reader

import android.widget.SeekBar
import com.google.firebase.crashlytics.internal.settings.ReaderCallbackImpl
import com.google.zxing.oned.ReaderListenerImpl
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ReaderSeekBarListener(val controllerView: PageControllerView2, val mode: Int) :
    SeekBar.OnSeekBarChangeListener {
    private fun onSeekBarEnabled(bar: SeekBar) {
    }

    private fun onSeekBarDisabled(bar: SeekBar) {
    }

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                // Stored on the controller so onStopTrackingTouch can read the chosen page after
                // the drag.
                controllerView.progress = progress
                val listener = controllerView.listener

                if (listener != null) {
                    // Only user drags update the indicator; progress 4 with pageCount 9 shows
                    // 5/10.
                    if (fromUser) {
                        // 显示页面信息提示
                        ((listener as ReaderListenerImpl).activity as ReaderActivity).mControllerView.setPageIndicator(
                            "${
                                progress + 1
                            }/${controllerView.pageCount + 1}"
                        )
                    }
                }
            }
            else -> {
                val listener = controllerView.listener
                if (listener != null) {
                    val window = ((listener as ReaderListenerImpl).activity as ReaderActivity).window
                    val attr = window.attributes
                    // A value of -1 lets the window follow the system brightness again.
                    if (progress < 0) {
                        attr.screenBrightness = -1f
                    } else {
                        // Divides by 255, so progress 128 gives about 0.502.
                        attr.screenBrightness = progress.toFloat().div(255)
                    }
                    // The attributes must be reassigned for the window to apply the new
                    // brightness.
                    window.attributes = attr
                }
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        when (mode) {
            0 -> {
                val listener = controllerView.listener
                if (listener != null) {
                    val index = controllerView.progress
                    val activity = (listener as ReaderListenerImpl).activity as ReaderActivity
                    val pageView = activity.mPageView
                    val chapter = pageView.currentChapter
                    if (chapter != null) {
                        // Applies the page chosen during the drag before reporting progress and
                        // rendering it.
                        chapter.pageIndex = index
                        val originCallback = pageView.readerEventListener as ReaderCallbackImpl
                        originCallback.reportProgress(
                            chapter.pageIndex,
                            chapter.pages.size,
                            chapter.textPageOffset
                        )
                        chapter.renderCurrentPage(
                            pageView.bookmarkDrawable,
                            pageView.backgroundBitmap,
                            pageView.currentBitmap,
                            pageView.pageLayout
                        )
                        // Requests a redraw so the newly rendered page appears.
                        pageView.invalidate()
                    }
                    val chapterEntity = activity.mViewModel.getCurrentChapter()
                    val controllerView = activity.mControllerView
                    // Replaces the page numbers shown while dragging with the chapter name; this
                    // runs even when there is no current chapter.
                    controllerView.setPageIndicator(chapterEntity.name)
                }
            }
        }
        // Runs in every mode.
        SensorsDataAutoTrackHelper.trackViewOnClick(bar)
    }
}
