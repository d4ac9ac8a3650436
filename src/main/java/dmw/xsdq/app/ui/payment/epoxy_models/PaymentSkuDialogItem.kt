/*
 * Binds one Sku into an inflated dialog item, showing its title, its price or discount name, a
 * voucher caption, a badge and a bonus. The owner sets product, position, selectedIndex and
 * listener, then calls bindProduct. product must be set first or the lateinit read throws. The
 * click lambda reads listener and position when clicked, not when bound.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.SkuItemBinding
import com.evbetor.app.util.AppUtil
import app.R
import model.Sku

class PaymentSkuDialogItem(
    context: Context
) : FrameLayout(context) {

    lateinit var product: Sku

    var listener: ((Int) -> Unit)? = null

    var selectedIndex = DEFAULT_INDEX

    var position = 0

    private val binding: SkuItemBinding by lazy {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku_dialog, this, false)
        addView(itemView)
        SkuItemBinding.bind(itemView)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun bindProduct() {
        val prod = product.product
        val discount = product.discount

        // Price is stored in hundredths, so 499 becomes 4.99 before it is formatted with the
        // currency.
        var price_str = AppUtil.formatPrice(prod.price / 100f, prod.currency)

        binding.titleView.text = prod.title

        val vouchers = prod.voucher
        binding.tvSkuVouchers.visibility = if (vouchers.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvSkuVouchers.text = context.getString(R.string.purchase_sku_caption_short, vouchers)

        // 是否有折扣
        discount?.discountName?.let {
            // Any non-null discount name fully replaces the formatted price text.
            price_str = it
        }
        binding.localPrice.text = price_str
        val badge = prod.badge
        binding.itemProductBadge.visibility = if (badge.isBlank()) {
            // INVISIBLE keeps the badge's space in the layout, unlike the GONE used for the
            // voucher caption.
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        binding.itemProductBadge.text = badge
        binding.itemProductBadge.background?.let { background ->
            if (background is GradientDrawable) {
                val color_str = prod.badgeColor
                if (color_str.isNotBlank()) {
                    // Color.parseColor throws IllegalArgumentException for a non-blank string it
                    // cannot parse.
                    background.setColor(Color.parseColor(color_str))
                }
            }
            binding.itemProductBadge.background = background
        }

        // Only the item whose position equals selectedIndex is marked selected; with both at 0 by
        // default, item 0 is.
        binding.selectorContainer.isSelected = position == selectedIndex
        binding.localPrice.isSelected = position == selectedIndex

        // Voucher 加成
        val bonus = prod.vouchersCount
        // The bonus text is still set while the group is hidden.
        binding.vouchersPrizeGroup.visibility = if (bonus <= 0) View.INVISIBLE else View.VISIBLE
        binding.vouchersPrize.text = context.getString(R.string.purchase_sku_caption_short, bonus.toString())

        binding.root.setOnClickListener {
            // The listener receives this item's position.
            listener?.invoke(position)
        }
    }
}
