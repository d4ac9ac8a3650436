package group.deny.app.reader

import android.graphics.Bitmap

/**
 * Draws the book's cover page of a chapter through [pageView]. [kind] tells which chapter it
 * serves: 0 the current one, 1 the previous one; both draw the same cover.
 */
class PageDrawer(private val pageView: BookPageView2, private val kind: Int) : ConsumerAdapter {

    override fun onPageDrawn(bitmap: Bitmap) {
        pageView.drawCoverPage(bitmap)
    }
}

/** The cover page drawer of the current chapter (a [PageDrawer] of kind 0). */
typealias CoverPageDrawer = PageDrawer
