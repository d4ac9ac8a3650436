package com.evbetor.app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Turns a cover into a soft, darkened backdrop: the picture is shrunk to an eighth, drawn back at
 * full size with filtering (which blurs it) and covered with a translucent black. [context] is the
 * application context the transformation was made for.
 */
class ContextTransformation(val context: Context) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val small = Bitmap.createScaledBitmap(
            toTransform, (width / SCALE).coerceAtLeast(1), (height / SCALE).coerceAtLeast(1), true
        )
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
        canvas.drawBitmap(small, null, Rect(0, 0, width, height), paint)
        canvas.drawColor(Color.argb(DIM_ALPHA, 0, 0, 0))
        if (small != toTransform) small.recycle()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is ContextTransformation

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "com.evbetor.app.widget.ContextTransformation"
        const val SCALE = 8
        const val DIM_ALPHA = 0x66
    }
}
