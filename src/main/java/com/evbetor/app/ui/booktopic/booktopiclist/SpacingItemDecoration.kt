/*
 * Sets per-item spacing for RecyclerView lists. The integer type fixed at construction picks one
 * rule in getItemOffsets, which RecyclerView calls for each child during layout. Every branch
 * first calls super, which zeroes outRect, then sets only some sides, so any side left unset stays
 * zero. Rules key on adapter position, layout position or, for Epoxy lists, the model class at
 * that position. Any type other than the listed constants gets 8 dp on the left and right.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.k0_2
import dmw.xsdq.app.ui.payment.epoxy_models.ActBannerModel
import dmw.xsdq.app.ui.payment.epoxy_models.ChannelItemEpoxyModel
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import dmw.xsdq.app.ui.payment.epoxy_models.SkuListModel
import util.dp
import util.dpf

/**
 * Values passed as type; each has its own branch in getItemOffsets.
 */
const val TOP_TOPIC_LIST_DECORATION = 0
const val RECORD_SUBSCRIBE_DECORATION = 1
const val READER_GUIDE_DECORATION = 2
const val READING_RECORD_DECORATION = 3
const val LISTENING_RECORD_DECORATION = 4
const val EPOXY_ACTIVITY_LIST_DECORATION = 5
const val EPOXY_CHANNEL_LIST_DECORATION = 6
const val EPOXY_USER_COUPON_DECORATION = 7
const val EPOXY_BOTTOM_CHANNEL_DECORATION = 8
const val EPOXY_BALANCE_CHANNEL_DECORATION = 9
const val EPOXY_USER_COUPON_LIST_DECORATION = 10
const val EPOXY_FEED_BACK_REPLY_DECORATION = 11
const val EPOXY_FEED_BACK_SUBMIT_DECORATION = 12

