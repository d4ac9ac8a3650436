/*
 * Supplies the message pager's two list fragments, created once per adapter with a "type" argument
 * of 1 for the system page and 2 for the activity page, and titled from the shared titles list.
 */
package app.ui.message

import androidx.core.os.k_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.m1_2

class MessagePagerAdapter(fm: FragmentManager, val titles: ArrayList<String>) :
    m1_2(fm, 1) {
    val systemFragment = MessageListFragment().apply {
        arguments = k_2.b(Pair("type", 1))
    }

    val activityFragment = MessageListFragment().apply {
        arguments = k_2.b(Pair("type", 2))
    }

    var listener: MessageFragment? = null

    override fun getCount() = titles.size

    /**
     * Any position but 0 returns the activity page; each call reassigns editBar from listener.
     */
    override fun getItem(position: Int): Fragment {
        return (if (position == 0) systemFragment.apply {
            editBar = listener
        } else activityFragment.apply {
            editBar = listener
        })
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
