package pageanimation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.d_2

/**
 * The curl page turn, driven by the vertical position: the turning page is folded back at [y];
 * the part above the fold shows the page, the back of the fold is drawn as a shaded strip and the
 * page under it shows below.
 */
class CurlAnimation : d_2() {

    private val foldPaint = Paint()

    override fun h(canvas: Canvas, under: Bitmap?, moving: Bitmap?, x: Float, y: Float, turning: Boolean) {
        under?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        if (!turning || moving == null) return
        val height = moving.height.toFloat()
        val fold = y.coerceIn(0f, height)
        val save = canvas.save()
        canvas.clipRect(0f, 0f, moving.width.toFloat(), fold)
        canvas.drawBitmap(moving, 0f, 0f, null)
        canvas.restoreToCount(save)
        // The back of the fold: as deep as the part turned over, at most a tenth of the page.
        val back = ((height - fold) / 2f).coerceAtMost(height / 10f)
        foldPaint.shader = LinearGradient(0f, fold, 0f, fold + back, 0xFFE8E8E8.toInt(), 0x66000000, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, fold, moving.width.toFloat(), fold + back, foldPaint)
    }
}
