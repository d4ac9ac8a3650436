package animation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import com.bumptech.glide.d_2

/** The vertical sliding page turn: the turning page and the page below it move up or down together. */
class VerticalTranslationAnimationRender : d_2() {

    var matrix: Matrix = Matrix()

    override fun h(canvas: Canvas, under: Bitmap?, moving: Bitmap?, x: Float, y: Float, turning: Boolean) {
        if (!turning || moving == null) {
            under?.let { canvas.drawBitmap(it, 0f, 0f, null) }
            return
        }
        matrix.setTranslate(0f, y - moving.height)
        canvas.drawBitmap(moving, matrix, null)
        under?.let {
            matrix.setTranslate(0f, y)
            canvas.drawBitmap(it, matrix, null)
        }
    }
}
