package com.evbetor.app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.navigation.UrlRouter

/**
 * Makes the links in a plain text tappable: web addresses (http, https, www.) and the app's own
 * links (any scheme://…). Call [prepare] to find the links, then [format] for the text to show;
 * the text view needs a LinkMovementMethod for the taps to arrive.
 */
class LinkTextFormatter(private val text: String) {

    /** Told of a tapped link instead of opening it, when it implements [OnLinkClickListener]. */
    var listener: Any? = null

    /** The ranges [start, end) of the links that [prepare] found, in text order. */
    val links = ArrayList<IntRange>()

    /** Finds the links of the text; calling it again finds the same ones. */
    fun prepare() {
        links.clear()
        LINK.findAll(text).forEach { match ->
            // A sentence's closing punctuation is not part of the link.
            var end = match.range.last + 1
            while (end > match.range.first && text[end - 1] in TRAILING) end--
            if (end > match.range.first) links.add(match.range.first until end)
        }
    }

    /** The text as [format] last made it; the plain text before the first call. */
    private var formatted: CharSequence = text

    fun getText(): CharSequence = formatted

    /** The text with a clickable span over each link found by [prepare] (run first if it wasn't). */
    fun format(): CharSequence {
        if (links.isEmpty()) prepare()
        if (links.isEmpty()) return text
        val spannable = SpannableString(text)
        for (range in links) {
            val url = text.substring(range.first, range.last + 1)
            spannable.setSpan(LinkSpan(url), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        formatted = spannable
        return spannable
    }

    /** Told of each tapped link. */
    interface OnLinkClickListener {
        fun onLinkClick(url: String)
    }

    private inner class LinkSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            val owner = listener
            if (owner is OnLinkClickListener) {
                owner.onLinkClick(url)
                return
            }
            val context = widget.context
            val target = if (url.startsWith("www.", ignoreCase = true)) "https://$url" else url
            // The app's own pages first; anything else goes to a browser.
            if (!UrlRouter().routeUrl(context, target, "")) {
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
                } catch (e: ActivityNotFoundException) {
                    AppUtil.showToast(context, target)
                }
            }
        }
    }

    companion object {
        private val LINK = Regex("(?:[a-zA-Z][a-zA-Z0-9+.-]*://|www\\.)[^\\s<>\"]+")
        private const val TRAILING = ".,;:!?)]}'。，；：！？）"
    }
}
