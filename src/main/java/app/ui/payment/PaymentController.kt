/*
 * Builds the payment screen's list as Epoxy models: an optional banner, a channel title, a
 * horizontal carousel of payment channels, a package title, one row per sku and a closing divider.
 * State comes in through setProducts, updateCurrentChannel and setActBanner, and each of them
 * requests a rebuild. Nothing is built until both the sku list and the channel list are non-empty.
 * Clicks and banner visibility changes go back through the two listeners. The position argument
 * carries code 13 for a sku, 14 for the banner or 15 for a channel, so one listener can tell them
 * apart.
 */
package app.ui.payment

import app.bookstore.model.ActBanner
import model.PaymentChannel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.k0_2
import dmw.xsdq.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import dmw.xsdq.app.ui.payment.epoxy_helpers.carouselNoSnapBuilder
import dmw.xsdq.app.ui.payment.epoxy_models.ActBannerModel_
import dmw.xsdq.app.ui.payment.epoxy_models.ChannelItemEpoxyModel
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentChannelItem_
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentDividerItem
import dmw.xsdq.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import listener.BannerVisibleChangeListener
import model.Sku

class PaymentController : EpoxyController() {
    /**
     * Only setProducts assigns this; setActBanner checks it to decide whether a rebuild is worth
     * requesting.
     */
    var skus: List<Sku>? = null
        private set

    private var paymentChannels: List<PaymentChannel>? = null
    /**
     * Compared with each PaymentChannel.name to mark the selection and mixed into the sku ids.
     * Setting it directly triggers no rebuild, unlike updateCurrentChannel.
     */
    var currentSelectedChannel: String? = null

    private var act: ActBanner? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bannerItemVisibleChangeListener: BannerVisibleChangeListener? = null

    private fun onBannerVisibleChangeListener(
        type: String,
        id: String,
        popPosition: String,
        visible: Boolean
    ) {
        // Does nothing when no listener is set.
        bannerItemVisibleChangeListener?.invoke(type, id, popPosition, visible)
    }

    /**
     * position here carries an event code rather than an adapter position.
     */
    private fun onItemClicked(position: Int, item: Any? = null, tag: String? = null) {
        epoxyOnItemClickListener?.onClick(position, item, tag)
    }

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    fun setOnBannerItemVisibleChangeListener(listener: BannerVisibleChangeListener?) {
        bannerItemVisibleChangeListener = listener
    }

    override fun buildModels() {
        val skus = this.skus
        // With an empty channel list nothing is built, even when skus exist.
        if (skus == null || skus.isEmpty()) return
        val channel = paymentChannels
        if (channel == null || channel.isEmpty()) return
        val skusData = this.skus ?: return
        val act = this.act
        // Only the first operation is shown. Its visibility is reported as type "2" with the
        // operation's id and popPosition as strings.
        if (act != null && act.operations.isNotEmpty()) {
            val operation = act.operations[0]
            ActBannerModel_().id("actBanner").act(operation)
                .clickListener {
                    onItemClicked(14, it, null)
                }.visibleChangeListener { visible ->
                    onBannerVisibleChangeListener(
                        "2",
                        operation.id.toString(),
                        operation.popPosition.toString(),
                        visible
                    )
                }.addTo(this)
        }
        paymentChannels?.let {
            PaymentChannelTitleItem_()
                .id("paymentChannelTitleItem")
                .singleChannel(it.size <= 1)
                .showDivider(false)
                .addTo(this)

            val carouselModel = k0_2()
            carouselModel.f()
            carouselModel.h()
            carouselModel.carouselNoSnapBuilder {
                id("carouselNoSnap")
                paddingDp(0)

                itemDecoration(SpacingDecoration(it, 0))
                for ((index, item) in it.withIndex()) {
                    PaymentChannelItem_()
                        .withId("paymentChannelItem $index ${item.name}")
                        .paymentChannel(item)
                        .singlePurchase(false)
                        .enableSwitch(it.size > 1)
                        .apply {
                            // A single channel cannot be switched, so it is neither selectable nor clickable
                            if (paymentChannels != null && paymentChannels!!.size == 1) {
                                this.selected(false)
                                this.clickAction {}
                            } else {
                                // The highlight follows only currentSelectedChannel. A click
                                // reports code 15 with the name, and the shown selection changes
                                // only after updateCurrentChannel rebuilds.
                                this.selected(currentSelectedChannel == item.name)
                                this.clickAction {
                                    onItemClicked(15, it.name, null)
                                }
                            }
                        }.let { add(it) }
                }
            }
            add(carouselModel)

        }

        PaymentSkuListTitleItem_().id("paymentSkuListTitleItem").addTo(this)

        skusData.forEachIndexed { index, sku ->
            ChannelItemEpoxyModel()
                .id("paymentSkuItem ${sku.product.id} $index " + currentSelectedChannel)
                .sku(sku)
                .channel(currentSelectedChannel ?: "")
                .clickListener {
                    onItemClicked(13, it, null)
                }.let {
                    add(it)
                }
        }

        // Added last, after the sku rows.
        PaymentDividerItem().id("paymentDividerItem").addTo(this)
    }

    fun updateCurrentChannel(channel: String) {
        currentSelectedChannel = channel
        // Rebuilds so the carousel highlight and the sku rows reflect the new channel.
        requestModelBuild()
    }

    fun setProducts(channels: List<PaymentChannel>, list: List<Sku>) {
        this.skus = list
        // Replaces both lists at once. An empty list in either one leaves the list with no models.
        this.paymentChannels = channels
        requestModelBuild()
    }

    fun setActBanner(act: ActBanner) {
        this.act = act
        // A banner set before the products is kept and appears when setProducts triggers the first
        // build.
        if (skus == null) return
        requestModelBuild()
    }

}
