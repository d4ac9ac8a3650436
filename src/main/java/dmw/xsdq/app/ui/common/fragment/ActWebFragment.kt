/*
 * Shows a web page in a WebView, taking its address from the "url" argument. For hosts that match
 * isReaderHost, it also adds a JavaScript bridge, user and language query parameters, and purchase
 * callbacks. onCreate reads the argument and attaches a billing child fragment. onCreateView finds
 * the views, builds the bridge delegate and registers two local broadcast receivers; onViewCreated
 * then sets up the clients and loads the page, so it depends on fields that onCreateView sets
 * first. currentUrl feeds every analytics event. skuFunctionMap links a purchase that the bridge
 * requests to the later purchase broadcast, which answers the page's JavaScript function.
 */
package dmw.xsdq.app.ui.common.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evbetor.app.util.AndroidBug5497Workaround
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout

import dmw.xsdq.app.R
import dmw.xsdq.app.ui.authorization.LoginActivity
import dmw.xsdq.app.ui.billing.SingleBillDelegateFragment

import app.feature.main.ui.web.viewmodel.ActWebViewModel

import lib.app.core.common.config.AppConfig
import lib.app.core.common.web.WebLoader
import lib.app.core.launcher.ActivityLauncher
import lib.app.core.provider.AppUtils
import core.shared.base.util.ViewUtils
import lib.shared.web.bridge.BridgeCallback
import lib.shared.web.bridge.WebBridgeDelegate

import tracker.core.event.log.Analytics

import java.io.IOException
import java.util.Locale

import org.json.JSONObject

class ActWebFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or null "url" becomes the empty string, and currentUrl starts equal to pageUrl
        // until loadWebPage adds any query parameters.
        arguments?.let { it ->
            pageUrl = it.getString("url", "")?:""
            currentUrl = pageUrl
        }

        // A child fragment that the framework restored under this tag is reused, so recreation
        // does not stack a second billing delegate; otherwise a new one is added with no
        // container.
        val restored = childFragmentManager.findFragmentByTag("BillDelegateFragment") as? SingleBillDelegateFragment
        if (restored != null) {
            billDelegateFragment = restored
        } else childFragmentManager.commit {
            billDelegateFragment = SingleBillDelegateFragment()
            add(billDelegateFragment, "BillDelegateFragment")
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is added on resume and removed on pause, so the two calls stay paired
        // across repeated resume and pause cycles.
        bugWorkaround.addLayoutListener()
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        bugWorkaround.removeLayoutListener()
        webView.onPause()
    }

    override fun onDestroyView() {
        // The animator is cancelled before the view goes away so it stops driving the progress
        // bar; the receivers registered in onCreateView are unregistered here, once per view
        // lifetime.
        progressAnimator?.cancel()
        bugWorkaround.contentView = null
        bugWorkaround.contentContainer = null
        bugWorkaround.viewTreeObserver = null
        webView.destroy()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
        viewModel.destroy()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 matches the login started by the bridge, and only a successful login reloads
        // the page; code 2020 goes to the billing delegate, and any other result is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            webView.reload()
        } else if (requestCode == 2020){
            billDelegateFragment.onActivityResult(requestCode,resultCode,data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bugWorkaround = AndroidBug5497Workaround(requireActivity())

        refreshLayout.setScollUpChild(webView)

        // The bridge is cleared before the handler is added, so a recreated view does not register
        // a second handler on the same delegate.
        if (isReaderHost(pageUrl)) {
            delegate.clearBridge()
            ViewUtils.clearInput(webView)
            delegate.addBridge(WebBridgeHandler())
        }
        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val cookieManager = CookieManager.getInstance()
            // First-party cookies are accepted, while third-party cookies are refused on API 21
            // and above, where this setter exists.
            cookieManager.setAcceptThirdPartyCookies(webView, false)
        }
        webView.webViewClient = object : WebBridgeDelegate.BridgeWebViewClient() {
            override fun getAppTag(): String {
                return "xsdqapp"
            }

            override fun getAppName(): String {
                return getString(R.string.app_name)
            }

            override fun getAppVersion(): String {
                return ViewUtils.getAppVersionName(requireContext())
            }

            override fun onPageFinished(view: WebView, url: String) {
                // The isAdded check stops getString and requireContext from running after the
                // fragment has detached while the page was still loading.
                if (isAdded) {
                    super.onPageFinished(view, url)
                    animateProgress(progressBar.progress, 100, object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            progressBar.visibility = View.GONE
                        }
                    })
                    val properties = mutableMapOf<String, String>()
                    // The analytics "url" drops whichever of the two known prefixes applies;
                    // removePrefix returns a URL that has neither prefix unchanged, so an outside
                    // page is logged in full.
                    if (currentUrl.startsWith("https://web.reader.example/")){
                        properties["url"] = currentUrl.removePrefix("https://web.reader.example/")
                    }else{
                        properties["url"] = currentUrl.removePrefix("https://webcdn.reader.example/")
                    }
                    Analytics.track("web_open_success", AppUtils.analyticsId(), properties)
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (isAdded) {
                    val properties = mutableMapOf<String, String>()
                    if (currentUrl.startsWith("https://web.reader.example/")){
                        properties["url"] = currentUrl.removePrefix("https://web.reader.example/")
                    }else{
                        properties["url"] = currentUrl.removePrefix("https://webcdn.reader.example/")
                    }
                    properties["error_code"] = errorCode.toString()
                    Analytics.track("web_open_fail", AppUtils.analyticsId(), properties)

                    // connection-level failures show the offline page, anything else the generic error page
                    when (errorCode) {
                        // Each of these timeout, IO, connection, authentication and host lookup
                        // codes selects the offline asset page.
                        WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_IO, WebViewClient.ERROR_CONNECT, WebViewClient.ERROR_PROXY_AUTHENTICATION, WebViewClient.ERROR_AUTHENTICATION, WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME, WebViewClient.ERROR_HOST_LOOKUP -> {
                            try {
                                //directorio assets
                                val data = requireContext().assets.open("nonetwork.html").bufferedReader().readText()
                                view.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            try {
                                //directorio assets
                                val data = requireContext().assets.open("loadfailed.html").bufferedReader().readText()
                                view.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The request overload hands its URL to the string overload. Returning true means
                // the WebView never follows a navigation itself; WebLoader.handleUrl decides what
                // happens.
                shouldOverrideUrlLoading(view, request.url.toString())
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    WebLoader.handleUrl(view, url)
                } catch (e: IOException) {
                }
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Each progress report animates from the value the bar is currently showing, so
                // jumps such as 10 to 70 are eased rather than set at once.
                animateProgress(progressBar.progress, newProgress, null)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                val activity = activity ?: return
                // Titles that match the web URL pattern are skipped, so the activity title never
                // shows a bare address.
                if (!Patterns.WEB_URL.matcher(title).matches()) {
                    activity.title = title
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            // The bar is reset and shown before the reload, and the swipe spinner is stopped at
            // once, so the progress bar alone shows the loading.
            progressBar.progress = 0
            progressBar.visibility = View.VISIBLE
            webView.reload()
            refreshLayout.isRefreshing = false
        }
        loadWebPage()
        // The start event is built after loadWebPage, so currentUrl already carries any user_id
        // and lang parameters.
        val properties = mutableMapOf<String, String>()
        if (currentUrl.startsWith("https://web.reader.example/")){
            properties["url"] = currentUrl.removePrefix("https://web.reader.example/")
        }else{
            properties["url"] = currentUrl.removePrefix("https://webcdn.reader.example/")
        }
        Analytics.track("web_open_start", AppUtils.analyticsId(), properties)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.web_frag, container, false)
        webView = root.findViewById(R.id.web_view)
        refreshLayout = root.findViewById(R.id.web_refresh_layout)
        progressBar = root.findViewById(R.id.web_progress)

        viewModel.saveUserStatus()

        // The delegate must exist before onViewCreated, which clears and adds bridges on it.
        delegate = WebBridgeDelegate(webView)

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(purchaseReceiver, IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS"))

        return root
    }

    private inner class WebBridgeHandler : BridgeCallback() {
        override fun getDeviceId(): String {
            return AppUtils.getUdid()
        }

        override fun getUserId(): Int {
            // -1 is reported when the view model holds no user status.
            return viewModel.getUserStatus()?.id ?: -1
        }

        override fun getInstallId(): String {
            return AppConfig.getInstallId(requireContext())
        }

        override fun canOpenUri(uri: String): Boolean {
            return ActivityLauncher.canLaunch(uri)
        }

        override fun logEvent(eventName: String, params: Bundle) {
            val properties = mutableMapOf<String, String>()
            for (key in params.keySet()) {
                // Every bundle value is turned into a string; a null value is logged as the empty
                // string.
                properties[key] = params[key]?.toString() ?: ""
            }
            Analytics.track(eventName, AppUtils.analyticsId(), properties)
        }

        override fun login() {
            startActivityForResult(
                    Intent(context, LoginActivity::class.java),
                    100
            )
        }

        override fun openUri(uri: String) {
            ActivityLauncher().launch(requireContext(), uri)
        }

        override fun purchase(skuId: String, type: Int, count: Int, price: Float, period: Int, renewable: Boolean, functionId: String) {
            // Only a non-empty function id is stored. A later purchase of the same SKU overwrites
            // it, while an empty id keeps any earlier mapping.
            if (!functionId.isNullOrEmpty()) {
                skuFunctionMap[skuId] = functionId
            }
            billDelegateFragment.purchaseSku(skuId)
        }

        override fun showToast(s: String?) {
            s?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private inner class LoginStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Reloading after a login lets loadWebPage attach the new user's id.
            loadWebPage()
        }
    }

    private inner class PurchaseResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only SKUs with a stored function id get a callback, called with {"sku": sku}. The
            // mapping is then removed, so a repeated broadcast for that SKU does nothing.
            intent?.getStringExtra("sku")?.also { sku ->
                skuFunctionMap[sku]?.also { functionId ->
                    delegate.callFunction(functionId, JSONObject(mapOf("sku" to sku)))
                    skuFunctionMap.remove(sku)
                }
            }
        }
    }

    private fun isReaderHost(url: String): Boolean {
        // A missing host becomes empty and fails. Only the exact host or a dot-separated subdomain
        // matches, so a host that merely ends with the same letters does not.
        val host = Uri.parse(url).host.orEmpty()
        return host == "reader.example" || host.endsWith(".reader.example")
    }

    private fun loadWebPage() {
        if (isReaderHost(pageUrl)) {
            // With a user status, user_id and lang are appended before loading through WebLoader;
            // without one, the plain URL is loaded. Hosts that are not reader hosts skip WebLoader
            // and go straight to loadUrl.
            viewModel.getUserStatus()?.let { userStatus ->
                val locale = ViewUtils.currentLocale()
                val lang = if (locale == Locale.SIMPLIFIED_CHINESE) "zh-cn" else if (locale == Locale.TRADITIONAL_CHINESE) "zh-tw" else "zh-tw"
                val urlUri = Uri.parse(pageUrl).buildUpon().appendQueryParameter("user_id", userStatus.id.toString()).appendQueryParameter("lang", lang).build()
                WebLoader.load(webView, urlUri.toString())
                currentUrl = urlUri.toString()
            } ?: run {
                WebLoader.load(webView, pageUrl)
                currentUrl = pageUrl
            }
        } else {
            webView.loadUrl(pageUrl)
            currentUrl = pageUrl
        }
    }

    private fun animateProgress(from: Int, to: Int, listener: Animator.AnimatorListener?) {
        // A single animator is reused. cancel runs while the old listeners are still attached, so
        // a pending end listener, such as the one that hides the bar, still fires before
        // removeAllListeners clears it.
        if (this.progressAnimator != null) {
            this.progressAnimator!!.cancel()
            this.progressAnimator!!.setIntValues(from, to)
        } else {
            // Animates the bar's "progress" property over 200 ms with easing at both ends.
            this.progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", from, to).apply {
                setDuration(200L)
                setInterpolator(AccelerateDecelerateInterpolator())
            }
        }
        this.progressAnimator!!.removeAllListeners()
        if (listener != null) {
            this.progressAnimator!!.addListener(listener)
        }
        this.progressAnimator!!.start()
    }

    /**
     * Built lazily on first use with the repository from AppUtils, and tied to this fragment
     * instance; onDestroyView calls destroy on it.
     */
    val viewModel: ActWebViewModel by lazy {
        ActWebViewModel(AppUtils.provideRepository())
    }

    private lateinit var webView: WebView
    private lateinit var delegate: WebBridgeDelegate
    private var progressAnimator: ObjectAnimator? = null
    private lateinit var bugWorkaround: AndroidBug5497Workaround
    private lateinit var pageUrl: String
    private lateinit var billDelegateFragment: SingleBillDelegateFragment
    private lateinit var refreshLayout: ScrollChildSwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    /**
     * Holds the last URL handed to the WebView, including added query parameters, for the
     * analytics events.
     */
    private var currentUrl = ""

    /**
     * Maps a SKU to the JavaScript function named in its purchase request, until the matching
     * purchase broadcast arrives.
     */
    private val skuFunctionMap: MutableMap<String, String> = mutableMapOf()

    private val loginReceiver = LoginStatusReceiver()
    private val purchaseReceiver = PurchaseResultReceiver()
}
