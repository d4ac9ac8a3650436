package com.google.zxing.oned

import app.store.recommend.BookExposureListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.google.firebase.crashlytics.internal.settings.c_2
import com.telrezo.app.analytics.ExposureEvent
import group.deny.app.reader.PageGestureListener
import group.deny.app.reader.ReaderGestureDetector
import group.deny.reader.config.ReaderThemeConfig

/**
 * The app's tagged helper that several screens hold, told apart by [tag]; [b] is what it was made
 * for.
 *
 * - 5 (BindFragment), 9 (ExternalWebFragment, for the JS bridge) and 18 (ReaderActivity, for the
 *   page controller): only holds the screen as [b].
 * - 7 (BookStoreFragment), 8 (TopicRecommendFragment) and 10 (SearchHintFragment): [b] with a
 *   view and its [ExposureEvent] registers the view for the exposure report of that page.
 * - 28, built with a night flag: the grey reader theme ("theme.gray").
 * - Built with a context and a [PageGestureListener]: the page view's gesture detector, kept as
 *   [b].
 */
class h_2 : ReaderThemeConfig, BookExposureListener {
    @JvmField
    val b: Any?

    @JvmField
    val tag: Int

    private val night: Boolean

    constructor(owner: Any, tag: Int) {
        this.b = owner
        this.tag = tag
        this.night = false
    }

    /** A reader theme; 28 is the grey theme. */
    constructor(tag: Int, night: Boolean) {
        this.b = null
        this.tag = tag
        this.night = night
    }

    /** The gesture detector of the page view, which hands gestures to [listener]. */
    constructor(context: Context, listener: PageGestureListener) {
        this.b = ReaderGestureDetector(context, listener)
        this.tag = -1
        this.night = false
    }

    /** The screen held, under the name the page slider reads it by. */
    val activity: Any?
        get() = b

    /** Registers [view], showing the book of [event], for the exposure report of the owner's page. */
    fun b(view: View, event: ExposureEvent) {
        when (tag) {
            7 -> c_2.trackExposure(view, event, "home")
            8 -> c_2.trackExposure(view, event, "channel")
            10 -> c_2.trackExposure(view, event, "search_explore")
        }
    }

    /** As a store list's exposure listener, every bound book view is registered through [b]. */
    override fun onCoverExposed(view: View, event: ExposureEvent) = b(view, event)

    override fun onItemExposed(view: View, event: ExposureEvent) = b(view, event)

    /** Created on the first non-skip call and returned on every later one. */
    private var cachedBackground: ColorDrawable? = null

    override fun getBackgroundColor(): Int = Color.parseColor(BACKGROUND)

    /** With [skip] set, a new drawable is built each time and the cached one is left alone. */
    override fun getBackgroundDrawable(context: Context, skip: Boolean): Drawable {
        if (skip) return ColorDrawable(Color.parseColor(BACKGROUND))
        return cachedBackground ?: ColorDrawable(Color.parseColor(BACKGROUND)).also { cachedBackground = it }
    }

    /** The ThemeFactory key of this theme. */
    override fun getFontName(): String = "theme.gray"

    override fun getTextColor(): Int = Color.parseColor(TEXT)

    override fun isNightMode(): Boolean = night

    private companion object {
        const val BACKGROUND = "#e0e0e0"
        const val TEXT = "#333333"
    }
}
