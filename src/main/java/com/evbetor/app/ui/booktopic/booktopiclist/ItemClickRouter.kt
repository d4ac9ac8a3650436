/*
 * Routes item taps and long presses from many list screens through one listener type. Each
 * instance holds the screen it serves in target and a numeric kind, and onSimpleItemClick switches
 * on kind to cast target to the matching screen type and act on the tapped row. The actions are
 * opening screens by Intent, handing a book id and page label to helper calls, toggling selection
 * sets in edit modes, committing a fragment, or reporting the click to SensorsAnalytics. The kind
 * must agree with the runtime type of target, since every branch casts without checking, and any
 * kind outside 0 to 19 is treated as a HorizontalBookListViewHolder. Long presses are handled only
 * for kind 8, where a dialog gets CollectItemAction objects built with this router.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.appevents.g
import com.google.android.gms.measurement.internal.a0_2
import com.google.android.gms.measurement.internal.v_2
import com.google.android.gms.measurement.internal.z_2
import com.evbetor.app.util.AppUtil
import com.telrezo.app.analytics.ExposureEvent
import com.telrezo.app.analytics.SensorsAnalytics
import app.R
import dmw.xsdq.app.ui.accountcenter.record.subscribe.BatchSubscribeLogFragment
import dmw.xsdq.app.ui.accountcenter.record.subscribe.ChapterSubscribeFragment
import dmw.xsdq.app.ui.accountcenter.record.subscribe.SubscribeRecordFragment
import app.ui.actcenter.ActCenterFragment
import app.ui.bookdetail.BookDetailActivity
import app.ui.bookdetail.BookDetailBookEntity
import app.ui.bookdetail.BookDetailGridEntity
import app.ui.bookdetail.BookDetailTopicEntity
import app.ui.bookstore.storemore.StoreMoreFragment
import app.ui.booktopic.BookTopicFragment
import app.ui.booktopic.booktopiclist.TopicListActivity
import app.ui.boutique.BoutiqueFragment
import app.ui.collect.CollectFragment
import app.ui.collect.CollectItemAction
import dmw.xsdq.app.ui.dynamicmodel.Event
import app.ui.genre.GenreFragment
import app.ui.genre.list.GenreListActivity
import app.ui.genre.list.GenreListFragment
import dmw.xsdq.app.ui.genre.list.search.GenreSearchListFragment
import app.ui.message.MessageListFragment
import dmw.xsdq.app.ui.ranking.RankingListFragment
import app.ui.readlog.BookInfoCollectDialog
import app.ui.search.SearchActivity
import app.ui.search.SearchFragment
import dmw.xsdq.app.ui.setting.feedback.detail.FeedBackDetailActivity
import app.ui.setting.feedback.submit.SubmitFeedBackFragment
import app.ui.setting.feedback.submit.SubmitItemEntity
import app.ui.setting.feedback.submit.UploadImageItem
import dmw.xsdq.app.ui.setting.feedback.user.UserFeedBackFragment
import app.ui.user.readlog.BookHistoryFragment
import group.deny.app.reader.ReaderActivity
import app.bookstore.model.Book
import model.CostDetail
import app.bookstore.model.RecordBookItem
import app.navigation.UrlRouter
import app.store.ui.BookTopicViewHolder
import app.store.ui.HorizontalBookListViewHolder

/**
 * Pairs one screen object with the branch selector that decides how its rows react; both are fixed
 * at construction and exposed as JVM fields.
 */
class ItemClickRouter(@JvmField val target: Any, @JvmField val kind: Int) : OnItemClickListener() {

    /** The screen this router serves (the same as [target]), as the collect list's actions name it. */
    @JvmField
    val host: Any = target

