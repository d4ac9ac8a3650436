/*
 * Handles taps in the reader's chapter list. A tap on the current chapter only records the tap. A
 * VIP chapter sends a logged-out user to the login dialog. Any other chapter is loaded from
 * position 0, and each exit path reports the tap to Sensors Data.
 */
package group.deny.app.reader

import android.view.View
import android.widget.AdapterView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil

class ReaderItemClickListener(val readerActivity: ReaderActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val chapter = readerActivity.mAdapter.chapters[position]
        if (chapter.id == readerActivity.mViewModel.currentChapterDetail().id) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            return
        }
        // Drawers close before the VIP check, so a guest sees the login dialog with the drawer
        // already shut.
        readerActivity.mReaderView.closeDrawers()
        if (chapter.vip == 1 && RepositoryProvider.getUserId() <= 0) {
            AppUtil.showLoginDialog(readerActivity.supportFragmentManager)
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
            return
        }
        readerActivity.setLoading(true)
        // Resetting readPosition keeps the previous chapter's reading spot from carrying over to
        // the chosen chapter.
        readerActivity.readPosition = 0
        val chapterId = chapter.id
        readerActivity.readChapterId = chapterId
        readerActivity.mViewModel.loadChapter(chapterId, 0L, false)
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
}
