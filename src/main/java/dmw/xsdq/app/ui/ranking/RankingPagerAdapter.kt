/*
 * Feeds a pager with one RankingListFragment per ranking name. Each page gets its type through a
 * "type" argument bundle, and its title is the name's display text.
 */
package dmw.xsdq.app.ui.ranking

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.bookstore.model.RankName

class RankingPagerAdapter(fm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(fm, behavior) {

    /** With no behavior given, the pager keeps FragmentPagerAdapter's default one. */
    constructor(fm: FragmentManager) : this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT)

    /**
     * Must be assigned before the pager asks for the count, or getCount throws because it is
     * lateinit.
     */
    lateinit var types: List<RankName>

    override fun getCount(): Int = types.size

    override fun getItem(position: Int): Fragment {
        val type = types[position].type
        return RankingListFragment().apply {
            val bundle = Bundle()
            bundle.putString("type", type)
            arguments = bundle
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return types[position].name
    }

}
