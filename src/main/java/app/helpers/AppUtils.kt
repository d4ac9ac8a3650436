/*
 * Provides small Android helpers for theme colors, int array comparison, a Chinese language tag,
 * dp conversion, color lightness and blending, inflating a book item row, and emoji font setup.
 * The color helpers all resolve through the private toColor conversion. The emoji setup runs as a
 * fixed chain: it picks a signature reader, finds a system provider, reads the provider's
 * signatures, builds a font request and wraps that request in a loader.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo.FLAG_SYSTEM
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.binding.StoreItemBookBinding2
import app.store.ui.BookItemViewHolder
import color.ColorUtilsCompat
import com.facebook.appevents.cloudbridge.c_2
import com.elritix.data.CoreStore
import app.R
import emoji.EmojiCompatConfig
import emoji.EmojiCompatLoader
import emoji.SdkAwareSignatureReader
import font.FontRequest
import java.util.Locale
import theme.ThemeAttributes

@ColorInt
fun getViewThemeColor(@AttrRes attr: Int, view: View): Int {
    val context = view.context
    // The view's canonical class name is passed along with the attribute, and the resolved value
    // goes through toColor, so both color resource references and inline colors work.
    return ThemeAttributes.requireThemeAttribute(view.context, view.javaClass.canonicalName, attr)
        .toColor(context)
}

fun Context.getThemeColorOrDefault(@AttrRes attr: Int, @ColorInt defaultValue: Int): Int =
    ThemeAttributes.resolveThemeAttribute(this, attr).let { if (it == null) defaultValue else it.toColor(this) }

/**
 * A nonzero resourceId means the attribute points at a color resource, which is looked up through
 * the context; otherwise data already holds the color int.
 */
private fun TypedValue.toColor(context: Context): Int =
    if (resourceId != 0) ContextCompat.getColor(context, resourceId)
    else data

fun arrayEquals(array1: IntArray, array2: IntArray): Boolean {
    if (array1.size != array2.size) return false
    var same = true
    // Every index is visited even after a mismatch, because each result is folded in with a
    // non-short-circuit and; two empty arrays compare equal.
    for (n in array1.size - 1 downTo 0) same = same and (array1[n] == array2[n])
    return same
}

/** Maps the default locale to the simplified or the traditional Chinese language tag. */
fun chineseLocaleTag(): String {
    val country = Locale.getDefault().country
    // An explicit Hans or Hant script decides directly, matched case-insensitively, and only a
    // locale without either script falls back to the country code.
    val locale = when (Locale.getDefault().script.lowercase(Locale.getDefault())) {
        "hans" -> Locale.SIMPLIFIED_CHINESE
        "hant" -> Locale.TRADITIONAL_CHINESE
        else -> when (country) {
            "CN", "MY", "SG" -> Locale.SIMPLIFIED_CHINESE
            "HK", "MO", "TW" -> Locale.TRADITIONAL_CHINESE
            else -> Locale.getDefault()
        }
    }
    // Any locale that did not resolve to simplified Chinese yields zh-TW, including non-Chinese
    // ones such as en-US.
    return if (locale == Locale.SIMPLIFIED_CHINESE) "zh-CN" else "zh-TW"
}

var emojiConfig: CoreStore? = null

var emojiInitialized = false

fun createBookItemViewHolder(context: Context, parent: ViewGroup): BookItemViewHolder {
    val binding = StoreItemBookBinding2.bind(
        LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_list, parent, false)
    )
    return BookItemViewHolder(binding)
}

fun dpToPx(context: Context, dp: Double): Int =
    (dp * context.resources.displayMetrics.density + 0.5).toInt()

val Int.isColorLight: Boolean
    get() = this != 0 && ColorUtilsCompat.calculateLuminance(this) > 0.5

@ColorInt
fun alphaBlend(@ColorInt background: Int, alpha: Float, @ColorInt foreground: Int): Int {
    // The foreground's own alpha is scaled rather than replaced: alpha 200 with a factor of 0.5
    // becomes 100, and the result is then composited over background.
    val foreground1 = ColorUtilsCompat.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alpha))
    return ColorUtilsCompat.alphaBlend(foreground1, background)
}

fun createDefaultEmojiConfig(context: Context): EmojiCompatConfig? {
    // API 28 and later get reader mode 1, and older releases get mode 0.
    val signatureReader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) SdkAwareSignatureReader(1)
    else SdkAwareSignatureReader(0)

    val packageManager = context.packageManager
    c_2.m(
        packageManager,
        "Package manager required to locate emoji font provider"
    )

    // First system content provider that serves the emoji font
    val providerInfo: ProviderInfo? =
        packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)
            .map { it.providerInfo }
            .find { it != null && it.applicationInfo?.flags?.and(FLAG_SYSTEM) == FLAG_SYSTEM }

    // The request stays null when no system provider was found, and all of the provider package's
    // signatures form a single inner list.
    val fontRequest: FontRequest? =
        providerInfo?.let { providerInfo ->
            try {
                val signatures: List<List<ByteArray>> =
                    signatureReader.getSignatures(packageManager, providerInfo.packageName).map {
                        it.toByteArray()
                    }.let { listOf(it) }

                FontRequest(
                    providerInfo.authority,
                    signatures,
                    providerInfo.packageName,
                    "emojicompat-emoji-font"
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is logged and becomes a null request instead of propagating,
                // so the function then returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        }

    return fontRequest?.let { EmojiCompatConfig(EmojiCompatLoader(context, it)) }
}
