/*
 * Binds purchase products into a grid with two registered layouts: type 1 uses
 * item_purchase_detail_full and type 2 uses item_purchase_detail_split. convert formats the price
 * with a currency symbol, fills the name and premium bonus text, and shows or hides an optional
 * coloured badge. getSpanSize gives the first two positions 3 spans and every later position 1.
 */
package dmw.xsdq.app.ui.billing

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.feature.ui.billing.model.PurchaseProductItem
import core.shared.base.util.ViewUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import model.PurchaseProduct
import dmw.xsdq.app.R

class PurchaseConfigAdapter : BaseMultiItemQuickAdapter<PurchaseProductItem, BaseViewHolder>(ArrayList()),
  BaseQuickAdapter.SpanSizeLookup
{
  init
  {
    addItemType(1, R.layout.item_purchase_detail_full)
    addItemType(2, R.layout.item_purchase_detail_split)
    setSpanSizeLookup(this)

  }

  // Positions 1 and 2 get a short bonus, so premium 50 gives "+50". Every other position,
  // including 0, gets the new-user message when isNewUser is set, and the plain gift message
  // otherwise.
  fun buildPremiumText(position: Int, item: PurchaseProduct): String
  {
    return when
    {
      position in 1..2 ->
      {
        "+${item.premium}"
      }
      item.isNewUser            ->
      {
        //新人专享
        "新用户专享特权——充值立送${item.premium}"
      }
      else                      ->
      {
        //普通
        "赠送${item.premium}"
      }
    }
  }

  override fun convert(helper: BaseViewHolder, product: PurchaseProductItem)
  {
    val item = product.purchaseProduct
    // Unknown currency codes fall back to "$".
    val currencySb = when (item.currency)
    {
      "USD" -> "US$"
      "CNY" -> "CN¥"
      else  -> "$"
    }
    // The price is divided by 100f, so 1999 with USD shows "US$19.99".
    helper.setText(R.id.item_product_price, currencySb + item.price / 100f)
      val badge = helper.getView<TextView>(R.id.item_product_tips)
      // The badge background must be a GradientDrawable; setColor below tints it.
      val tipGradientDrawable = badge.background as GradientDrawable
    when(product.type)
    {
      1 ->
      {
        helper.setText(
          R.id.item_product_name,
          "${item.name}${buildPremiumText(helper.adapterPosition, item)}"
        )
          val itemProductPremium = helper.getView<TextView>(R.id.item_product_name)
          val layoutParams = itemProductPremium.layoutParams as ConstraintLayout.LayoutParams
          // The badge colour comes from badgeColor when it is non-empty. An empty badgeColor falls
          // back to R.color.colorAccent.
          if (!item.badgeText.isNullOrEmpty())
          {
              //有提示内容
              if (item.badgeColor.isNotEmpty())
              {
                  tipGradientDrawable.setColor(Color.parseColor(item.badgeColor))
              }else
              {
                  tipGradientDrawable.setColor(h2.i.f.a.b(mContext,
                          R.color.colorAccent))
              }
              helper.setText(R.id.item_product_tips , item.badgeText)
              // In this adapter library, setGone's boolean means visible. True shows the badge,
              // and false removes it from the layout.
              helper.setGone(R.id.item_product_tips, true)
              // With a badge, the name's margins shrink to 8 dp top and 15 dp bottom. Without one
              // they are 21 dp each, so the name's vertical spacing changes with the badge.
              layoutParams.topMargin = ViewUtils.dpToPx(8f).toInt()
              layoutParams.bottomMargin = ViewUtils.dpToPx(15f).toInt()
          }else
          {
              //无提示内容
              helper.setGone(R.id.item_product_tips, false)
              layoutParams.topMargin = ViewUtils.dpToPx(21f).toInt()
              layoutParams.bottomMargin = ViewUtils.dpToPx(21f).toInt()
          }
          // The layout params are assigned back so that the margin changes take effect.
          itemProductPremium.layoutParams = layoutParams
      }
      else ->
      {
        // The split layout puts the name and the premium text in separate views.
        helper.setText(R.id.item_product_name, item.name)
        helper.setText(
          R.id.item_product_premium,
          buildPremiumText(helper.adapterPosition, item)
        )

          if (!item.badgeText.isNullOrEmpty())
          {
              if (item.badgeColor.isNotEmpty())
              {
                  tipGradientDrawable.setColor(Color.parseColor(item.badgeColor))
              }else
              {
                  tipGradientDrawable.setColor(h2.i.f.a.b(mContext,
                          R.color.colorAccent))
              }
              helper.setText(R.id.item_product_tips , item.badgeText)
              // setVisible hides the badge but keeps its space, unlike setGone in the full layout.
              helper.setVisible(R.id.item_product_tips, true)
          }else
          {
              helper.setVisible(R.id.item_product_tips, false)
          }

      }
    }


  }


  override fun getSpanSize(gridLayoutManager: GridLayoutManager, i: Int): Int
  {
    // The span depends only on the position, not on the item type.
    return if (i in 0..1)
    {
      3
    } else
    {
      1
    }
  }

}
