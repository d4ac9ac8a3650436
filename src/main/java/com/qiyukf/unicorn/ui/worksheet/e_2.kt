package com.qiyukf.unicorn.ui.worksheet

import android.view.View
import app.ui.bookdetail.BookDetailActivity
import app.ui.comment.CommentFragment
import app.ui.message.MessageFragment
import group.deny.app.reader.ReaderActivity

/**
 * The click on a tab title built by app.ui.bookdetail.TabNavigatorAdapter: it selects the tab at
 * [index] in [owner]. [type] names the owner: 2 a BookDetailActivity (its comment tabs), 3 a
 * CommentFragment, 4 a MessageFragment, anything else a ReaderActivity (the drawer's pages). A
 * mismatched owner makes the cast throw.
 */
class e_2(private val index: Int, private val type: Int, private val owner: Any) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            2 -> (owner as BookDetailActivity).viewCommentTab.onPageSelected(index)
            3 -> (owner as CommentFragment).binding!!.commentAllPager.currentItem = index
            4 -> (owner as MessageFragment).binding!!.messagePager.currentItem = index
            else -> (owner as ReaderActivity).viewPager.currentItem = index
        }
    }
}
