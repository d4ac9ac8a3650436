package animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import app.dispatch.DensityUtil
import com.bumptech.glide.d_2

/**
 * The overlay page turn: the turning page slides over the page under it, which stays still, and
 * casts a shadow along its right edge.
 */
class OverlayAnimationRender : d_2() {

    private val shadowWidth = DensityUtil.dp(12f)
    private val shadowPaint = Paint()

    override fun j(): Int = shadowWidth.toInt()

    override fun h(canvas: Canvas, under: Bitmap?, moving: Bitmap?, x: Float, y: Float, turning: Boolean) {
        under?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        if (!turning || moving == null) return
        val left = x - moving.width
        canvas.drawBitmap(moving, left, 0f, null)
        shadowPaint.shader = LinearGradient(x, 0f, x + shadowWidth, 0f, 0x55000000, 0x00000000, Shader.TileMode.CLAMP)
        canvas.drawRect(x, 0f, x + shadowWidth, moving.height.toFloat(), shadowPaint)
    }
}
