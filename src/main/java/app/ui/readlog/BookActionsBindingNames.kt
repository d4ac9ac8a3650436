package app.ui.readlog

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.binding.BookActionsBinding

/*
 * The names the book info dialogs of this package give to the views of [BookActionsBinding].
 */

/** The book title, [BookActionsBinding.bookTitle]. */
internal val BookActionsBinding.titleText: TextView get() = bookTitle

/** The serial status label, [BookActionsBinding.bookSerialStatus]. */
internal val BookActionsBinding.serialStatusText: TextView get() = bookSerialStatus

/** The category line, [BookActionsBinding.bookCategory]. */
internal val BookActionsBinding.categoryText: TextView get() = bookCategory

/** The latest-reading line, [BookActionsBinding.bookLatestReading]. */
internal val BookActionsBinding.latestReadingText: TextView get() = bookLatestReading

/** The cover, [BookActionsBinding.bookCover]. */
internal val BookActionsBinding.coverImage: AppCompatImageView get() = bookCover

/** The book detail action, [BookActionsBinding.actionBookDetail]. */
internal val BookActionsBinding.detailAction: TextView get() = actionBookDetail

/** The catalog action, [BookActionsBinding.actionBookCatelog]. */
internal val BookActionsBinding.catalogAction: TextView get() = actionBookCatelog

/** The delete action, [BookActionsBinding.actionBookDelete]. */
internal val BookActionsBinding.deleteAction: TextView get() = actionBookDelete

/** The read-now button, [BookActionsBinding.readNow]. */
internal val BookActionsBinding.readNowButton: View get() = readNow
