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

/**
 * 离线阅读管理：the books kept for offline reading. The books of [DownLoadHelper]'s list not yet
 * downloaded are handed to the download service here, which fetches them one after another.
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

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val downloadBinder = service as DownloadBinder
            binder = downloadBinder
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
        unbindService(connection)
    }

    private fun showBooks() {
        listView.removeAllViews()
        val focusId = if (intent.getBooleanExtra("focus", false)) intent.getIntExtra("book_id", 0) else 0
        val padding = DensityUtil.dpToPx(16f).toInt()
        for (book in DownLoadHelper.offlineList()) {
            listView.addView(TextView(this).apply {
                text = book.name
                setPadding(padding, padding, padding, padding)
                if (book.id == focusId) setTextColor(Color.parseColor("#FF6A3D"))
            })
        }
    }
}
