package com.evbetor.app.widget

import android.view.View
import android.widget.TextSwitcher

/**
 * Shows [texts] in [switcher] one after another, a new one every [intervalMs], starting again
 * from the first after the last. Registered as the switcher's attach listener, it stops when the
 * switcher leaves the window and goes on when it comes back.
 */
class TextSwitcherAnimator(
    private val switcher: TextSwitcher,
    private val texts: List<CharSequence>,
    private val intervalMs: Long = 3000L,
) : View.OnAttachStateChangeListener {

    private var index = 0

    private val next = object : Runnable {
        override fun run() {
            if (texts.isEmpty()) return
            index = (index + 1) % texts.size
            switcher.setText(texts[index])
            switcher.postDelayed(this, intervalMs)
        }
    }

    /** Shows the first text and starts cycling; a second call starts over. */
    fun repeat() {
        switcher.removeCallbacks(next)
        if (texts.isEmpty()) return
        index = 0
        switcher.setCurrentText(texts[0])
        // A single text needs no cycling.
        if (texts.size > 1) {
            switcher.postDelayed(next, intervalMs)
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        switcher.removeCallbacks(next)
        if (texts.size > 1) {
            switcher.postDelayed(next, intervalMs)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        switcher.removeCallbacks(next)
    }
}
