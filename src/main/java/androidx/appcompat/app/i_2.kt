package androidx.appcompat.app

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.evbetor.app.service.BookDownloadService
import com.evbetor.app.service.DownloadTask

/**
 * A handler on [looper] for the app's own classes, told apart by [tag].
 *
 * 3 (BookDownloadService): passes the running download's state to the listeners registered for
 * its book: [DownloadTask.STATE_START] as progress, [DownloadTask.STATE_COMPLETE] and
 * [DownloadTask.STATE_ERROR] as the end of the download, successful or not.
 *
 * 5 (ReaderGestureDetector, on the main looper): 1 shows the press and 2 starts the long press of
 * the current down event, as the platform's gesture handler does.
 */
class i_2(@JvmField val owner: Any, looper: Looper, @JvmField val tag: Int) : Handler(looper) {

    constructor(owner: Any, tag: Int) : this(owner, Looper.getMainLooper(), tag)

    override fun handleMessage(msg: Message) {
        if (tag == 5) {
            val detector = owner as group.deny.app.reader.ReaderGestureDetector
            val down = detector.currentDownEvent ?: return
            when (msg.what) {
                1 -> detector.listener.onShowPress(down)
                2 -> {
                    detector.isInLongPress = true
                    detector.listener.onLongPress(down)
                }
            }
        }
        if (tag == 3) {
            val service = owner as BookDownloadService
            // A copy, so a listener may unregister itself while it is told.
            val listeners = service.listeners.get(service.bookId)?.toList() ?: return
            when (msg.what) {
                DownloadTask.STATE_START -> listeners.forEach { it.processDownLoading() }
                DownloadTask.STATE_COMPLETE -> listeners.forEach { it.processDownLoad(true) }
                DownloadTask.STATE_ERROR -> listeners.forEach { it.processDownLoad(false) }
            }
        }
    }
}
