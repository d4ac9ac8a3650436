/*
 * Reacts to RecyclerView scrolling for several owners. Each call casts owner according to type, so
 * an owner of the wrong class throws ClassCastException on the first event. Types 0, 4 and 5 load
 * the next page when the last attached item is the adapter's final item. Type 1 recomputes y_2's
 * fields from the view's scroll offsets and ranges. Type 3 shows or hides a back-to-top button
 * based on the accumulated dy. Type 2 reacts only to scroll-state changes.
 */
package app.ui.misc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import com.evbetor.app.widget.EdgeSnapHelper
import app.ui.search.SearchFragment
import gallery.LoadMoreFragment
import gallery.LoadMoreListFragment
import kotlin.math.min

class ScrollListener(
    val owner: Any,
    val type: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                // The next page loads when the last attached child's adapter position equals
                // itemCount - 1, the page counter is below pageCount, and no load is running.
                // Example: currentPage 2 of 5 while not loading calls loadNextPage, and 5 of 5
                // does nothing. onScrolled fires repeatedly, and the loading check skips calls
                // made during a load.
                if (recyclerView.childCount > 0) {
                    val lastVisiblePosition =
                        recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                    val itemCount = recyclerView.adapter!!.itemCount
                    if (lastVisiblePosition == itemCount - 1) {
                        val fragment = owner as AuthorBookItem
                        fragment.run {
                            if (loadState.currentPage < loadState.pageCount && !loadState.loading) {
                                loadNextPage()
                            }
                        }
                    }
                }
            }
            1 -> {
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                val offsetY = recyclerView.computeVerticalScrollOffset()
                (owner as y_2).run {
                    val extentY = s.computeVerticalScrollRange()
                    // t is true when the vertical range exceeds r and r is at least a; u applies
                    // the same test horizontally with q.
                    t = extentY - r > 0 && r >= a
                    val extentX = s.computeHorizontalScrollRange()
                    u = extentX - q > 0 && q >= a
                    if (t || u) {
                        if (t) {
                            // Example: r 500, offsetY 300 and range 2000 give l = (250 + 300) *
                            // 500 / 2000 = 137 after truncation, and k = min(500, 250000 / 2000) =
                            // 125.
                            l = ((r / 2.0f + offsetY) * r / extentY).toInt()
                            k = min(r, r * r / extentY)
                        }
                        if (u) {
                            o = ((q / 2.0f + offsetX) * q / extentX).toInt()
                            n = min(q, q * q / extentX)
                        }
                        // g(1) is called only while v is 0 or 1. g(0) is called only when neither
                        // axis passes and v is not already 0.
                        if (v == 0 || v == 1) {
                            g(1)
                        }
                    } else if (v != 0) {
                        g(0)
                    }
                }
            }
            3 -> {
                (owner as SearchFragment).run {
                    // loadCount adds each call's dy, so it tracks the net distance scrolled. Down
                    // 500 and then 400 gives 900 and shows toTop; scrolling up 200 then gives 700
                    // and hides it. Exactly 800 also hides it.
                    loadCount += dy
                    if (loadCount > 800) {
                        binding!!.toTop.visibility = View.VISIBLE
                    } else {
                        binding!!.toTop.visibility = View.GONE
                    }
                }
            }
            4 -> {
                if (recyclerView.childCount > 0) {
                    val lastVisiblePosition =
                        recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                    val itemCount = recyclerView.adapter!!.itemCount
                    if (lastVisiblePosition == itemCount - 1) {
                        (owner as LoadMoreFragment).run {
                            // Same load-more rule as type 0, for LoadMoreFragment.
                            if (loadState.currentPage < loadState.pageCount && !loadState.loading) loadNextPage()
                        }
                    }
                }
            }
            5 -> {
                if (recyclerView.childCount > 0) {
                    val lastVisiblePosition =
                        recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
                    val itemCount = recyclerView.adapter!!.itemCount
                    if (lastVisiblePosition == itemCount - 1) {
                        (owner as LoadMoreListFragment).run {
                            // Same load-more rule as type 0, for LoadMoreListFragment.
                            if (loadState.currentPage < loadState.pageCount && !loadState.loading) loadNextPage()
                        }
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (type) {
            // Only type 2 has a branch here, and type 2 has no branch in onScrolled.
            2 -> {
                // The snap helper needs no work on state changes; only its type is checked.
                owner as EdgeSnapHelper
            }
        }
    }
}
