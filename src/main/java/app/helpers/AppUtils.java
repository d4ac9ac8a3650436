package app.helpers;

import android.content.Context;
import android.view.ViewGroup;
import app.store.ui.BookItemViewHolder;

/**
 * The static face of the helpers in AppUtils.kt, so that Kotlin callers can call them as
 * AppUtils.x(...) the way Java callers do (a Kotlin file facade can't be named from Kotlin).
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static int dpToPx(Context context, double dp) {
        return AppUtilsKt.dpToPx(context, dp);
    }

    /** Same as {@link #dpToPx}. */
    public static int dipToPx(Context context, double dp) {
        return AppUtilsKt.dpToPx(context, dp);
    }

    /** The book item holder inflated from the store type list layout. */
    public static BookItemViewHolder createStoreTypeListHolder(Context context, ViewGroup parent) {
        return AppUtilsKt.createBookItemViewHolder(context, parent);
    }

    /** Same as {@link #createStoreTypeListHolder}. */
    public static BookItemViewHolder DETAIL_BINDING(Context context, ViewGroup parent) {
        return AppUtilsKt.createBookItemViewHolder(context, parent);
    }

    /** "zh-CN" or "zh-TW" for the default locale. */
    public static String getChineseLocaleTag() {
        return AppUtilsKt.chineseLocaleTag();
    }
}
