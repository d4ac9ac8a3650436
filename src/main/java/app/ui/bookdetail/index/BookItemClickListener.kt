/*
 * Opens a tapped catalog row. Chapters of type 1 send the user to LoginActivity while
 * getCoreStoreVersion() returns 0, and every other tap opens ReaderActivity at that chapter with
 * the source tag "catalog".
 */
package app.ui.bookdetail.index

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.evbetor.app.injection.RepositoryProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.authorization.LoginActivity
import group.deny.app.reader.ReaderActivity

class BookItemClickListener(val activity: BookIndexActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes the adapter's current list, which the sort toggle reverses in place, so
        // it matches the row on screen.
        val chapter = activity.adapter.items[position]
        if (chapter.type == 1 && RepositoryProvider.getCoreStoreVersion() == 0) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            ReaderActivity.start(activity, chapter.bookId, chapter.chapterId, false, "catalog")
        }
        // Runs after either branch, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position)
    }
}
