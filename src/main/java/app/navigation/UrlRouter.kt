/*
 * Routes a URL to a screen. The string overloads parse it and end in routeUrl(Context, Uri,
 * String). Web URLs with host "h5" or "h5cdn" are rewritten onto the configured H5 base and passed
 * to k_2.n, and other http URLs go to a VIEW intent. "xsdqapp" URLs are rewritten to this app's
 * navigation scheme and sent as an in-app NAVIGATION intent. The result is false only when a
 * matched route has a version limit and the core store version is not above zero.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.facebook.appevents.k_2
import com.evbetor.app.injection.RepositoryProvider
import app.R

object UrlRouter {
    /**
     * Pairs of path pattern and version-limit flag, scanned in order with the first hit winning.
     * Patterns are anchored only at the end, so "/x/pay" also matches "/pay$". "/ranking/weekly"
     * takes the rule with a segment, while a bare "/ranking" takes only the last ranking rule.
     */
    val routeRules =
        listOf(
            // pattern, hasVersionLimit
            Regex("/pay$") to true,
            Regex("/lottery$") to false,
            Regex("/discount$") to true,
            Regex("/reader/\\d+(?:/\\d+)?$") to false,
            Regex("/book/\\d+$") to false,
            // 小说
            Regex("/novel/read/\\d+(?:/\\d+)?$") to false,
            Regex("/novel/detail/\\d+$") to false,
            Regex("/actcenter$") to false,
            Regex("/log/premium$") to true,
            Regex("/log/pay$") to true,
            Regex("/cardbox$") to true,
            Regex("/notification$") to true,
            Regex("/recommend/\\d+$") to false,
            // 全部
            Regex("/more/\\d+$") to false,
            // 完本
            Regex("/done$") to false,
            Regex("/hot$") to false,
            // 全部分类
            Regex("/genre/detail$") to false,
            // 搜索
            Regex("/search$") to false,
            // 分类
            Regex("/genre$") to false,
            // 排行
            Regex("/ranking(?:/[^/]+)$") to false,
            Regex("/ranking$") to false,
            // 免费
            Regex("/free$") to false,
            // 专题
            Regex("/topic/\\d+$") to false,
            // 账户信息
            Regex("/account/info$") to true,
            // 账户绑定
            Regex("/account/link$") to true,
            // 设置
            Regex("/settings$") to false,
            // 精品
            Regex("/boutique$") to false,
            Regex("/h5$") to false,
        )

    /**
     * 处理 URL 路由
     * @param context 上下文
     * @param url URL 字符串
     * @param utmSource 来源
     * @return false 表示因版本限制未处理，其余情况为 true
     */
    fun routeUrl(context: Context, url: String?, utmSource: String): Boolean {
        return routeUrl(context, Uri.parse(url?.trim()), utmSource)
    }

    fun routeUrlWithoutSource(context: Context, url: String?): Boolean {
        return routeUrl(context, url, "")
    }

    fun routeUrl(context: Context, uri: Uri, utmSource: String): Boolean {
        val url = uri.toString().trim()
        // Any string starting with "http", https included, is treated as web and never reaches the
        // app-scheme branch.
        if (url.startsWith("http")) {
            // h5
            if (uri.host == "h5") {
                k_2.n(
                    context,
                    url.replace(
                        "${uri.scheme}://h5/",
                        RepositoryProvider.storeConfig.h5Url,
                        ignoreCase = true,
                    ),
                    utmSource,
                )
                return true
            }
            // Same rewrite for the "h5cdn" host, onto the same h5Url base.
            if (uri.host == "h5cdn") {
                k_2.n(
                    context,
                    url.replace(
                        "${uri.scheme}://h5cdn/",
                        RepositoryProvider.storeConfig.h5Url,
                        ignoreCase = true,
                    ),
                    utmSource,
                )
                return true
            }
            // other web url
            return try {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = Uri.parse(url)
                    }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed launch is logged and still reported as true.
                true
            }
        }
        if (uri.scheme == "xsdqapp") {
            val path = uri.path.orEmpty()
            // If the path matches no rule, routeRule is null and both flags come out false.
            val routeRule = routeRules.firstOrNull { path.contains(it.first) }
            val inRoutes = routeRule != null
            val hasVersionLimit = routeRule?.second ?: false

            val updatedUri =
                uri
                    .buildUpon()
                    .scheme(context.getString(R.string.navigation_uri_scheme))
                    .authority("navigator")
                    .path(if (inRoutes) path else "home")
                    .build()

            // Checked before launching, so a limited route with a core store version of 0 or below
            // opens nothing and returns false.
            if (hasVersionLimit) {
                val isEbook = RepositoryProvider.getCoreStoreVersion() > 0
                if (!isEbook) {
                    return false
                }
            }
            return try {
                val intent =
                    Intent("elritix.intent.action.NAVIGATION").apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        data = updatedUri
                        // Limiting the intent to this package keeps the NAVIGATION action from
                        // resolving to another app.
                        setPackage(context.packageName)
                    }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
        }
        // Any other scheme, empty or unknown, is ignored but still reports true.
        return true
    }

    /**
     * Lets callers write `UrlRouter()` for the router itself.
     */
    operator fun invoke(): UrlRouter = this

    /**
     * Opens a section's "more" link; same as routeUrl with an empty source.
     */
    fun openUrl(context: Context, url: String?): Boolean = routeUrl(context, url, "")

    /**
     * Opens [url] inside the app when it can; false means a route needing a core store version
     * was not opened, as with routeUrl.
     */
    fun checkForApp(context: Context, url: String?, utmSource: String): Boolean =
        routeUrl(context, url, utmSource)

    /**
     * Opens [url], reporting [utmSource] as its source; same as routeUrl.
     */
    fun open(context: Context, url: String?, utmSource: String = ""): Boolean =
        routeUrl(context, url, utmSource)
}
