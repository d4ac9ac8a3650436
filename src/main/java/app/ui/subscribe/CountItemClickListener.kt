/*
 * Changes the chosen chapter count when a row in the fragment's count list is tapped.
 */
package app.ui.subscribe

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class CountItemClickListener(val fragment: BatchSubscribeFragment) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val countAdapter = fragment.mAdapter
        // Tapping the row that is already selected returns early, so selectCount is not run again.
        if (countAdapter.selectedPosition == position) {
            return
        }
        fragment.selectCount(position)
    }
}
