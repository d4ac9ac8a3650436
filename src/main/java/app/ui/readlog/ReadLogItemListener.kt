/*
 * Turns taps on the bookshelf list into actions, depending on whether the fragment's selection
 * group is visible. In selection mode a tap toggles a book id in the adapter's selectedIds,
 * publishes the new count and redraws the row. Otherwise an adapter position maps to data index
 * position - 1, and the row's kind picks the book store tab, the detail page with a tracking
 * event, or the reader. A long press outside selection mode opens a dialog with four actions for
 * that book.
 */
package app.ui.readlog

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telrezo.app.analytics.SensorsAnalytics
import app.ui.bookdetail.BookDetailActivity
import app.ui.bookstore.RecyclerTouchListener
import group.deny.app.reader.ReaderActivity
import org.json.JSONObject

class ReadLogItemListener(private val fragment: BookShelfFragment) : RecyclerTouchListener() {

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        with(fragment) {
            if (binding!!.selectGroup.visibility == View.VISIBLE) {
                // In selection mode a click toggles the book's selection
                readLogAdapter.run {
                    val bookId = getItem(position).bookInfo?.book?.id
                    if (bookId in selectedIds) {
                        selectedIds.remove(bookId)
                    } else {
                        // A row without a book id is recorded as 0.
                        selectedIds += (bookId ?: 0)
                    }
                    selectedCount.onNext(selectedIds.size)
                    // The position is also passed as the payload, so the adapter can rebind the
                    // row partially.
                    notifyItemChanged(position, position)
                }
            } else {
                readLogAdapter.data[position - 1].let {
                    // addType is checked first, so an add row opens the store even if it is also
                    // marked as recommended.
                    when {
                        it.addType -> openBookStoreTab()
                        it.isRecommend -> {
                            BookDetailActivity.start(requireContext(), "library", readLogAdapter.getItemId(position - 1).toInt())
                            val bookId = "${readLogAdapter.getItemId(position - 1)}"
                            // A missing extension or group id is sent as the text "null".
                            val groupId = "${readLogAdapter.data[position - 1].bookInfo?.extension?.groupId}"
                            SensorsAnalytics.track("in_library_recommend_click",
                                JSONObject().also { json ->
                                    json.put("book_id", bookId)
                                    json.put("group_id", groupId)
                                }
                            )
                        }
                        else -> {
                            ReaderActivity.start(requireContext(), readLogAdapter.getItemId(position - 1).toInt(), 0, source = "library")
                        }
                    }
                }
            }
        }
    }

    override fun onItemLongClick(position: Int) {
        with(fragment) {
            // The group must be GONE, so long presses do nothing while it is INVISIBLE as well as
            // while it is VISIBLE.
            if (binding!!.selectGroup.visibility == View.GONE) {
                readLogAdapter.data[position - 1].let {
                    // Add rows and rows without bookInfo open no dialog.
                    if (!it.addType) {
                        it.bookInfo?.let { data ->
                            BookInfoDialog(requireContext()).apply {
                                setOnFirstAction {
                                    ReaderActivity.start(requireContext(), data.book.id, source = "offline")
                                }
                                setOnSecondAction {
                                    BookOfflineActivity.start(requireContext(), true, data.book.id)
                                }
                                setOnThirdAction {
                                    // Hands the data index fixed at long-press time to the
                                    // adapter's delete stream.
                                    readLogAdapter.deleteSubject.onNext(position - 1)
                                }
                                setOnFourthAction {
                                    DownLoadHelper.addToOfflineList(listOf(data.book))
                                    val intent = Intent(requireContext(), BookOfflineActivity::class.java)
                                    startActivity(intent)
                                }
                            }.show(data)
                        }
                    }
                }
            }
        }
    }
}
