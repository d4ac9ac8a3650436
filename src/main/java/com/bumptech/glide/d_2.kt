package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextPaint
import textlayout.TextLine

/**
 * The reader's page-turn renderer: [h] draws the page view's frame, [j] is how far past the
 * view's edge a turned page goes (room for its shadow). The renderers are in package animation.
 * The companion keeps the app's screen starters and the text-line drawing kept under this name.
 */
abstract class d_2 {

    /** How far past the edge a turned page travels, in px. */
    open fun j(): Int = 0

    /**
     * Draws a frame. Idle ([turning] false): [under] alone. While turning, [moving] is the page
     * that slides, its right edge at [x] (bottom edge at [y] for vertical turns), over or beside
     * [under].
     */
    abstract fun h(canvas: Canvas, under: Bitmap?, moving: Bitmap?, x: Float, y: Float, turning: Boolean)

    companion object {

        /**
         * Opens the email screen (app.ui.account.email.EmailBindActivity, named as the manifest
         * does) that resets the password of [email] ("retrieve_pass").
         */
        @JvmStatic
        fun l(context: Context, email: String) {
            context.startActivity(
                Intent().setClassName(context, "app.ui.account.email.EmailBindActivity")
                    .putExtra("TYPE", "retrieve_pass")
                    .putExtra("TYPE_EMAIL", email)
            )
        }

        /**
         * Draws the words of [line] (offsets into [text]) with [paint], the line's top at
         * line.top. A paragraph's first line starts [indent] px in; when [justified], a full line
         * spreads its words over [textWidth].
         */
        @JvmStatic
        fun i(
            canvas: Canvas,
            text: String,
            line: TextLine,
            textWidth: Float,
            indent: Float,
            paint: TextPaint,
            justified: Boolean,
        ) {
            val baseline = line.top - paint.fontMetrics.ascent
            var x = if (line.indented) indent else 0f
            val words = line.words
            val gap = if (justified && line.fullWidth && words.size > 1) {
                (textWidth - x - line.width).coerceAtLeast(0f) / (words.size - 1)
            } else {
                0f
            }
            for (word in words) {
                val start = word.offsetInText.coerceIn(0, text.length)
                val end = (word.offsetInText + word.length).coerceIn(start, text.length)
                canvas.drawText(text, start, end, x, baseline, paint)
                x += word.wordWidth + gap
            }
        }
    }
}
