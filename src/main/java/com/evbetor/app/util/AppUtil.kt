package com.evbetor.app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.File
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's shared helpers: short toasts, date, count, price and size formatting, the login
 * dialog, the soft keyboard, system bars, sharing and the store page, files and the app's
 * Chinese locale.
 */
object AppUtil {

    /** Seven label colours; a category's hash picks one of them. */
    @JvmField
    val categoryColors: Array<String> =
        arrayOf("#F5A623", "#7ED321", "#4A90E2", "#FF6B6B", "#9013FE", "#50E3C2", "#F8559B")

    /** The same seven colours as [categoryColors], for the ranking tags. */
    @JvmField
    val tagColors: Array<String> = categoryColors

    /** Shows [message] in a short toast; a null context shows nothing. */
    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) {
        if (context == null || message == null) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Same as [showToast]. */
    @JvmStatic
    fun toast(context: Context?, message: CharSequence?) = showToast(context, message)

    /** Same as [showToast]. */
    @JvmStatic
    fun showMessage(context: Context?, message: CharSequence?) = showToast(context, message)

    /**
     * Formats [time] (milliseconds) with [pattern] in the default locale, e.g. "yyyy-MM-dd" gives
     * "2023-11-14".
     */
    @JvmStatic
    fun formatDate(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** Same as [formatDate]. */
    @JvmStatic
    fun formatTime(time: Long, pattern: String): String = formatDate(time, pattern)

    /** Same as [formatDate]. */
    @JvmStatic
    fun formatDatetime(time: Long, pattern: String): String = formatDate(time, pattern)

    /**
     * Shortens a count: below 1000 it is shown as it is, from 1000 in thousands and from 10000 in
     * ten-thousands, with at most one decimal digit and a one-character unit. 999 gives "999",
     * 3000 gives "3千" and 12345 gives "1.2萬".
     */
    @JvmStatic
    fun formatCount(count: Int): String {
        val value: Float
        val unit: String
        when {
            count >= 10000 -> {
                value = count / 10000f
                unit = "萬"
            }
            count >= 1000 -> {
                value = count / 1000f
                unit = "千"
            }
            else -> {
                value = count.toFloat()
                unit = ""
            }
        }
        return DecimalFormat("####.#").format(value).replaceFirst("\\.[0]+$".toRegex(), "") + unit
    }

    /** Same as [formatCount]. */
    @JvmStatic
    fun formatNumber(count: Int): String = formatCount(count)

    /** Same as [formatCount]. */
    @JvmStatic
    fun formatWordCount(count: Int): String = formatCount(count)

    /** The currency code, a space and the price with two decimals, e.g. "USD 4.99". */
    @JvmStatic
    fun formatPrice(price: Float, currency: String?): String =
        "$currency " + String.format(Locale.US, "%.2f", price)

    /** A byte count in B, KB, MB or GB with at most two decimals, e.g. 1536 gives "1.5KB". */
    @JvmStatic
    fun formatSize(size: Long): String {
        val format = DecimalFormat("#.##")
        return when {
            size < 1024L -> "${size}B"
            size < 1024L * 1024 -> format.format(size / 1024.0) + "KB"
            size < 1024L * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + "MB"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + "GB"
        }
    }

    /** The total length of [file], or of every file below it when it is a directory. */
    @JvmStatic
    fun getFolderSize(file: File): Long {
        if (!file.isDirectory) return file.length()
        var total = 0L
        file.listFiles()?.forEach { total += getFolderSize(it) }
        return total
    }

    /** Deletes everything inside [dir]; the directory itself stays. */
    @JvmStatic
    fun clearDirectory(dir: File) {
        dir.listFiles()?.forEach { child ->
            if (child.isDirectory) child.deleteRecursively() else child.delete()
        }
    }

    /** Null-safe text equality; two nulls are equal. */
    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = a == b

    /** Null-safe equality of the characters of two texts. */
    @JvmStatic
    fun textEquals(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()

    /** Whether two formatted dates are the same text. */
    @JvmStatic
    fun isSameDay(a: String?, b: String?): Boolean = a == b

    /** The index of the first element matching [predicate], or -1. */
    @JvmStatic
    fun <T> indexOfFirst(list: List<T>, predicate: (T) -> Boolean): Int = list.indexOfFirst(predicate)

    /** Midnight at the start of the local day of [time], in milliseconds. */
    @JvmStatic
    fun dayOf(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** The lowercase hex MD5 of the UTF-8 bytes of [text]. */
    @JvmStatic
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it) }

    /** The installed version name, or "" when it cannot be read. */
    @JvmStatic
    fun getVersionName(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The app's Chinese locale from the default locale: the script decides first (Hans or Hant),
     * then the country (CN, MY, SG simplified; HK, MO, TW traditional); any other locale is
     * returned as it is.
     */
    @JvmStatic
    fun getLocale(): Locale {
        val default = Locale.getDefault()
        return when (default.script.lowercase(Locale.ROOT)) {
            "hans" -> Locale.SIMPLIFIED_CHINESE
            "hant" -> Locale.TRADITIONAL_CHINESE
            else -> when (default.country) {
                "CN", "MY", "SG" -> Locale.SIMPLIFIED_CHINESE
                "HK", "MO", "TW" -> Locale.TRADITIONAL_CHINESE
                else -> default
            }
        }
    }

    /** Same as [getLocale]. */
    @JvmStatic
    fun currentLocale(): Locale = getLocale()

    /**
     * Shows the login dialog (app.view.CommonHintDialog). It is created by class name through the
     * manager's fragment factory.
     */
    @JvmStatic
    fun showLoginDialog(manager: FragmentManager) {
        val dialog = manager.fragmentFactory.instantiate(
            AppUtil::class.java.classLoader!!, "app.view.CommonHintDialog"
        ) as DialogFragment
        dialog.show(manager, "CommonHintDialog")
    }

    /** Same as [showLoginDialog]. */
    @JvmStatic
    fun showLogin(manager: FragmentManager) = showLoginDialog(manager)

    /** Tells the app's screens that a user has logged in (local broadcast USER_LOGIN). */
    @JvmStatic
    fun onLoginSuccess(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
    }

    /** A dialog with [message], OK and Cancel; OK runs [action]. */
    @JvmStatic
    fun showConfirmDialog(context: Context, message: String, action: Runnable) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> action.run() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Shows or hides the soft keyboard for [view]; a null view does nothing. */
    @JvmStatic
    fun setSoftInputVisible(view: View?, visible: Boolean) {
        if (view == null) return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /** Same as [setSoftInputVisible]. */
    @JvmStatic
    fun showSoftInput(view: View?, visible: Boolean) = setSoftInputVisible(view, visible)

    /** Same as [setSoftInputVisible]. */
    @JvmStatic
    fun setKeyboardVisible(view: View?, visible: Boolean) = setSoftInputVisible(view, visible)

    /** Immersive full screen: status and navigation bars hidden until swiped in. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun hideSystemUi(view: View) {
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /** Same as [hideSystemUi]. */
    @JvmStatic
    fun hideSystemBars(view: View) = hideSystemUi(view)

    /** Same as [hideSystemUi]. */
    @JvmStatic
    fun layoutFullscreen(view: View) = hideSystemUi(view)

    /**
     * Opens the system share sheet titled [title] for the text [message]; a format placeholder
     * in the message takes [userId].
     */
    @JvmStatic
    fun shareText(context: Context, title: String, message: String, userId: Int) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, String.format(message, userId))
        val chooser = Intent.createChooser(intent, title)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Opens the store page of [packageName] in the app [marketPackage]; without that app the page
     * opens on the web.
     */
    @JvmStatic
    fun openMarket(context: Context, packageName: String, marketPackage: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .setPackage(marketPackage)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val web = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            if (context !is Activity) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(web)
        }
    }

    /**
     * The file path behind a picked image: a file Uri gives its path, a content Uri the media
     * store's data column; null when there is none.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
        }
        return null
    }
}

/** [AppUtil.showToast] on this context. */
fun Context.showToast(message: CharSequence?) = AppUtil.showToast(this, message)

/** [AppUtil.showToast] on this context. */
fun Context.toast(message: CharSequence?) = AppUtil.showToast(this, message)

/** [AppUtil.onLoginSuccess] on this context. */
fun Context.onLoginSuccess() = AppUtil.onLoginSuccess(this)

/** The index of the first element matching [predicate], or -1. */
fun <T> List<T>.findIndex(predicate: (T) -> Boolean): Int = indexOfFirst(predicate)
