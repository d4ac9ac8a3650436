/*
 * Binds recycler rows in one of two modes fixed by the constructor, which sets kind and src
 * together. A Context gives ratio-image rows whose items are image URL strings loaded with Glide.
 * A ProductDetailDialog gives saved-coin rows whose items are DiscountSaveDetail; the seconds
 * timestamp is multiplied by 1000 and formatted as yyyy-MM-dd. convert casts both item and src by
 * kind, so an item of the wrong type for the mode throws ClassCastException.
 */
package app.ui.discount

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtil
import app.R
import app.bookstore.model.DiscountSaveDetail
import dialog.ProductDetailDialog
import elritix.io.component.widget.AspectRatioLayout

// kind 0 shows ratio images from URLs, kind 1 shows saved-coin details.
class DiscountAdapter : BaseQuickAdapter<Any, BaseViewHolder> {
    val kind: Int
    val src: Any

    constructor(
        context: Context,
    ) : super(R.layout.item_ratio_image) {
        kind = 0
        src = context
    }

    constructor(
        dialog: ProductDetailDialog,
    ) : super(R.layout.item_dialog_discount_save_detail) {
        kind = 1
        src = dialog
    }

    override fun convert(
        helper: BaseViewHolder, item: Any,
    ) {
        when (kind) {
            0 -> {
                val url = item as String;

                val uri = Uri.parse(url)
                // Missing w or h query parameters default to "1". For example, "…/a.png?w=16&h=9"
                // gives a 16:9 box and a URL with neither gives 1:1. A non-numeric value makes
                // toFloat throw NumberFormatException.
                val w = uri.getQueryParameter("w") ?: "1"
                val h = uri.getQueryParameter("h") ?: "1"
                val layout = helper.getView(R.id.ratio_image_layout) as AspectRatioLayout
                layout.widthRatio = w.toFloat()
                layout.heightRatio = h.toFloat()
                layout.requestLayout()

                Glide.with(src as Context).load(url)
                    .g(R.drawable.ic_empty_common)
                    .into(helper.getView(R.id.ratio_image_view) as ImageView)
            }
            else -> helper
                .setText(
                    R.id.item_detail_time,
                    AppUtil.formatTime(
                        (item as DiscountSaveDetail).time * 1000L,
                        "yyyy-MM-dd"
                    )
                )
                .setText(
                    R.id.item_detail_coin,
                    String.format((src as ProductDetailDialog).context.getString(R.string.discount_product_detail_save_coin),
                        item.coin)
                )
        }
    }
}
