/*
 * Routes clicks on child views of BaseQuickAdapter rows to behaviour for one of several fragments,
 * chosen by the integer type given at construction. Each branch casts the held fragment to the
 * concrete class for its type and reads that fragment's adapter, so the type must match the
 * fragment or the cast throws at click time. Only the topic and submit-feedback branches change
 * state, through the fragment's presenter or adapter; the others pass image lists or a book id to
 * unshown callees. Any type value other than the four constants falls into the else branch.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.gms.measurement.internal.v_2
import app.R
import app.bookstore.model.FeedBackItem
import app.bookstore.model.RecordBookItem
import dmw.xsdq.app.ui.accountcenter.record.RecordActivity
import dmw.xsdq.app.ui.accountcenter.record.subscribe.SubscribeRecordFragment
import dmw.xsdq.app.ui.setting.feedback.detail.FeedBackDetailFragment
import app.ui.setting.feedback.submit.SubmitFeedBackFragment
import dmw.xsdq.app.ui.setting.feedback.user.UserFeedBackFragment

/**
 * Values passed as type; 0 to 3 have their own branches, and anything else is handled as a user
 * feedback list.
 */
const val TOPIC_ITEM_CLICK = 0
const val SUBSCRIBE_RECORD_ITEM_CLICK = 1
const val FEED_BACK_DETAIL = 2
const val SUBMIT_FEED_BACK = 3

/**
 * Child click handler shared by several fragments; [type] selects which fragment [fragment] is.
 */
class ItemChildClickHandler(val fragment: Fragment, val type: Int) :
    OnItemChildClickListener() {
    /**
     * Called by the adapter's listener with the row's adapter position; view may be null, and then
     * no id-based branch matches.
     */
    override fun onSimpleItemChildClick(
        helper: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        when (type) {
            TOPIC_ITEM_CLICK -> {
                when (view?.id) {
                    R.id.topic_item_shelf_group -> {
                        // The row's item id arrives as a Long and is narrowed to Int for
                        // addToShelf below.
                        val id = (fragment as TopicFragment).adapter.getItemId(position)
                        // The loading dialog is shown before the shelf request starts; this method
                        // never dismisses it.
                        fragment.mLoadingDialog.run {
                            message = fragment.getString(R.string.add_shelf_loading)
                            show()
                        }
                        fragment.presenter.addToShelf(id.toInt(), position)
                    }
                }
            }
            FEED_BACK_DETAIL -> {
                when (view?.id) {
                    R.id.img_group -> {
                        val images = arrayListOf<String>()
                        val feedBackItem =
                            (fragment as FeedBackDetailFragment).adapter.data[position] as FeedBackItem
                        // A null feedBack leaves images empty, and the empty list is still passed
                        // on with start index 0.
                        feedBackItem.feedBack?.let { images.addAll(it.images) }
                        // Opens the image preview starting at the first image
                        v_2.o(fragment.requireContext(), images, 0)
                    }
                    R.id.reply_img_group -> {
                        val images = arrayListOf<String>()
                        val feedBackItem =
                            (fragment as FeedBackDetailFragment).adapter.data[position] as FeedBackItem
                        feedBackItem.reply?.let { images.addAll(it.images) }
                        v_2.o(fragment.requireContext(), images, 0)
                    }
                }
            }
            SUBSCRIBE_RECORD_ITEM_CLICK -> {
                // Adapter positions count header rows, so headerLayoutCount is subtracted to index
                // data; with one header, position 3 reads data[2]. This branch ignores view id, so
                // any child click acts.
                val recordBookItem =
                    (fragment as SubscribeRecordFragment).adapter.data[position - fragment.adapter.headerLayoutCount] as RecordBookItem
                // Disabled records do nothing.
                if (!recordBookItem.disabled) {
                    val bookId = recordBookItem.bookId.toString()
                    RecordActivity.startActivity(
                        fragment.requireContext(),
                        3,
                        bookId
                    )
                }
            }
            SUBMIT_FEED_BACK -> {
                when (view?.id) {
                    R.id.item_feed_back_img_remove -> {
                        (fragment as SubmitFeedBackFragment).adapter.remove(position)
                        // Once removal leaves fewer than four items, the add placeholder is
                        // appended, unless it is already present. For example, removing one of
                        // four items leaves three, and addItem comes back only if it was gone.
                        if (fragment.adapter.itemCount < 4) {
                            if (!fragment.adapter.data.contains(
                                    fragment.adapter.addItem
                                )
                            ) {
                                fragment.adapter.addData(fragment.adapter.addItem)
                            }
                        }
                        // Runs after both the removal and any re-add, so the count reflects the
                        // final list.
                        fragment.updateImageCount()
                    }
                }
            }
            else -> {
                // The image list is built before the view id is checked, so it is built even when
                // the click is not on img_group.
                val images = arrayListOf<String>()
                val feedBackItem =
                    (fragment as UserFeedBackFragment).adapter.data[position]
                images.addAll(feedBackItem.images)
                when (view?.id) {
                    R.id.img_group -> {
                        v_2.o(fragment.requireContext(), images, 0)
                    }
                }
            }
        }
    }

}
