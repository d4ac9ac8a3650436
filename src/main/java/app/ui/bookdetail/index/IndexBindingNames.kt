/*
 * Extension getters give BookIndexBinding's generated views the names the catalog screen uses.
 * Each one only returns the existing view, so nothing is created or cached. bookAuthor reads the
 * view bound as bookIndexSubclassName.
 */
package app.ui.bookdetail.index

import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.BookIndexBinding

/** The catalog screen's names for the views of its layout. */
internal val BookIndexBinding.sortLabel: TextView get() = bookIndexSortText

internal val BookIndexBinding.sortIcon: ImageView get() = bookIndexSortImg

internal val BookIndexBinding.refreshLayout: SwipeRefreshLayout get() = bookDetailRefresh

internal val BookIndexBinding.bookName: TextView get() = bookIndexBookName

internal val BookIndexBinding.bookAuthor: TextView get() = bookIndexSubclassName

internal val BookIndexBinding.chapterCount: TextView get() = bookIndexChapterCount
