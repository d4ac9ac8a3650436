package animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.bumptech.glide.d_2

/** The sliding page turn: the turning page and the page beside it move left or right together. */
class TranslationAnimationRender : d_2() {

    var matrix: Matrix = Matrix()

    override fun h(canvas: Canvas, under: Bitmap?, moving: Bitmap?, x: Float, y: Float, turning: Boolean) {
        if (!turning || moving == null) {
            under?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            return
        }
        matrix.setTranslate(x - moving.width, 0f)
        canvas.drawBitmap(moving, matrix, null)
        under?.let {
            matrix.setTranslate(x, 0f)
            canvas.drawBitmap(it, matrix, null)
        }
    }
}
