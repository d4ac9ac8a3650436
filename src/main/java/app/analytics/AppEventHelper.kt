/*
 * Collects static helpers for app analytics, ad-request classification and WorkManager value
 * conversion, and renders one-dimensional barcodes for subclasses. The barcode path runs from k,
 * which reads the margin hint, through the subclass's encodeBits pattern, into a 200-pixel-high
 * BitMatrix scaled by a whole-number factor. The logging helpers share two lateinit loggers in the
 * companion, mFbLogger and mAnalytics, which must be assigned before any log call; ensureInit
 * checks both. The WorkManager helpers map fixed int codes to enum values, and WorkInfo.State both
 * ways, throwing on codes outside each table.
 */
package app.analytics

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import b6.ReportRunnable
import com.facebook.appevents.i_2
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.internal.ads.c20
import com.google.android.gms.internal.ads.ic0
import com.google.android.gms.internal.ads.un
import com.google.android.gms.internal.ads.wb_2
import com.google.android.gms.internal.ads.x10
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.d_2
import e4.PurchaseLoggingConfig
import group.deny.platform_google.AnalyticsWrapper
import app.delegate.DelegatingCallback
import q4.BelveRa
import u5.AppConfigHolder
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.EnumMap
import java.util.LinkedHashSet
import kotlin.math.roundToInt

/**
 * 抽象基类：汇集埋点上报、广告请求信息、WorkManager 枚举转换与一维条码编码等逻辑。
 */
abstract class AppEventHelper : d_2 {

