/*
 * Builds the payment dialog's Epoxy list from the stored channels, skus, selected channel and
 * selected sku index. Models come in this order: a channel title with a horizontal carousel when
 * there are several channels, then a sku title and list when there are several skus, then the
 * detail of the selected sku with the pay button. The setters change this state and then call
 * requestModelBuild. Clicks go out as integer keys to the listener given to
 * setOnEpoxyItemClickedListener. Nothing is built until setProducts has supplied non-empty data.
 */
package app.ui.payment.dialog

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.k0_2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.ui.payment.SpacingDecoration
import dmw.xsdq.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import dmw.xsdq.app.ui.payment.epoxy_helpers.carouselNoSnapBuilder
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentChannelItem_
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import dmw.xsdq.app.ui.payment.epoxy_models.SkuDetailModel
import dmw.xsdq.app.ui.payment.epoxy_models.SkuItemModel
import dmw.xsdq.app.ui.payment.epoxy_models.SkuListModel
import model.Sku
import model.PaymentChannel

class PaymentDialogController : EpoxyController() {
    private var skus: List<Sku> = emptyList()
    private var paymentChannels: List<PaymentChannel>? = null
    private var currentSelectedChannel: String? = null

    private var currentSelectedSku = 0
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    // Prefer the sku with the lowest positive sort order, otherwise the default one.
    private fun computeSelectPos() {
        // Sort orders of zero or less count as Int.MAX_VALUE, so orders [0, 3, 2] pick the sku
        // with order 2 at index 2.
        val findTopSellIndex = skus.minByOrNull {
            if (it.product.sortOrder <= 0) {
                Int.MAX_VALUE
            } else {
                it.product.sortOrder
            }
        }
        // If every order is zero or less, the minimum still returns a sku, but its order is not
        // positive, so selectPos becomes -1 and the default sku is tried next.
        var sortOrder = findTopSellIndex?.product?.sortOrder ?: 0
        var selectPos = if (sortOrder > 0 && findTopSellIndex != null) {
            skus.indexOf(findTopSellIndex)
        } else {
            -1
        }
        if (selectPos < 0) {
            val findDefault = skus.firstOrNull { sku -> sku.product.isDefault }
            selectPos = if (findDefault != null) {
                skus.indexOf(findDefault)
            } else {
                -1
            }
        }
        // If neither a top seller nor a default is found, the current selection is kept.
        if (selectPos in skus.indices) {
            currentSelectedSku = selectPos
        }
    }

    fun onItemClicked(key: Int, data: Any? = null, extra: String? = null) {
        epoxyOnItemClickListener?.onClick(key, data, extra)
    }

    public override fun buildModels() {
        // Returns with no models when either list is empty, so the later skus index is only
        // reached with data present.
        if (skus.isEmpty() || paymentChannels.isNullOrEmpty()) {
            return
        }
        val storedChannels = paymentChannels
        // The channel title and carousel appear only when there is more than one channel.
        if (storedChannels != null && storedChannels.size > 1) {
            add(PaymentChannelTitleItem_().apply {
                assignId()
                singlePurchase(storedChannels.size <= 1)
                selected(true)
                clickAction {
                    onItemClicked(28)
                }
            })
            val carousel = k0_2()
            carousel.f()
            carousel.h()
            carousel.carouselNoSnapBuilder {
                id("carouselNoSnap")
                paddingDp(0)
                itemDecoration(SpacingDecoration(storedChannels, 1))

                storedChannels.forEachIndexed { index, it ->
                    add(PaymentChannelItem_().apply {
                        // The index and the channel id together make each carousel item's id
                        // distinct.
                        id("paymentChannelItem $index ${it.channelId}")
                        paymentChannel(it)
                        singlePurchase(storedChannels.size == 1)
                        enableSwitch(storedChannels.size > 1)
                        if (paymentChannels?.size == 1) {
                            selected(false)
                            clickAction {
                            }
                        } else {
                            // Only the channel whose id equals currentSelectedChannel is shown as
                            // selected.
                            selected(currentSelectedChannel == it.channelId)
                            clickAction {
                                // Key 15 reports the clicked channel, key 28 the title click.
                                onItemClicked(15, it)
                            }
                        }
                    })
                }
            }
            add(carousel)
        }

        // The sku title and list appear only for more than one sku. A single sku shows just its
        // detail.
        if (skus.size > 1) {
            add(PaymentSkuListTitleItem_().apply {
                id("paymentSkuListTitleDialogItem")
                // Takes singlePurchase from the sku with the highest positive rank, so ranks [0,
                // 2, 5] use the rank-5 sku. With no positive rank the value is false.
                singlePurchase(
                    this@PaymentDialogController.skus.filter { (it.product.rank > 0) }
                        .maxByOrNull { it.product.rank }?.product?.singlePurchase
                        ?: false
                )
                // The highest rank, raised to 0 when all ranks are negative.
                maxRank(this@PaymentDialogController.skus.maxOf { it.product.rank }.coerceAtLeast(0))
            })

            add(SkuListModel().apply {
                assignId()
                selectedIndex(currentSelectedSku)
                items(
                    skus.mapIndexed { index, product ->
                        SkuItemModel().apply {
                            // The id includes the current channel, so a channel change gives new
                            // ids.
                            id("paymentSkuItem ${product.product.productId} $currentSelectedChannel")
                            position(index)
                            selectedIndex(currentSelectedSku)
                            sku(product)
                            onSelected {
                                // Key 32 reports the picked sku item.
                                epoxyOnItemClickListener?.onClick(32, it, null)
                            }
                        }
                    }
                )
            })
        }

        add(SkuDetailModel().apply {
            assignId()
            // currentSelectedSku must be inside skus.indices here, or this throws.
            sku(skus[currentSelectedSku])
            clickListener(
                PaymentClickListener(
                    this@PaymentDialogController,
                    PaymentClickListener.TYPE_PAY
                )
            )
        })
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    fun setProducts(channels: List<PaymentChannel>, list: List<Sku>, flag: Boolean = false) {
        this.skus = list
        this.paymentChannels = channels
        // Resets a selection that is out of range for the new list first, because computeSelectPos
        // may leave the value unchanged.
        if (currentSelectedSku !in list.indices) {
            currentSelectedSku = 0
        }
        computeSelectPos()
        requestModelBuild()
    }

    fun updateCurrentChannel(channel: String) {
        // A channel change starts from index 0 and then prefers the top seller or the default sku.
        currentSelectedChannel = channel
        currentSelectedSku = 0
        computeSelectPos()
        requestModelBuild()
    }

    fun updateCurrentSku(currentSelectedSku: Int) {
        // There is no range check here. The caller must pass an index valid for the current skus.
        this.currentSelectedSku = currentSelectedSku
        requestModelBuild()
    }

    @SensorsDataInstrumented
    fun onConfirmClicked(view: View) {
        // Key 13 sends the selected sku to the listener.
        onItemClicked(13, skus[currentSelectedSku])
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
