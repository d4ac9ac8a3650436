/*
 * Routes a row click to the owning adapter's item listener, using an integer type to choose which
 * adapter and holder class to cast to and which Event kind to report. Each numbered case calls
 * itemListener.onItemClick with the holder's adapterPosition, and
 * SensorsDataAutoTrackHelper.trackViewOnClick then records the click. The type given at
 * construction must agree with the real owner and holder classes, because every case casts without
 * checking and a mismatch throws. A type with no case of its own is handled as a ClickAction owner
 * with a ClickHandler holder, and that path skips the tracking call.
 */
package app.store.recommend

import android.view.View
import app.action.ClickAction
import app.store.ui.BookBindingViewHolder
import app.store.ui.BookCoverViewHolder
import app.store.ui.BookBriefViewHolder
import app.store.ui.BookItemViewHolder
import app.store.ui.FooterBindingViewHolder
import app.store.ui.HeaderViewHolder
import app.store.ui.LabelBindingViewHolder
import app.store.ui.ListBookViewHolder
import app.store.ui.RankingViewHolder
import app.store.ui.TextBindingViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.ClickHandler
import dmw.xsdq.app.ui.dynamicmodel.Event

class DispatchingClickListener(
    owner: Any, type: Int, holder: Any?
) : View.OnClickListener {

    /**
     * Cast to a concrete adapter according to type; only its itemListener, plus recommend for type
     * 22, is read.
     */
    val owner: Any = owner
    val type: Int = type
    /**
     * Nullable, yet every case casts it to a non-null holder type, so a null holder throws on
     * click.
     */
    val holder: Any? = holder

    override fun onClick(view: View) {
        val outerInstance = owner
        // Reported positions are the holder's raw adapter position, header row included, so the
        // first book of BookListAdapter reports 1; adapterPosition is RecyclerView.NO_POSITION
        // (-1) while the holder's position is not yet known.
        when (type) {
            // Types 0 and 1 are BookListAdapter's list-item and cover rows, wired in its
            // onCreateViewHolder.
            0 -> {
                val adapter = outerInstance as BookListAdapter
                val bookItemViewHolder = this.holder as BookItemViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookItemViewHolder.adapterPosition, null)
            }
            1 -> {
                val adapter = outerInstance as BookListAdapter
                val bookCoverViewHolder = this.holder as BookCoverViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookCoverViewHolder.adapterPosition, null)
            }
            // Header holders report Event.MORE for the section's more button, and book holders
            // report Event.BOOK.
            2 -> {
                val adapter = outerInstance as FreeBookAdapter
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            3 -> {
                val adapter = outerInstance as ScrollBookAdapter
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            // Types 4 and 5 belong to BookListAdapter2: the header, then a list-item row.
            4 -> {
                val adapter = outerInstance as BookListAdapter2
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            5 -> {
                val adapter = outerInstance as BookListAdapter2
                val bookItemViewHolder = this.holder as BookItemViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookItemViewHolder.adapterPosition, null)
            }
            // Types 6 to 8 belong to BookGridAdapter2; the text row in case 8 also reports
            // Event.BOOK.
            6 -> {
                val adapter = outerInstance as BookGridAdapter2
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            7 -> {
                val adapter = outerInstance as BookGridAdapter2
                val bookCoverViewHolder = this.holder as BookCoverViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookCoverViewHolder.adapterPosition, null)
            }
            8 -> {
                val adapter = outerInstance as BookGridAdapter2
                val textBindingViewHolder = this.holder as TextBindingViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, textBindingViewHolder.adapterPosition, null)
            }
            // Types 9 to 11 belong to RecommendGridAdapter: header, cover and list-item rows.
            9 -> {
                val adapter = outerInstance as RecommendGridAdapter
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            10 -> {
                val adapter = outerInstance as RecommendGridAdapter
                val bookCoverViewHolder = this.holder as BookCoverViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookCoverViewHolder.adapterPosition, null)
            }
            11 -> {
                val adapter = outerInstance as RecommendGridAdapter
                val bookItemViewHolder = this.holder as BookItemViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookItemViewHolder.adapterPosition, null)
            }
            // Types 12 to 14 belong to RecommendListAdapter: header, book binding and list-item
            // rows.
            12 -> {
                val adapter = outerInstance as RecommendListAdapter
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            13 -> {
                val adapter = outerInstance as RecommendListAdapter
                val bookBindingViewHolder = this.holder as BookBindingViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookBindingViewHolder.adapterPosition, null)
            }
            14 -> {
                val adapter = outerInstance as RecommendListAdapter
                val bookItemViewHolder = this.holder as BookItemViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookItemViewHolder.adapterPosition, null)
            }
            // Types 15 to 17 belong to RecommendTypeAdapter: header, brief and list-book rows.
            15 -> {
                val adapter = outerInstance as RecommendTypeAdapter
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            16 -> {
                val adapter = outerInstance as RecommendTypeAdapter
                val bookBriefViewHolder = this.holder as BookBriefViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, bookBriefViewHolder.adapterPosition, null)
            }
            17 -> {
                val adapter = outerInstance as RecommendTypeAdapter
                val listBookViewHolder = this.holder as ListBookViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, listBookViewHolder.adapterPosition, null)
            }
            // The only case that reports Event.NAVIGATOR, for a label row of NavigationAdapter.
            18 -> {
                val adapter = outerInstance as NavigationAdapter
                val labelBindingViewHolder = this.holder as LabelBindingViewHolder
                adapter.itemListener.onItemClick(Event.NAVIGATOR, labelBindingViewHolder.adapterPosition, null)
            }
            // Types 19 and 20 belong to RankingAdapter: a header and a ranking row.
            19 -> {
                val adapter = outerInstance as RankingAdapter
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            20 -> {
                val adapter = outerInstance as RankingAdapter
                val rankingViewHolder = this.holder as RankingViewHolder
                adapter.itemListener.onItemClick(Event.BOOK, rankingViewHolder.adapterPosition, null)
            }
            // Types 21 and 22 belong to RecommendListAdapter2: a header and a footer.
            21 -> {
                val adapter = outerInstance as RecommendListAdapter2
                val headerViewHolder = this.holder as HeaderViewHolder
                adapter.itemListener.onItemClick(Event.MORE, headerViewHolder.adapterPosition, null)
            }
            22 -> {
                val adapter = outerInstance as RecommendListAdapter2
                val footerBindingViewHolder = this.holder as FooterBindingViewHolder
                // The footer reports BOOK while the section has books and TOPIC when it has only
                // topics. When both are empty nothing is reported, but the tracking call below
                // still runs.
                if (!adapter.recommend.books.isEmpty()) {
                    adapter.itemListener.onItemClick(Event.BOOK, footerBindingViewHolder.adapterPosition, null)
                } else if (adapter.recommend.topics.isNotEmpty()) {
                    adapter.itemListener.onItemClick(Event.TOPIC, footerBindingViewHolder.adapterPosition, null)
                }
            }
            else -> {
                // Fallback for every other type: the holder's own ClickHandler.onClick runs first,
                // then the owner's onAction(1).
                val adapter = outerInstance as ClickAction
                val clickHandler = this.holder as ClickHandler
                clickHandler.onClick(view)
                adapter.onAction(1)
                // Returning here skips trackViewOnClick, so this listener does not record these
                // clicks.
                return
            }
        }
        // Reached after the onItemClick call of every numbered case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