    /**
     * Most branches index the screen's own adapter with position as given; kind 2 first subtracts
     * header rows, and kinds 4 and 16 read from the adapter passed in.
     */
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as TopicFragment
                // The row's item id, narrowed from Long to Int, serves as the book id handed on.
                val bookId = fragment.adapter.getItemId(position).toInt()
                z_2.j(fragment.requireContext(), bookId)
            }
            1 -> {
                val fragment = target as ChapterSubscribeFragment
                val item = fragment.adapter.data[position]
                // Header rows in the sectioned list carry no record, so taps on them do nothing.
                if (item.isHeader) {
                    return
                }
                val costDetail = item.t
                // Only batch purchases open a log; a non-batch record or a payload that is not a
                // CostDetail is a no-op.
                if (costDetail is CostDetail && costDetail.isBatch) {
                    val supportFragmentManager: FragmentManager = fragment.parentFragmentManager
                    val transaction = androidx.privacysandbox.ads.adservices.java.internal.a_2.e(
                        supportFragmentManager,
                        supportFragmentManager
                    )
                    // Book and batch ids travel as fragment arguments under book_id and batch_id,
                    // so any reader of them must use the same keys.
                    val logFragment = BatchSubscribeLogFragment().apply {
                        arguments = Bundle().apply {
                            putInt("book_id", costDetail.bookId)
                            putInt("batch_id", costDetail.batchId)
                        }
                    }
                    // The container id is android.R.id.content, the window's content root, not a
                    // view inside this fragment.
                    transaction.d(logFragment, android.R.id.content, 1, null)
                    transaction.c(null)
                    transaction.h()
                }

            }
            2 -> {
                val fragment = target as SubscribeRecordFragment
                val adapter = fragment.adapter
                // Shadows the incoming position with a header-adjusted index: with one header row,
                // a tap at position 3 reads data[2], which is cast to RecordBookItem and sent on
                // with the label unlocked.
                val position = position - adapter.headerLayoutCount
                val item = adapter.data[position] as RecordBookItem
                z_2.i(fragment.requireContext(), "unlocked", item.bookId)
            }
            3 -> {
                val fragment = target as ActCenterFragment
                val actAll = fragment.adapter.data[position]
                // State 2 gets only a toast and no navigation.
                if (actAll.state == 2) {
                    AppUtil.showToast(fragment.requireContext(), fragment.getString(R.string.act_center_state_end_hint))
                } else {
                    // routeUrl reports whether it handled the link; if not, the Intent returned by
                    // g.o is started for a result with request code 100, which the fragment's
                    // result handling must match.
                    val handled = UrlRouter().routeUrl(fragment.requireContext(), actAll.link, "")
                    if (!handled) {
                        fragment.startActivityForResult(g.o(fragment.requireContext()), 100)
                    }
                }
            }
            4 -> {
                val activity = target as BookDetailActivity
                val index = position
                // A null adapter, or a row of any other type, makes the tap a no-op.
                when (val item = adapter?.data?.get(index)) {
                    is BookDetailBookEntity -> {
                        // The same index is reported as both position and sub-position, with a
                        // null label, page name details and the book id as a string.
                        SensorsAnalytics.trackItemClick(index, null, index, "details", item.book.id.toString())
                        z_2.j(activity, item.book.id)
                    }
                    is BookDetailGridEntity -> {
                        SensorsAnalytics.trackItemClick(index, null, index, "details", item.book.id.toString())
                        z_2.j(activity, item.book.id)
                    }
                    is BookDetailTopicEntity -> {
                        // Topic rows open TopicListActivity with the topic id under extra key ID,
                        // the same key kind 6 uses.
                        val intent = Intent(activity, TopicListActivity::class.java)
                        intent.putExtra("ID", item.topic.id)
                        activity.startActivity(intent)
                    }
                }
            }
            5 -> {
                val fragment = target as StoreMoreFragment
                val bookId = fragment.adapter.getItemId(position).toInt()
                z_2.j(fragment.requireContext(), bookId)
            }
            6 -> {
                val fragment = target as BookTopicFragment
                val context = fragment.requireContext()
                // Here the adapter's item id is a topic id, not a book id.
                val bookTopicId = fragment.adapter.getItemId(position).toInt()
                val intent = Intent(context, TopicListActivity::class.java)
                intent.putExtra("ID", bookTopicId)
                context.startActivity(intent)

            }
            7 -> {
                val fragment = target as BoutiqueFragment
                // The book id is both handed on with label boutique and reported to
                // SensorsAnalytics at the same position.
                val bookId = fragment.adapter!!.data[position].id
                z_2.i(fragment.requireContext(), "boutique", bookId)
                SensorsAnalytics.trackItemClick(position, null, position, "boutique", bookId.toString())
            }
            8 -> {
                val fragment = target as CollectFragment
                // The edit layout's visibility picks the mode: visible means taps toggle selection
                // instead of opening the book.
                if (fragment.binding!!.editLayout.visibility == View.VISIBLE) {
                    val adapter = fragment.adapter
                    val bookId = adapter.getItem(position)!!.bookId
                    // Selection is kept by book id, so two taps restore the original state; the
                    // new count goes to selectCountSubject, then only this row is redrawn.
                    if (adapter.selectedIds.contains(bookId)) {
                        adapter.selectedIds.remove(bookId)
                    } else {
                        adapter.selectedIds.add(bookId)
                    }
                    adapter.selectCountSubject.onNext(adapter.selectedIds.size)
                    adapter.notifyItemChanged(position)
                } else {//正常点击逻辑
                    val bookId = fragment.adapter.data[position].bookId
                    // Outside edit mode the row opens ReaderActivity for its book with history as
                    // the label.
                    ReaderActivity.start(fragment.requireContext(), bookId, -1, true, "history")
                }
            }
            9 -> {
                val fragment = target as GenreFragment
                val context = fragment.requireContext()
                // The genre id is sent as a String under class_type while classId keeps its own
                // type under class_id, so the receiver must read each with the matching getter.
                val id = "${fragment.adapter.data[position].id}"
                val classId = fragment.adapter.data[position].classId
                val title = fragment.adapter.data[position].title
                val intent = Intent(context, GenreListActivity::class.java)
                intent.putExtra("class_type", id)
                intent.putExtra("class_name", title)
                intent.putExtra("class_id", classId)
                // The fragment's section value is forwarded unchanged alongside the genre extras.
                intent.putExtra("section", fragment.section)
                context.startActivity(intent)
            }
            10 -> {
                val fragment = target as GenreListFragment
                val bookId = fragment.adapter.getItemId(position).toInt()
                // The page name comes from the fragment itself; kind 11 repeats this shape for the
                // search list.
                z_2.i(fragment.requireContext(), fragment.getPageName(), bookId)
            }
            11 -> {
                val fragment = target as GenreSearchListFragment
                val bookId = fragment.adapter.getItemId(position).toInt()
                z_2.i(fragment.requireContext(), fragment.getPageName(), bookId)
            }
            12 -> {
                val fragment = target as MessageListFragment
                val adapter = fragment.adapter
                // Outside edit mode taps on messages do nothing.
                if (adapter.editMode) {
                    adapter.run {
                        val messageId = getItem(position)!!.id
                        // Checked messages are tracked by id; after the toggle clearEvents
                        // receives the new count and the row is rebound with position as a
                        // payload, so a partial bind can tell it from a full rebind.
                        if (checkedIds.contains(messageId)) {
                            checkedIds.remove(messageId)
                        } else {
                            checkedIds.add(messageId)
                        }
                        clearEvents.onNext(checkedIds.size)
                        notifyItemChanged(position, position)
                    }
                }
            }
            13 -> {
                val fragment = target as RankingListFragment
                val bookId = fragment.adapter.getItemId(position).toInt()
                z_2.i(fragment.requireContext(), "ranking", bookId)
            }
            14 -> {
                val activity = target as SearchActivity
                val searchBook = activity.recommendAdapter.data[position]
                // The flag is set first, so it is already true when setText changes the search
                // text; clearing focus then ends editing.
                activity.fromHistory = true
                activity.searchView!!.setText(searchBook.bookName)
                activity.searchView!!.clearFocus()
            }
            15 -> {
                val fragment = target as SearchFragment
                val searchBook = fragment.adapter!!.data[position]
                // The book is handed on and tracked under the same label, search_explore, at the
                // tapped position.
                z_2.i(fragment.requireContext(), "search_explore", searchBook.bookId)
                SensorsAnalytics.trackItemClick(position, null, position, "search_explore", searchBook.bookId.toString())
            }
            16 -> {
                val fragment = target as SubmitFeedBackFragment
                // Row types other than the two below are ignored.
                when (val item = adapter!!.data[position]) {
                    is SubmitItemEntity -> {
                        // The add-image row opens the picker when permissions are held; otherwise
                        // the launcher is given only the first entry of permissions.
                        if (fragment.hasPermissions()) {
                            fragment.pickImage()
                        } else {
                            val array = fragment.permissions.toTypedArray()
                            fragment.permissionLauncher.launch(array[0])
                        }
                    }
                    is UploadImageItem -> {
                        // URIs are collected as strings from just the UploadImageItem rows and
                        // passed with the unadjusted adapter position of the tap.
                        val imageList = fragment.adapter.data.filterIsInstance(UploadImageItem::class.java)
                        val images = imageList.map { it.uri.toString() }
                        v_2.o(fragment.requireContext(), images, position)
                    }
                }
            }
            17 -> {
                val fragment = target as UserFeedBackFragment
                // The item id, as Int, goes under feed_id to the detail activity.
                val feedbackId = fragment.adapter.getItemId(position).toInt()
                val context = fragment.requireContext()
                val intent = Intent(context, FeedBackDetailActivity::class.java)
                intent.putExtra("feed_id", feedbackId)
                context.startActivity(intent)
            }
            18 -> {
                val fragment = target as BookHistoryFragment
                val item = fragment.adapter.getItem(position)
                // A null item from getItem leaves the tap ignored.
                item?.let {
                    a0_2.t(fragment.requireContext(), it.bookId, it.chapterId, false, "history")
                }
            }
            19 -> {
                // Here target is a view holder; without a scroll listener the tap is ignored.
                val scrollListener = (target as BookTopicViewHolder).scrollListener
                if (scrollListener != null) {
                    val bookList = scrollListener.bookList
                    // position indexes the bound list's books directly, independent of the
                    // exposure check below.
                    val book = bookList.bookData.books[position]
                    val holder = bookList.holder
                    val exposureHelper = holder?.exposureHelper
                    // Exposure info for the clicked position, if it was recorded
                    val event: ExposureEvent? =
                        if (exposureHelper != null &&
                            exposureHelper.events!!.isNotEmpty() &&
                            position >= 0 &&
                            position <= exposureHelper.events!!.size - 1
                        ) {
                            exposureHelper.events!![position]
                        } else {
                            null
                        }
                    // Missing exposure data falls back to 0, null and 0: with three recorded
                    // events, a tap at position 5 reports those defaults while the book id still
                    // comes from books[5].
                    SensorsAnalytics.trackItemClick(
                        event?.position ?: 0,
                        event?.label,
                        event?.subPosition ?: 0,
                        "store",
                        book.id.toString()
                    )
                    // Opening uses the scroll listener's context with the same store label used in
                    // tracking.
                    z_2.i(scrollListener.context, "store", book.id)
                }
            }
            else -> {
                // Every unmatched kind lands here; the event carries the outer holder's adapter
                // position and the tapped inner position, so the owner can locate the book in the
                // nested list.
                val listener = (target as HorizontalBookListViewHolder).listener
                if (listener != null) {
                    listener.owner.eventListener.onEvent(Event.BOOK_COLLECTION, listener.holder.adapterPosition, position)
                }
            }
        }
    }

    /**
     * Both branches call the base implementation first; only kind 8 adds behavior.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            8 -> {
                super.onItemLongClick(adapter, view, position)
                val fragment = target as CollectFragment
                val book = fragment.adapter.data[position]
                val collectClickEvent = mutableMapOf<String, String?>()
                collectClickEvent.put("book_id", book.bookId.toString())
                // The dialog appears only when the edit layout is GONE, so INVISIBLE also
                // suppresses it, unlike the VISIBLE test used for taps.
                if (fragment.binding!!.editLayout.visibility == View.GONE) {
                    BookInfoCollectDialog(fragment.requireContext()).run {
                        // All four actions share this router and the same book, differing only in
                        // the code 3, 2, 1 or 0 paired with the remove, detail, share and top
                        // slots.
                        this.removeAction = CollectItemAction(this@ItemClickRouter, book, 3)
                        detailAction = CollectItemAction(this@ItemClickRouter, book, 2)
                        shareAction = CollectItemAction(this@ItemClickRouter, book, 1)
                        topAction = CollectItemAction(this@ItemClickRouter, book, 0)
                        // The actions are assigned before show, so they are in place when the
                        // dialog is displayed.
                        show(book)
                    }
                }
            }
            else -> super.onItemLongClick(adapter, view, position)
        }
    }

}
