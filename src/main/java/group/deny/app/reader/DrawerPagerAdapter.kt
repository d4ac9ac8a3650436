package group.deny.app.reader

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The reader drawer's pages (mode 0): the catalog and the bookmarks, both already children of
 * the pager in the layout, shown under the tab titles of ReaderActivity.tabTitleResIds.
 */
class DrawerPagerAdapter(private val activity: ReaderActivity, private val mode: Int) : PagerAdapter() {

    override fun getCount(): Int = activity.tabTitleResIds.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any = container.getChildAt(position)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    override fun getPageTitle(position: Int): CharSequence = activity.getString(activity.tabTitleResIds[position])
}
