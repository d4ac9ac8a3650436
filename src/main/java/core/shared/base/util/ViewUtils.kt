package core.shared.base.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.dispatch.DensityUtil
import com.evbetor.app.util.AppUtil
import java.util.Locale
import kit.ui.base.image.ImageRequest

/**
 * View-side helpers for the screens: dp sizes, toasts, the soft keyboard, Glide entry points,
 * the version name and the app's locale. They hand on to [DensityUtil] and [AppUtil].
 */
object ViewUtils {

    /** [dp] in whole pixels. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtil.dp(dp)

    /** [dp] in pixels, unrounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = DensityUtil.dp(dp)

    /** A short toast. */
    @JvmStatic
    fun showToast(context: Context?, message: CharSequence?) = AppUtil.showToast(context, message)

    /** A short toast. */
    @JvmStatic
    fun showMessage(context: Context?, message: CharSequence?) = AppUtil.showToast(context, message)

    /** Shows or hides the soft keyboard for [view] after a form check. */
    @JvmStatic
    fun showValidationFeedback(view: View?, visible: Boolean) = AppUtil.setSoftInputVisible(view, visible)

    /** Takes the focus from [view] and hides the soft keyboard. */
    @JvmStatic
    fun clearInput(view: View) {
        view.clearFocus()
        AppUtil.setSoftInputVisible(view, false)
    }

    /** The installed version name, or "". */
    @JvmStatic
    fun getAppVersionName(context: Context?): String = AppUtil.getVersionName(context)

    /** The app's Chinese locale, see [AppUtil.getLocale]. */
    @JvmStatic
    fun currentLocale(): Locale = AppUtil.getLocale()

    /** Glide's request manager for [context]. */
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)

    /** A drawable load for [context], to be given a model with load. */
    @JvmStatic
    fun imageLoader(context: Context): ImageRequest<Drawable> = ImageRequest(Glide.with(context).asDrawable())
}
