package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import app.bookstore.model.BookItem
import pagelayout.PageLayout

/** The book's cover page in the reader: lays out and draws a [CoverItem] for the page size. */
class CoverPage(book: BookItem, context: Context) {

    private val item = CoverItem(book, context)

    /** Lays the cover out for a page of [width] by [height] px. */
    fun onPageLayout(width: Int, height: Int, layout: PageLayout) {
        if (width > 0 && height > 0) {
            item.layoutTitle(width, height, layout)
        }
    }

    fun resize(width: Int, height: Int, layout: PageLayout) = onPageLayout(width, height, layout)

    /** Draws the cover into [bitmap] over [background], with the book's [coverImage] if loaded. */
    fun draw(background: Bitmap, bitmap: Bitmap, coverImage: Bitmap?, layout: PageLayout) {
        item.drawCover(background, bitmap, coverImage, layout)
    }
}

/**
 * The cover page's decoration: a thin double-lined frame in the cover's brown, drawn inside the
 * page margins (CoverItem sets its bounds).
 */
fun createDecorationImage(context: Context): android.graphics.drawable.Drawable {
    val density = context.resources.displayMetrics.density
    val outer = android.graphics.drawable.GradientDrawable().apply {
        setColor(android.graphics.Color.TRANSPARENT)
        setStroke((1.5f * density).toInt().coerceAtLeast(1), 0x66854E1C)
        cornerRadius = 4f * density
    }
    val inner = android.graphics.drawable.GradientDrawable().apply {
        setColor(android.graphics.Color.TRANSPARENT)
        setStroke((0.75f * density).toInt().coerceAtLeast(1), 0x44854E1C)
        cornerRadius = 2f * density
    }
    val inset = (4f * density).toInt()
    return android.graphics.drawable.LayerDrawable(arrayOf(outer, inner)).apply {
        setLayerInset(1, inset, inset, inset, inset)
    }
}
