package group.deny.app.reader

import android.graphics.Bitmap

/** Draws a page that is not chapter text (the cover page) into the bitmap the page view gives. */
interface ConsumerAdapter {

    fun onPageDrawn(bitmap: Bitmap)

    fun draw(bitmap: Bitmap) = onPageDrawn(bitmap)
}
