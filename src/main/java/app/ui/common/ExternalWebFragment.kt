/*
 * Shows a web page in a WebView, with the url, source page and title-bar flags taken from the
 * fragment's arguments. onCreate reads those arguments. onViewCreated registers three local
 * broadcast receivers, turns on JavaScript and adds a JsBridge named "AndroidProxy" only when
 * isAppHost accepts the url's host, and then calls loadUrl. loadUrl adds the user id, the language
 * and app headers only for those same hosts. The toolbar, the MenuDialog and the WebReportDialog
 * all act on the one WebView through binding. onPause and onResume take a layout listener off and
 * put it back on the BugFixedHelper's observer, and onDestroyView destroys the WebView and
 * unregisters the receivers.
 */
package app.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.activity.g0_2
import androidx.collection.ArrayMap
import androidx.credentials.v_2
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.internal.p0_2
import com.google.zxing.oned.h_2
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.evbetor.app.util.BugFixedHelper
import com.evbetor.app.widget.StatusLayoutHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import config.AppConfig
import app.binding.WebPageBinding
import app.BaseBindingFragment
import app.R
import java.io.FileOutputStream
import java.util.Locale
import org.json.JSONObject
import app.webbridge.JsBridge
import app.webbridge.WebCallbackSender

class ExternalWebFragment : BaseBindingFragment<WebPageBinding>() {

    override fun getPageName(): String = ""

    /**
     * Both flags are false unless the arguments set them in onCreate; showTitleBar decides whether
     * topPanel is shown.
     */
    var showTitleBar = false
    var permitThemeLight = false
    /**
     * Set only in onCreate and only when arguments exist, so a fragment created without arguments
     * has no url by the time onViewCreated reads it.
     */
    lateinit var mUrl: String
    /**
     * Stays "0" unless the "source" argument gives another value.
     */
    var source: String = "0"

    /** The page this web page was opened from, as the purchase report names it. */
    val mSource: String
        get() = source
    /**
     * Created in onViewCreated; the menu's onResult sends its callbacks through it, so the menu
     * must not be used before the view exists.
     */
    lateinit var mDelegate: WebCallbackSender
    lateinit var mBugFixed: BugFixedHelper
    lateinit var statusHelper: StatusLayoutHelper
    lateinit var appName: String

    /**
     * Holds the snapshot path only while the REPORT action runs; it is null before and after.
     */
    var photoPath: String? = null
    /**
     * Answered once by the request 1001 result in onActivityResult and then cleared, so one
     * chooser request never gets two answers.
     */
    var filePathCallback: ValueCallback<Array<Uri?>>? = null
    /**
     * Built in onViewCreated. onPause must remove the same instance that onResume added, which is
     * why it is kept in a field.
     */
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    val viewModel: Lazy<CommonViewModel> = activityViewModels()

    /**
     * Registered in onViewCreated for the refresh, login and purchase-success actions, and
     * unregistered in onDestroyView; the integer is what tells the three apart.
     */
    val refreshReceiver = WebBroadcastReceiver(this, 2)
    val loginReceiver = WebBroadcastReceiver(this, 0)
    val purchaseReceiver = WebBroadcastReceiver(this, 1)

    /** The page's callbacks of purchases still pending, by sku; answered by [purchaseReceiver]. */
    val cache = ArrayMap<String, String>()

    /**
     * Inflates with attachToRoot false, so the fragment framework attaches the view to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WebPageBinding.bind(inflater.inflate(R.layout.external_web_frag, container, false))

    /** A new "more" menu of this page, as the page's own bridge call opens it. */
    val menuDialog: MenuDialog
        get() = createMenuDialog()