class SpacingItemDecoration(val type: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (type) {
            EPOXY_FEED_BACK_SUBMIT_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter != null) {
                    // Only the last adapter item gets the bottom gap; the other items keep zero
                    // offsets.
                    if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                        // toInt truncates whatever fractional pixel value dpf produces, instead of
                        // rounding it.
                        outRect.bottom = 58f.dpf.toInt()
                    }
                }
            }
            EPOXY_FEED_BACK_REPLY_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 16.dp
                // Right copies left, so the horizontal insets are symmetric.
                outRect.right = outRect.left
            }
            EPOXY_USER_COUPON_LIST_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                val spacing = 12.dp
                // The first item gets 12 dp on top and later items get 13 dp, so the first item
                // sits 1 dp closer to the top.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spacing
                } else {
                    outRect.top = 13.dp
                }
                outRect.left = spacing
                outRect.right = spacing
            }
            EPOXY_BALANCE_CHANNEL_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                // getChildAdapterPosition returns -1 for views with no adapter position, such as
                // items being removed; those views keep the zeroed rect from super.
                val i = parent.getChildAdapterPosition(view)
                if (i >= 0) {
                    val adapter = parent.adapter
                    // Model lookup needs an Epoxy controller adapter; with any other adapter every
                    // side stays zero.
                    if (adapter is EpoxyControllerAdapter) {
                        val model = adapter.getModelAtPosition(i)
                        // The checks run in order and the first matching class wins; else covers
                        // every other model type.
                        when (model) {
                            is SkuListModel -> {
                                outRect.setEmpty()
                            }
                            is k0_2 -> {
                                outRect.setEmpty()
                            }
                            is PaymentChannelTitleItem_ -> {
                                // Channel titles get 20 dp on the left, top and right, and 12 dp
                                // below, which is 3 dp less than the SKU title below it.
                                outRect.top = 20f.dpf.toInt()
                                outRect.left = 20f.dpf.toInt()
                                outRect.right = 20f.dpf.toInt()
                                outRect.bottom = 12f.dpf.toInt()
                            }
                            is PaymentSkuListTitleItem_ -> {
                                outRect.top = 20f.dpf.toInt()
                                outRect.left = 20f.dpf.toInt()
                                outRect.right = 20f.dpf.toInt()
                                outRect.bottom = 15f.dpf.toInt()
                            }
                            else -> {
                                // Other models get a 10 dp top and a 5 dp bottom, so two such rows
                                // end up 15 dp apart.
                                outRect.top = 10f.dpf.toInt()
                                outRect.left = 20f.dpf.toInt()
                                outRect.right = 20f.dpf.toInt()
                                outRect.bottom = 5f.dpf.toInt()
                            }
                        }
                    } else {
                        outRect.setEmpty()
                    }
                }
            }
            EPOXY_BOTTOM_CHANNEL_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                val i = parent.getChildAdapterPosition(view)
                if (i >= 0) {
                    val adapter = parent.adapter
                    if (adapter is EpoxyControllerAdapter) {
                        val model: EpoxyModel<*> = adapter.getModelAtPosition(i)
                        when (model) {
                            is ActBannerModel -> {
                                outRect.top = 13f.dpf.toInt()
                                outRect.bottom = 7f.dpf.toInt()
                                outRect.left = 16f.dpf.toInt()
                                outRect.right = 16f.dpf.toInt()
                            }
                            is ChannelItemEpoxyModel -> {
                                // Only a channel item at position 0 gets the smaller 4 dp top
                                // instead of 10 dp; both cases use 15 dp on the sides.
                                if (i == 0) {
                                    outRect.top = 4f.dpf.toInt()
                                    outRect.left = 15f.dpf.toInt()
                                    outRect.right = 15f.dpf.toInt()
                                } else {
                                    outRect.top = 10f.dpf.toInt()
                                    outRect.left = 15f.dpf.toInt()
                                    outRect.right = 15f.dpf.toInt()
                                }
                            }
                            is k0_2 -> {
                                outRect.setEmpty()
                            }
                            is PaymentChannelTitleItem_ -> {
                                outRect.top = 17f.dpf.toInt()
                                outRect.left = 16f.dpf.toInt()
                                outRect.right = 16f.dpf.toInt()
                                outRect.bottom = 14f.dpf.toInt()
                            }
                            is PaymentSkuListTitleItem_ -> {
                                // No right inset is set here, unlike the other models in this
                                // list, so it stays zero from super.
                                outRect.top = 15f.dpf.toInt()
                                outRect.bottom = 1f.dpf.toInt()
                                outRect.left = 16f.dpf.toInt()
                            }
                            else -> {
                                outRect.top = 10f.dpf.toInt()
                                outRect.left = 16f.dpf.toInt()
                                outRect.right = 16f.dpf.toInt()
                                outRect.bottom = 16f.dpf.toInt()
                            }
                        }
                    } else {
                        outRect.setEmpty()
                    }
                }
            }
            EPOXY_USER_COUPON_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                val i = parent.getChildAdapterPosition(view)
                // Only the first item is offset, by 14 dp on top; every later item keeps all sides
                // zero.
                if (i == 0) {
                    val spacing = 14.dp
                    outRect.top = spacing
                }
            }
            EPOXY_CHANNEL_LIST_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Uses layout position, which can differ from adapter position while adapter
                // updates are still pending.
                val i = parent.getChildLayoutPosition(view)
                if (i == 0) {
                    outRect.top = 15.dp
                }
                outRect.left = 15.dp
                outRect.right = 26.dp

            }
            // Same rule as the channel list: a 15 dp top on the first item and uneven side insets
            // of 15 dp left and 26 dp right.
            EPOXY_ACTIVITY_LIST_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                val i = parent.getChildLayoutPosition(view)
                if (i == 0) {
                    outRect.top = 15.dp
                }
                outRect.left = 15.dp
                outRect.right = 26.dp
            }
            LISTENING_RECORD_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item gets an 11 dp bottom gap, including the last one.
                outRect.bottom = 11.dp
            }
            READING_RECORD_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 10.dp
                outRect.right = outRect.left
            }
            READER_GUIDE_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = 20.dp
                outRect.right = outRect.left
                outRect.bottom = 14.dp
                val firstItem = 14.dp

                // The first item alone gets an extra 14 dp on top; it matches the bottom gap
                // between items.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = firstItem
                }
            }
            RECORD_SUBSCRIBE_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.adapter != null) {
                    // The first item gets 2 dp below it. If it is also the last item, the check
                    // that follows replaces this with 8 dp.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.bottom = 2.dp
                    }
                    if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                        outRect.bottom = 8.dp
                    }
                }
            }
            TOP_TOPIC_LIST_DECORATION -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Same spacing as the listening record list: an 11 dp bottom on every item.
                outRect.bottom = 11.dp
            }
            else -> {
                // Any unlisted type, for example 13, gets 8 dp on each side and none above or
                // below.
                super.getItemOffsets(outRect, view, parent, state)
                outRect.right = 8.dp
                outRect.left = 8.dp
            }
        }
    }
}
