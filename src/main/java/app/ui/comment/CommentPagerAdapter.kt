/*
 * Builds the two pages of the comment pager. Each page is a new CommentListFragment whose
 * arguments hold the book id and the page position under "type".
 */
package app.ui.comment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommentPagerAdapter(fm: FragmentManager, private val bookId: Int)
    : FragmentStatePagerAdapter(fm, 0) {

    override fun getItem(position: Int): Fragment {
        val fragment = CommentListFragment()
        val bundle = Bundle()
        // The position is stored as the type, so page 0 gets type 0 and page 1 gets type 1.
        bundle.putInt("type", position)
        bundle.putInt("bookId", bookId)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return 2
    }
}