    /**
     * Renders the subclass's bit pattern as vertical bars: each module becomes a bar multiple
     * pixels wide and the full output height, centred horizontally; the format argument is not
     * read here.
     */
    override fun k(
        contents: String,
        format: BarcodeFormat,
        map: EnumMap<EncodeHintType, *>,
    ): BitMatrix {
        // Empty contents are rejected before encodeBits is ever called.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        val defaultMargin = getDefaultMargin()
        // A MARGIN hint overrides the default by parsing its string form, so a non-numeric hint
        // throws NumberFormatException.
        val margin = if (map.containsKey(EncodeHintType.MARGIN)) {
            map[EncodeHintType.MARGIN].toString().toInt()
        } else {
            defaultMargin
        }
        val code = encodeBits(contents)
        val inputWidth = code.size
        // The width is at least 200 pixels and grows to inputWidth + margin when that is larger;
        // the height is always 200.
        val outputWidth = Math.max(200, inputWidth + margin)
        val outputHeight = Math.max(1, 200)
        // Integer scale factor: with 40 modules and margin 10, multiple = 200 / 50 = 4 and
        // leftPadding = (200 - 160) / 2 = 20; with 95 modules, multiple = 200 / 105 = 1 and
        // leftPadding = 52.
        val multiple = outputWidth / (inputWidth + margin)
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        var outputX = leftPadding
        // Only true modules are drawn; false modules just advance outputX, leaving that strip of
        // the new matrix unset.
        while (inputX < inputWidth) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight)
            }
            inputX++
            outputX += multiple
        }
        return output
    }

    /** 默认边距。 */
    open fun getDefaultMargin(): Int = 10

    /** 生成二进制编码数组（true = 黑色，false = 白色）。 */
    abstract fun encodeBits(contents: String): BooleanArray

    /**
     * Subclasses supply the view and layout hooks declared below.
     */
    abstract fun setPadding(padding: Int)

    abstract fun getPaddingStart(): Int

    abstract fun getPaddingEnd(): Int

    abstract fun getElevation(): Int

    abstract fun getMinWidth(): Int

    abstract fun setTypeface(typeface: Typeface, bold: Boolean)

    abstract fun getTextScale(value: Int): Float

    abstract fun isInRange(value: Float, bound: Float): Boolean

    abstract fun isScaleValid(scale: Float): Boolean

    abstract fun isViewVisible(view: View): Boolean

    abstract fun setMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    abstract fun getMarginStart(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getMarginEnd(params: ViewGroup.MarginLayoutParams): Int

    abstract fun setMarginStart(params: ViewGroup.MarginLayoutParams, start: Int)

    abstract fun getBehaviorOffset(participant: CoordinatorLayout): Int

    abstract fun getMaxLines(): Int

    abstract fun getViewWidth(view: View): Int

    abstract fun setAlpha(view: View, alpha: Float): Boolean

    companion object {

        /** The user went to recharge from the batch unlock sheet of [bookId]. */
        @JvmStatic
        fun trackRecharge(bookId: String) {
            com.telrezo.app.analytics.SensorsAnalytics.track(
                "click_recharge",
                org.json.JSONObject().put("book_id", bookId).put("position", "batch_subscribe")
            )
        }

        /** 从 start 起按游程长度交替填充 value，返回填充的总长度。 */
        @JvmStatic
        fun fillRuns(target: BooleanArray, start: Int, runs: IntArray, value: Boolean): Int {
            // Example: runs [1, 2, 1] from start 3 with value true writes true at 3, false at 4
            // and 5, true at 6, and returns 4. The caller must leave room for the sum of runs
            // after start or the array write throws; a zero-length run writes nothing but still
            // flips the colour.
            var pos = start
            var color = value
            var total = 0
            for (run in runs) {
                for (step in 0 until run) {
                    target[pos] = color
                    pos++
                }
                total += run
                color = !color
            }
            return total
        }

        @JvmStatic
        fun stateToInt(state: WorkInfo.State): Int {
            // Codes match toWorkState, so the two round-trip for all six states.
            return when (state) {
                WorkInfo.State.ENQUEUED -> 0
                WorkInfo.State.RUNNING -> 1
                WorkInfo.State.SUCCEEDED -> 2
                WorkInfo.State.FAILED -> 3
                WorkInfo.State.BLOCKED -> 4
                WorkInfo.State.CANCELLED -> 5
            }
        }

        @JvmStatic
        fun runOnExecutor(reporter: c20?, source: x10?, str: String?, vararg pairs: Pair<*, *>) {
            // The report is built only when the config flag read with wb_2.f6 is true; it is then
            // handed to un.a.execute as a ReportRunnable with the extra argument 3.
            if (AppConfigHolder.instance.flags.a(wb_2.f6) as Boolean) {
                un.a.execute(ReportRunnable(reporter, source, str, pairs, 3))
            }
        }

        @JvmStatic
        fun toNetworkType(value: Int): NetworkType {
            return when (value) {
                0 -> NetworkType.NOT_REQUIRED
                1 -> NetworkType.CONNECTED
                2 -> NetworkType.UNMETERED
                3 -> NetworkType.NOT_ROAMING
                4 -> NetworkType.METERED
                // Code 5 maps to TEMPORARILY_UNMETERED only on API 30 (R) and above; on older
                // devices it throws like an unknown code.
                5 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) NetworkType.TEMPORARILY_UNMETERED
                    else throw IllegalArgumentException("Could not convert $value to NetworkType")
                }
                else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
            }
        }

        @JvmStatic
        fun toBackoffPolicy(value: Int): BackoffPolicy {
            // Only codes 0 and 1 are accepted; anything else throws.
            return when (value) {
                0 -> BackoffPolicy.EXPONENTIAL
                1 -> BackoffPolicy.LINEAR
                else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
            }
        }

        @JvmStatic
        fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
            // Only codes 0 and 1 are accepted; anything else throws.
            return when (value) {
                0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
            }
        }

        @JvmStatic
        fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
            val out = LinkedHashSet<Constraints.ContentUriTrigger>()
            // Empty input yields an empty set without opening a stream.
            if (bytes.isEmpty()) return out
            try {
                // Expected layout: an int count, then count entries, each a UTF string URI
                // followed by a boolean flag, read in that order.
                ByteArrayInputStream(bytes).use { bais ->
                    ObjectInputStream(bais).use { ois ->
                        val count = ois.readInt()
                        for (i in 0 until count) {
                            out.add(Constraints.ContentUriTrigger(Uri.parse(ois.readUTF()), ois.readBoolean()))
                        }
                    }
                }
            } catch (e: IOException) {
                // On IOException the triggers read so far are kept and returned, so a truncated
                // stream gives a partial set rather than an error.
                e.printStackTrace()
            }
            return out
        }

        @JvmStatic
        fun toWorkState(value: Int): WorkInfo.State {
            // Inverse of stateToInt.
            return when (value) {
                0 -> WorkInfo.State.ENQUEUED
                1 -> WorkInfo.State.RUNNING
                2 -> WorkInfo.State.SUCCEEDED
                3 -> WorkInfo.State.FAILED
                4 -> WorkInfo.State.BLOCKED
                5 -> WorkInfo.State.CANCELLED
                else -> throw IllegalArgumentException("Could not convert $value to State")
            }
        }

        @JvmStatic
        fun getQueryInfoType(request: zzl): String? {
            // A null c yields unspecified; otherwise its query_info_type entry is returned, which
            // is null when absent.
            val bundle = request.c ?: return "unspecified"
            return bundle.getString("query_info_type")
        }

        @JvmStatic
        fun getAdRequestType(ic: ic0): Int {
            // When ic.q is set the result is 2 whatever the request holds; otherwise s and x of
            // ic.d pick the code.
            if (ic.q) return 2
            val adRequest = ic.d
            val adInfo = adRequest.s
            val adString = adRequest.x
            // Both null gives 1, only s set gives 3, only x set gives 4, both set gives 5.
            return when {
                adInfo == null && adString == null -> 1
                adInfo == null || adString == null -> if (adInfo != null) 3 else 4
                else -> 5
            }
        }

        @JvmStatic
        fun parseRequesterType(str: String?): String? {
            // Null or empty input gives unspecified; requester_type_0 to requester_type_8 become
            // their digit, and any other value is returned unchanged.
            if (TextUtils.isEmpty(str)) return "unspecified"
            return when (str) {
                "requester_type_0" -> "0"
                "requester_type_1" -> "1"
                "requester_type_2" -> "2"
                "requester_type_3" -> "3"
                "requester_type_4" -> "4"
                "requester_type_5" -> "5"
                "requester_type_6" -> "6"
                "requester_type_7" -> "7"
                "requester_type_8" -> "8"
                else -> str
            }
        }

        /** Facebook 事件日志。 */
        @JvmStatic
        lateinit var mFbLogger: DelegatingCallback

        /**
         * Always sends value 1.0 and USD for the given content id; throws if mFbLogger is not yet
         * assigned.
         */
        @JvmStatic
        fun logAddToCart(contentId: String) {
            (mFbLogger.eventsLogger as i_2).e(
                "fb_mobile_add_to_cart",
                1.0,
                bundleOf("fb_content_type" to "product", "fb_content_id" to contentId, "fb_currency" to "USD"),
            )
        }

        @JvmStatic
        fun logPurchase(price: Float, currency: String, bookId: String) {
            // A blank currency falls back to USD for the Facebook purchase; Currency.getInstance
            // throws on an unknown code before either event is sent.
            val currencyCode = if (currency.isBlank()) {
                "USD"
            } else {
                currency
            }
            val fbLogger = mFbLogger
            // The Facebook amount is the price rounded to a whole number, e.g. 4.99 becomes 5.
            val amount = BigDecimal(price.roundToInt())
            val currencyInstance = Currency.getInstance(currencyCode)
            val params = bundleOf("fb_content_type" to "product", "fb_content_id" to bookId)
            val eventsLogger = fbLogger.eventsLogger as i_2
            // Failures in the Facebook call go to BelveRa, so the analytics event below is
            // still sent.
            if (!BelveRa.isCrashing(eventsLogger)) {
                try {
                    PurchaseLoggingConfig.refresh()
                    eventsLogger.h(amount, currencyInstance, params, false)
                } catch (e: Throwable) {
                    BelveRa.handleThrowable(eventsLogger, e)
                }
            }
            // 再通过分析服务上报
            val analytics = mAnalytics
            // The analytics value keeps six decimals by truncating through a long, then rounds
            // half-up to five places, e.g. 4.99 stays 4.99.
            val priceLong = (price * 1_000_000).toLong()
            val value = BigDecimal(priceLong / 1_000_000.0).setScale(5, RoundingMode.HALF_UP).toDouble()
            val bundle = Bundle().apply {
                putDouble("value", value)
                putString("currency", currency)
            }
            analytics.logger.logEvent(bundle, "purchase")
        }

        @JvmStatic
        fun logRegistration() {
            // Each simple event goes to both loggers, Facebook first, under different names on
            // each side, as with registration and login here.
            mFbLogger.logEvent("fb_mobile_complete_registration")
            mAnalytics.logger.logEvent(null, "login")
        }

        @JvmStatic
        fun logShare() {
            // Pairs fb_mobile_rate with the analytics share event.
            mFbLogger.logEvent("fb_mobile_rate")
            mAnalytics.logger.logEvent(null, "share")
        }

        @JvmStatic
        fun logSearch() {
            mFbLogger.logEvent("fb_mobile_search")
            mAnalytics.logger.logEvent(null, "search")
        }

        @JvmStatic
        fun logBannerShow(position: String, eventId: String) {
            // Banner and dialog events go only to mFbLogger, with the bundle passed before the
            // event name.
            mFbLogger.logEventWithBundle(bundleOf("position" to position, "event_id" to eventId), "event_banner_show")
        }

        @JvmStatic
        fun logBannerClick(position: String, eventId: String, url: String) {
            mFbLogger.logEventWithBundle(bundleOf("position" to position, "event_id" to eventId, "url" to url), "event_banner_click")
        }

        @JvmStatic
        fun logDialogClick(position: String, eventId: String) {
            mFbLogger.logEventWithBundle(bundleOf("position" to position, "event_id" to eventId), "event_dialog_click")
        }

        /**
         * Analytics logger for the purchase and paired events; like mFbLogger it must be assigned
         * before any of them run.
         */
        lateinit var mAnalytics: AnalyticsWrapper

        /**
         * Checks that both loggers were assigned (the app does so when it starts); throws
         * UninitializedPropertyAccessException otherwise.
         */
        @JvmStatic
        fun ensureInit() {
            // mFbLogger is checked first, so when neither is set the exception names it.
            if (!this::mFbLogger.isInitialized) {
                throw UninitializedPropertyAccessException("lateinit property mFbLogger has not been initialized")
            }
            if (!this::mAnalytics.isInitialized) {
                throw UninitializedPropertyAccessException("lateinit property mAnalytics has not been initialized")
            }
        }
    }
}
