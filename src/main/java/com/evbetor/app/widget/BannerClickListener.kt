package com.evbetor.app.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.model.BookItem
import app.bookstore.model.DialogRecommendBanner
import app.discount.DiscountBannerAdapter
import app.navigation.UrlRouter
import app.store.recommend.BookGridAdapter
import app.store.recommend.BookListAdapter
import app.store.recommend.MixedRecommendAdapter
import app.store.recommend.RecommendAdapter
import app.store.recommend.RecommendAdapter2
import app.ui.accountcenter.BannerItem
import app.ui.welfare.adapter.WelfareBookAdapter
import app.view.RechargeSuccessDialog
import app.view.SignSuccessDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dmw.xsdq.app.ui.dynamicmodel.Event

/**
 * The click listener of banners and of the store and welfare book rows. The tag, given with the
 * owner, says what was clicked:
 * - 0: a [BannerAdapter] page ([arg] is its holder); the adapter's listener gets the banner's
 *   operation;
 * - 5: a [WelfareBookAdapter] book ([arg] is its holder); the adapter's listener gets the book;
 * - 6: the banner ([arg]) of a [RechargeSuccessDialog], 7: a banner (owner) in a
 *   [SignSuccessDialog] ([arg]), 8: the banner of a [DiscountBannerAdapter] ([arg] is a Context):
 *   the banner's link is opened, and a dialog is dismissed;
 * - 12, 14, 16, 26, 29: the "more" entry of a store section header, reported as [Event.MORE];
 *   13, 15, 17, 18, 27, 28: a store section book, reported as [Event.BOOK]. [arg] is the holder,
 *   and the position sent is its adapter position in the store list.
 * Every click is then tracked.
 */
class BannerClickListener(
    private val owner: Any,
    private val tag: Int,
    private val arg: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                val adapter = owner as BannerAdapter
                val position = (arg as RecyclerView.ViewHolder).adapterPosition
                val items = adapter.items
                // The pages repeat the banners endlessly, so the position wraps around the list.
                if (position != RecyclerView.NO_POSITION && items.isNotEmpty()) {
                    val index = position % items.size
                    adapter.clickListener?.onItemClick(index, (items[index] as BannerItem).operation)
                }
            }
            5 -> {
                val adapter = owner as WelfareBookAdapter
                val position = (arg as RecyclerView.ViewHolder).adapterPosition
                // Row 0 of the section is its title, so the book sits one row above its index.
                val index = position - 1
                if (position != RecyclerView.NO_POSITION && index in adapter.books.indices) {
                    val book: BookItem = adapter.books[index]
                    adapter.clickListener?.invoke(book, position)
                }
            }
            6 -> {
                val dialog = owner as RechargeSuccessDialog
                UrlRouter.routeUrl(dialog.context, (arg as DialogRecommendBanner).url, "")
                dialog.dismiss()
            }
            7 -> {
                val dialog = arg as SignSuccessDialog
                UrlRouter.routeUrl(dialog.requireContext(), (owner as DialogRecommendBanner).url, "")
                dialog.dismiss()
            }
            8 -> {
                val banner = (owner as DiscountBannerAdapter).banner
                if (banner != null) {
                    UrlRouter.routeUrl(arg as Context, banner.url, "")
                }
            }
            12 -> (owner as RecommendAdapter).itemListener.onItemClick(Event.MORE, position(), null)
            13 -> (owner as RecommendAdapter).itemListener.onItemClick(Event.BOOK, position(), null)
            14 -> (owner as BookGridAdapter).itemListener.onItemClick(Event.MORE, position(), null)
            15 -> (owner as BookGridAdapter).itemListener.onItemClick(Event.BOOK, position(), null)
            16 -> (owner as MixedRecommendAdapter).itemListener.onItemClick(Event.MORE, position(), null)
            17, 18 -> (owner as MixedRecommendAdapter).itemListener.onItemClick(Event.BOOK, position(), null)
            26 -> (owner as RecommendAdapter2).itemListener.onItemClick(Event.MORE, position(), null)
            27, 28 -> (owner as RecommendAdapter2).itemListener.onItemClick(Event.BOOK, position(), null)
            29 -> (owner as BookListAdapter).itemListener.onItemClick(Event.MORE, position(), null)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /** The clicked holder's position in the store list; NO_POSITION while it is being removed. */
    private fun position(): Int = (arg as RecyclerView.ViewHolder).adapterPosition
}
