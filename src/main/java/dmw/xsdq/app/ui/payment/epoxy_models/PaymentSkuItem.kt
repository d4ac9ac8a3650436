/*
 * Fills a purchase row from a Sku with a title and optional voucher line, a price that a discount
 * name may replace, a colored badge, a prize label, and a click that returns the whole Sku.
 * product and channel are lateinit and must be set before bindProduct, though channel is read only
 * when a discount applies. Badge, prize and background are reset on every bind, so a reused row
 * keeps nothing from the previous Sku.
 */
package dmw.xsdq.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.GpSkuItemBinding
import com.evbetor.app.util.AppUtil
import app.R
import model.Sku

class PaymentSkuItem(
    context: Context
) : FrameLayout(context) {

    lateinit var product: Sku
    lateinit var channel: String

    var listener: ((Sku) -> Unit)? = null

    private val binding: GpSkuItemBinding by lazy {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku, this, false)
        addView(itemView)
        GpSkuItemBinding.bind(itemView)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun bindProduct() {
        val prod = product.product
        val discount = product.discount

        var price_str: String? =  AppUtil.formatPrice(prod.price / 100f, prod.currency)

        prod.name.trim().let {
            val voucher = prod.voucher
            if (voucher.isBlank()) {
                it
            } else {
                val suffix = if (prod.newUser) {
                    "新用户专享特权——$voucher"
                } else {
                    voucher
                }
                // For name " Gold " and voucher "50" the title becomes "Gold\n+50"; for new users
                // a fixed prefix comes before the voucher.
                it + '\n' + "+$suffix"
            }
        }.let {
            binding.title.text = it
        }

        // 是否有折扣
        if (discount != null && discount.currency != prod.currency) {
            // The discount name is used only if the discount's currency differs from the product's
            // and the lowercased channel contains "google"; otherwise the formatted price stays.
            price_str =   when {
                channel.lowercase().contains("google") -> {
                    discount.discountName
                }
                else -> {
                    price_str
                }
            }
        }
        binding.price.text = price_str

        // 是否有标签，标签有颜色 & 文本
        (binding.itemProductBadge.background.mutate() as GradientDrawable).let { d ->
            prod.badge.let { text ->
                if (text.isNotEmpty()) {
                    val color = prod.badgeColor
                    if (color.isNotEmpty()) {
                        d.setColor(Color.parseColor(color))
                    } else {
                        // With no badge color given, a fixed two-color gradient is used.
                        d.colors = intArrayOf(Color.parseColor("#ffff6600"), Color.parseColor("#ffff9000"))
                    }
                    binding.itemProductBadge.text = text
                    binding.itemProductBadge.visibility = View.VISIBLE
                } else {
                    d.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                    binding.itemProductBadge.text = ""
                    binding.itemProductBadge.visibility = View.GONE
                }
            }
        }

        // Voucher 加成
        prod.vouchersPrize.let {
            binding.prize.visibility = if (it.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.prize.text = it
        }

        binding.skuRoot.setBackgroundResource(R.drawable.bg_item_purchase_coupon_default)

        binding.root.setOnClickListener {
            listener?.invoke(product)
        }
    }
}