    /**
     * Builds a new dialog on each call. onResult forwards a non-null "action" to the page with an
     * empty JSON object and then closes the dialog, while onAction drives the WebView directly.
     */
    fun createMenuDialog(): MenuDialog {
        return MenuDialog().apply {
            onResult = { data ->
                val action = data.getString("action")
                if (action != null) {
                    mDelegate.sendCallback(action, JSONObject())
                }
                dismiss()
            }
            onAction = { action ->
                when (action) {
                    Action.REFRESH -> {
                        // Setting progress to 0 and showing the bar before reload makes the bar
                        // restart from empty.
                        binding!!.webProgress.progress = 0
                        binding!!.webProgress.visibility = View.VISIBLE
                        binding!!.webView.reload()
                    }
                    Action.BACK -> binding!!.webView.goBack()
                    Action.FORWARD -> binding!!.webView.goForward()
                    // Draws the WebView into its drawing cache and writes it as a JPEG at quality
                    // 70 to one fixed file in the cache dir, overwriting the previous snapshot. If
                    // writing fails, the report dialog gets a null photo path.
                    Action.REPORT -> {
                        val cv = binding!!.webView
                        cv.isDrawingCacheEnabled = true
                        val bitmap = cv.drawingCache
                        try {
                            val folder = this@ExternalWebFragment.requireActivity().cacheDir.toString()
                            FileOutputStream("$folder/webview_snapshot.jpg").use {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it)
                                bitmap.recycle()
                            }
                            photoPath = "$folder/webview_snapshot.jpg"
                        } catch (e: Exception) {
                            photoPath = null
                        } finally {
                            // A view too large for a drawing cache has none (null).
                            bitmap?.recycle()
                            // Turning the cache off and destroying it in finally frees it whether
                            // or not the write succeeded.
                            cv.isDrawingCacheEnabled = false
                            cv.destroyDrawingCache()
                        }
                        val url = cv.url
                        val imagePath = photoPath
                        WebReportDialog().apply {
                            arguments = Bundle().apply {
                                putString("web_url", url)
                                putString("photo_file", imagePath)
                            }
                        }.showDialog(this@ExternalWebFragment.childFragmentManager)

                        photoPath = null
                    }
                    else -> {}
                }
            }
        }
    }

    /** The page the web view shows now, as it starts to load; the JS bridge reads it off the main thread. */
    @Volatile
    var pageUrl: String? = null

    /**
     * Case-insensitive match on "h5.example", on any subdomain of it, or on the host of the
     * configured h5Url. For example, "m.H5.example" matches the suffix, but "xh5.example" does
     * not, because the suffix check needs the leading dot.
     */
    internal fun isAppHost(host: String?): Boolean =
        host != null && (host.equals("h5.example", ignoreCase = true) ||
            host.endsWith(".h5.example", ignoreCase = true) ||
            host.equals(Uri.parse(RepositoryProvider.storeConfig.h5Url).host, ignoreCase = true))

    @SuppressLint("SetJavaScriptEnabled")
    fun loadUrl(finalUrl: String) {
        // Set before loading begins, so the JS bridge reads the new url even while the page is
        // still loading.
        pageUrl = finalUrl
        val hosts = Uri.parse(finalUrl).host
        if (hosts != null && isAppHost(hosts)) {
            val hu: Uri = Uri.parse(finalUrl).buildUpon().appendQueryParameter(
                "user_id",
                RepositoryProvider.getUserId().toString()
            )
                .appendQueryParameter(
                    "lang",
                    when (AppUtil.currentLocale()) {
                        Locale.SIMPLIFIED_CHINESE -> "zh-CN"
                        // Traditional Chinese and every other locale both send "zh-TW".
                        Locale.TRADITIONAL_CHINESE -> "zh-TW"
                        else -> "zh-TW"
                    }
                )
                .build()

            binding!!.webView.run {
                val urlString = hu.toString()
                val map = ArrayMap<String, String>()
                // These headers go out only to app hosts; any other host is loaded with none of
                // them.
                map["User-Agent"] = "xsdqapp/Android"
                map["X-App-Channel"] = AppConfig.CHANNEL
                map["X-App-Version"] = AppConfig.VERSION_NAME
                // Called with the same url and headers just before the WebView's own loadUrl.
                JSHookAop.loadUrl(this, urlString, map)
                loadUrl(urlString, map)
            }
        } else if (hosts != null) {
            // A url with no host, such as "about:blank", matches neither branch, so nothing is
            // loaded.
            binding!!.webView.run {
                JSHookAop.loadUrl(this, finalUrl)
                loadUrl(finalUrl)
            }
        }
    }

    /**
     * Code 100 with RESULT_OK reloads the page, 2020 is passed on to the child tagged
     * "PaymentDialogFragment" if it exists, and 1001 returns file-chooser picks to the page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding!!.webView.reload()
        } else if (requestCode == 2020) {
            val fragment = childFragmentManager.findFragmentByTag("PaymentDialogFragment")
            fragment?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 1001) {
            // Result of the web page's file chooser
            var result: Array<Uri?>? = null
            // A cancelled chooser gives null data. The callback then gets null, which the WebView
            // treats as no file chosen.
            if (data != null) {
                // Handle multiple selected files
                val dataString = data.dataString
                val clipData = data.clipData
                if (clipData != null) {
                    result = arrayOfNulls(clipData.itemCount)
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        result[i] = item.uri
                    }
                }
                if (dataString != null) result = arrayOf(Uri.parse(dataString))
            }
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the page draw under a transparent status bar.
        activity?.apply {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }
        arguments?.let {
            mUrl = it.getString("url", "")
            source = it.getString("source", "0")
            showTitleBar = it.getBoolean("show_title_bar")
            permitThemeLight = it.getBoolean("permit_theme_light")
        }

        // The back callback is tied to this fragment's lifecycle, so it stops when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, g0_2(this))
        appName = AppInfoUtils.getAppName(requireContext().applicationContext).toString()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = binding!!.webView

        // Must exist before the receivers and the menu can send callbacks to the page.
        mDelegate = WebCallbackSender(webView)

        LocalBroadcastManager.getInstance(requireContext()).run {
            registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
            registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
            registerReceiver(purchaseReceiver, IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS"))
        }
        mBugFixed = BugFixedHelper(requireActivity())
        // Wraps mBugFixed.onLayout once, so that the pause and resume steps add and remove the
        // same listener object.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener(mBugFixed.onLayout)

        val hosts = Uri.parse(mUrl).host
        // The host is checked on mUrl, the url given at creation. Pages on other hosts keep the
        // WebView's default settings and get no "AndroidProxy" bridge.
        if (hosts != null && isAppHost(hosts)) {
            mDelegate.webViewRef.get()?.settings?.javaScriptEnabled = true
            binding!!.webView.run {
                settings.also {
                    it.javaScriptEnabled = true
                    it.cacheMode = WebSettings.LOAD_DEFAULT
                    it.displayZoomControls = false
                    it.allowFileAccess = true
                    it.builtInZoomControls = false
                    it.domStorageEnabled = true
                    it.userAgentString = "xsdqapp/Android"
                    it.setSupportZoom(false)
                }
                removeJavascriptInterface("searchBoxJavaBridge_")
                removeJavascriptInterface("accessibility")
                removeJavascriptInterface("accessibilityTraversal")
                mDelegate.webViewRef.get()?.addJavascriptInterface(JsBridge(context).also {
                    it.host = h_2(this@ExternalWebFragment, 9)
                }, "AndroidProxy")
            }
        }
        statusHelper = StatusLayoutHelper(binding!!.statusLayout)
        // Acts only in the ERROR state. When no url has been committed yet it goes back, and
        // otherwise it reloads the page.
        statusHelper.setErrorRetryListener {
            val status = statusHelper.status()
            if (status == StatusLayoutHelper.Status.ERROR) {
                if (binding!!.webView.url.isNullOrEmpty()) {
                    binding!!.webView.goBack()
                } else {
                    binding!!.webView.reload()
                }
            }
        }

        binding!!.topPanel.visibility = if (showTitleBar) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding!!.run {
            toolbar.inflateMenu(R.menu.web_menu)
            // Menu item clicks and swipe-to-refresh both go through WebToolbarListener.
            toolbar.setOnMenuItemClickListener(WebToolbarListener(this@ExternalWebFragment))
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Cookies are on, but third-party cookies are refused for this WebView.
            setAcceptThirdPartyCookies(binding!!.webView, false)
            webView.setWebViewClient(p0_2(this@ExternalWebFragment, 1))
            webView.setWebChromeClient(WebChromeHandler(this@ExternalWebFragment))
        }
        // Swipe-to-refresh starts disabled, so its listener fires only after other code enables
        // it.
        binding!!.webRefreshLayout.isEnabled = false
        binding!!.webRefreshLayout.setOnRefreshListener(WebToolbarListener(this))

        loadUrl(mUrl)

        v_2.k(requireActivity().window, true)
    }

    override fun onDestroyView() {
        // Clears the helper's references to the view and its observer before the WebView is
        // destroyed.
        mBugFixed.run {
            view = null
            listenerHolder = null
            observer = null
        }
        binding!!.webView.destroy()

        super.onDestroyView()
        // The receivers are paired with the register calls in onViewCreated, so each view
        // lifecycle registers and unregisters them once.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Touching an observer that is no longer alive throws IllegalStateException, hence the
        // isAlive check.
        if (mBugFixed.observer?.isAlive == true)
            mBugFixed.observer?.removeOnGlobalLayoutListener(layoutListener)
        binding!!.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        val globalListener = layoutListener
        // Keeps the observer while it is still alive, and otherwise fetches a fresh one from the
        // helper's view. If that view is null, the observer stays null and no listener is added.
        mBugFixed.observer = if (mBugFixed.observer?.isAlive == true) {
            mBugFixed.observer
        } else {
            mBugFixed.view?.viewTreeObserver
        }
        mBugFixed.observer?.addOnGlobalLayoutListener(globalListener)
        binding!!.webView.onResume()
    }
}
