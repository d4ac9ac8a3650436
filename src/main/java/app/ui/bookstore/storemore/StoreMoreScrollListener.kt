/*
 * Shows or hides the imgToTop view as a list scrolls, for one of four fragment types picked by
 * mode. Each scroll adds dy to a running offset kept in the fragment, and the view is visible only
 * while that offset exceeds the screen height in pixels.
 */
package app.ui.bookstore.storemore

import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.genre.list.GenreListFragment
import dmw.xsdq.app.ui.genre.list.search.GenreSearchListFragment
import dmw.xsdq.app.ui.ranking.RankingListFragment

internal class StoreMoreScrollListener(
    private val fragment: Fragment,
    private val metrics: DisplayMetrics,
    private val mode: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The mode must match the fragment's actual type, otherwise the cast throws
        // ClassCastException. Example with heightPixels 1920: scrolling down 1000 twice gives 2000
        // and shows the view; scrolling up 200 drops it to 1800 and hides it again.
        when (mode) {
            0 -> {
                fragment as StoreMoreFragment
                fragment.run {
                    scrollY += dy
                    binding!!.imgToTop.visibility =
                        if (scrollY > metrics.heightPixels) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                fragment as GenreListFragment
                fragment.run {
                    scrollOffset += dy
                    binding!!.imgToTop.visibility =
                        if (scrollOffset > metrics.heightPixels) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                fragment as GenreSearchListFragment
                fragment.run {
                    scrollOffset += dy
                    binding.imgToTop.visibility =
                        if (scrollOffset > metrics.heightPixels) View.VISIBLE else View.GONE
                }
            }
            else -> {
                fragment as RankingListFragment
                fragment.apply {
                    scrollPosition += dy
                    binding.imgToTop.visibility =
                        if (scrollPosition > metrics.heightPixels)
                            View.VISIBLE
                        else View.GONE
                }
            }
        }
    }
}
