package app.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * The battery mark in the reader's footer: a battery outline with a cap on the right, filled
 * to [progress] percent. [paint] fills the body behind the level (the page's background colour);
 * the outline and the level are drawn in a half-transparent grey.
 */
class BookmarkDrawable : Drawable() {

    /** The battery level, 0 to 100. */
    var progress: Int = 0

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x99666666.toInt()
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    private val levelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x99666666.toInt()
        style = Paint.Style.FILL
    }

    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        val stroke = linePaint.strokeWidth
        val capWidth = bounds.width() / 10f
        val bodyRight = bounds.right - capWidth
        rect.set(bounds.left + stroke / 2, bounds.top + stroke / 2, bodyRight - stroke / 2, bounds.bottom - stroke / 2)
        canvas.drawRect(rect, paint)
        canvas.drawRect(rect, linePaint)
        // The cap: a third of the body's height, centred on its right side.
        val capHeight = bounds.height() / 3f
        val capTop = bounds.top + (bounds.height() - capHeight) / 2f
        canvas.drawRect(bodyRight, capTop, bounds.right.toFloat(), capTop + capHeight, levelPaint)
        // The level, inside the outline.
        val inset = stroke * 2
        val innerLeft = bounds.left + inset
        val innerRight = bodyRight - inset
        val level = progress.coerceIn(0, 100) / 100f
        canvas.drawRect(innerLeft, bounds.top + inset, innerLeft + (innerRight - innerLeft) * level, bounds.bottom - inset, levelPaint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
