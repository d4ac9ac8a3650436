package pager

import androidx.viewpager.widget.ViewPager
import group.deny.app.reader.ReaderActivity

/**
 * The reader drawer's tab pager (mode 1): page 0 is the catalog, page 1 the bookmarks, which are
 * loaded again each time their tab is opened.
 */
class DrawerPageChangeListener(private val activity: ReaderActivity, private val mode: Int) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (mode == 1 && position == 1) {
            activity.viewModel.loadBookmarks()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
