package connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.ui.bookdetail.index.BookIndexActivity
import com.evbetor.app.service.DownloadBinder

/**
 * The connection of a screen to the book download service, told apart by [tag].
 *
 * 3 (BookIndexActivity): keeps the binder, registers the screen's listener for its book and shows
 * the download state at once.
 */
class DownloadServiceConnection(private val owner: Any, private val tag: Int) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        if (tag == 3) {
            val activity = owner as BookIndexActivity
            val binder = service as DownloadBinder
            activity.downloadBinder = binder
            binder.registerListener(activity.bookId, activity.indexNavigator)
            BookIndexActivity.refreshDownloadButton(activity)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        if (tag == 3) {
            (owner as BookIndexActivity).downloadBinder = null
        }
    }
}
