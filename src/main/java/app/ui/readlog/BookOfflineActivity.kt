package app.ui.readlog

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.DensityUtil
import com.evbetor.app.service.BookDownloadService
import com.evbetor.app.service.DownloadBinder
import com.evbetor.app.service.DownloadListener
import com.evbetor.app.service.DownloadTask
import com.evbetor.app.injection.RepositoryProvider
import app.R

/**
 * 离线阅读管理：the books kept for offline reading. The books of [DownLoadHelper]'s list not yet
 * downloaded are handed to the download service here, which fetches them one after another; each
 * row shows how many of the book's chapters the device keeps, and "Downloading…" while it runs.
 */
class BookOfflineActivity : AppCompatActivity() {

    companion object {
        /**
         * Opens the offline list. With [focus] set, the book [bookId] is marked in the list.
         */
        @JvmStatic
        fun start(context: Context, focus: Boolean, bookId: Int) {
            context.startActivity(Intent(context, BookOfflineActivity::class.java)
                .putExtra("focus", focus)
                .putExtra("book_id", bookId))
        }
    }

    private lateinit var listView: LinearLayout

    private var binder: DownloadBinder? = null

    /** Shows the rows again as the service tells of a book's download. */
    private val listener = object : DownloadListener {
        override fun processDownLoading() = showBooks()

        override fun processDownLoad(success: Boolean) = showBooks()
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val downloadBinder = service as DownloadBinder
            binder = downloadBinder
            DownLoadHelper.offlineList().forEach { downloadBinder.registerListener(it.id, listener) }
            // The service runs one book at a time, in the order they are handed over.
            for (book in DownLoadHelper.takePending()) {
                downloadBinder.startDownload(book.id, book.name, false)
            }
            showBooks()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        listView = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply {
            addView(listView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        showBooks()
        bindService(Intent(this, BookDownloadService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        DownLoadHelper.offlineList().forEach { binder?.unregisterListener(it.id, listener) }
        unbindService(connection)
    }

    private fun showBooks() {
        listView.removeAllViews()
        val focusId = if (intent.getBooleanExtra("focus", false)) intent.getIntExtra("book_id", 0) else 0
        val padding = DensityUtil.dpToPx(16f).toInt()
        for (book in DownLoadHelper.offlineList()) {
            val service = binder?.service
            val running = service?.bookId == book.id && service.downloadState == DownloadTask.STATE_START
            val kept = getString(R.string.reader_boook_count, "${RepositoryProvider.coreStore.database.getCachedChapterIds(book.id).size}")
            listView.addView(TextView(this).apply {
                text = "${book.name}\n${if (running) getString(R.string.downloading) + " " else ""}$kept"
                setPadding(padding, padding, padding, padding)
                if (book.id == focusId) setTextColor(Color.parseColor("#FF6A3D"))
            })
        }
    }
}
