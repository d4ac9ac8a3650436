/*
 * Shows one book name per row and colors the first match of the current keyword.
 */
package app.ui.search

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.R
import book.model.SearchBook

class SearchSystemRecommendAdapter : BaseQuickAdapter<SearchBook, BaseViewHolder>(R.layout.item_search_system_recommend) {
    var keyword: String = ""

    public override fun convert(holder: BaseViewHolder, item: SearchBook) {
        item.name.indexOf(keyword)
        val str = item.name
        val k = keyword
        // The match is case-sensitive and finds only the first occurrence. For example, "Dragon
        // King" with keyword "King" gives i = 7 and end = 11.
        val i = str.indexOf(k)
        val k2 = keyword
        val str2 = str
        val end = k2.length + i
        val sp = SpannableStringBuilder(str2)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FFEB5567"))
        // A missing match (i = -1) or a keyword that is empty or only spaces leaves the name
        // uncolored.
        if (i >= 0 && keyword.trim().isNotEmpty()) {
            sp.setSpan(colorSpan, i, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.recommend_book, sp)
    }
}
