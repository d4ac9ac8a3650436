/*
 * Logs a lottery_book analytics event for a tapped recommended book and opens that book's detail
 * screen.
 */
package com.evbetor.app.ui.welfare

import dmw.xsdq.app.ui.bookdetail.BookDetailActivity
import j2.reader.app.core.AppCore
import j2.reader.app.ui.welfare.WelfareFragment
import tracking.core.event.api.Analytics

class RecommendClickListener(private val fragment: WelfareFragment) : (Int, Int) -> Unit {
  override fun invoke(position: Int, index: Int) {
    // Only index is mapped to find the book, while position goes into the event unchanged.
    val pos = fragment.positionMapper.findOffsetPosition(index)
    // A mapped 1 reads books[0].
    val book = fragment.mRecommendAdapter.books[pos - 1]
    Analytics.log(
        "lottery_book", AppCore.userId(),
        mapOf("position" to "$position", "book_id" to "${book.bookId}")
    )
    BookDetailActivity.start(fragment.requireContext(), book.bookId)
  }
}
