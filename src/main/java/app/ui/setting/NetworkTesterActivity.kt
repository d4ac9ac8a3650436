package app.ui.setting

import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.BaseActivity
import app.R
import app.store.config.StoreConfig
import app.work.AppConstants
import io.reactivex.disposables.Disposable

/**
 * The network tester, opened from the about screen: resolves and pings the app's hosts three
 * times ([NetworkTestRunner]) and shows the growing log, which can be copied for a report.
 */
class NetworkTesterActivity : BaseActivity() {

    /** The log of the current run; cleared when a run starts. */
    val logBuilder = StringBuilder()

    /** The hosts tested: the API server, the web pages' server and a public reference host. */
    val hosts: List<String> by lazy {
        val apiUrl = System.getProperty("app.server").takeUnless { it.isNullOrEmpty() }
                ?: StoreConfig(ua = "", deviceId = "", lang = "", timezone = "", operatorInfo = "").apiUrl
        listOfNotNull(Uri.parse(apiUrl).host, Uri.parse(AppConstants.SERVICE_TERMS).host, "www.google.com")
                .distinct()
    }

    val startButtonLazy = lazy { findViewById<Button>(R.id.network_tester_start) }

    val progressLazy = lazy { findViewById<ProgressBar>(R.id.network_tester_progress) }

    val scrollerLazy = lazy { findViewById<NestedScrollView>(R.id.network_tester_scroller) }

    val logTextLazy = lazy { findViewById<TextView>(R.id.network_tester_log) }

    /** The running test, disposed when a new one starts or the screen closes. */
    var testDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.network_tester_act)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.network_tester_title)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        toolbar.setNavigationOnClickListener(NetworkTesterClickListener(this, 2))

        startButtonLazy.value.setOnClickListener(NetworkTesterClickListener(this, 0))
        findViewById<Button>(R.id.network_tester_copy).setOnClickListener(NetworkTesterClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        testDisposable?.dispose()
    }
}

/**
 * Shows each log step of a run and keeps the newest line in view.
 */
class NetworkTesterTestRun2(private val activity: NetworkTesterActivity) : (String) -> Unit {
    override fun invoke(log: String) {
        activity.logTextLazy.value.text = log
        scrollToBottom(activity)
    }
}

/** Scrolls the log to its end once the new text is laid out. */
internal fun scrollToBottom(activity: NetworkTesterActivity) {
    activity.scrollerLazy.value.post(NetworkTesterRunnable(activity, 1))
}

/** `fullScroll(direction)` under its shrunk name. */
internal fun NestedScrollView.k(direction: Int): Boolean = fullScroll(direction)
