package app.ui.search

import android.view.View
import android.widget.TextView
import elritix.io.component.widget.FlowLayout

/**
 * A tap on a hot keyword of the hint screen searches that keyword, as a tap on a history keyword
 * does: the keyword goes to [SearchActivity] as a history event. [index] 0 is the hot keyword
 * row; the keyword is the tapped view's text. Nothing happens outside a [SearchActivity].
 */
class HotKeywordClickListener(val fragment: SearchHintFragment, val index: Int) : FlowLayout.ItemClickListener {

    override fun onItemClick(layout: FlowLayout, v: View, index: Int) {
        val keyword = (v as? TextView)?.text ?: return
        val activity = fragment.activity as? SearchActivity ?: return
        activity.onHistoryEvent(SearchActivity.HistoryEvent.EVENT.setKeyword(keyword))
    }
}
