/*
 * Reads the book id and start tab from the launching intent and copies them into a
 * CommentFragment's arguments. On first creation it adds that fragment as the whole content view.
 */
package app.ui.comment

import android.os.Bundle
import androidx.fragment.app.transaction
import app.BaseActivity

class CommentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selectPosition = this.intent.getIntExtra(CommentFragment.EXTRA_SELECT_POSITION, 0)
        // If the intent has no book id, the select position is the fallback, e.g. position 1 with
        // no id gives bookId 1.
        val bookId = this.intent.getIntExtra(CommentFragment.EXTRA_BOOK_ID, selectPosition)
        val fragment = CommentFragment()
        val bundle = Bundle()
        bundle.putInt(CommentFragment.ARG_BOOK_ID, bookId)
        bundle.putInt(CommentFragment.EXTRA_SELECT_POSITION, selectPosition)
        fragment.arguments = bundle

        // On recreation the fragment manager restores the earlier fragment, so the one built above
        // is not added.
        if (savedInstanceState == null) supportFragmentManager.transaction {
            this.add(android.R.id.content, fragment)
        }
    }
}
