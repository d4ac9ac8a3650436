package com.elritix.data

import android.database.Cursor
import com.google.common.base.l_2
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.data.database.AppDatabase
import com.elritix.data.database.AppDatabase_Impl
import com.elritix.data.network.model.CreateOrderModel
import com.elritix.data.network.model.DiscountProductModel
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.ProductInfoModel
import com.elritix.data.network.model.ProductModel
import com.elritix.data.transform.BalanceTransformer
import data.converter.toPaymentResult
import io.reactivex.schedulers.Schedulers
import model.PaymentOrder
import entity.PaymentOrderData
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.flowable.q0
import io.reactivex.internal.operators.single.b_2
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.h_2
import java.util.concurrent.TimeUnit
import sf.i

/**
 * Three minutes; workerManagerInterval turns this into 180,000 ms.
 */
private const val WORK_MANAGER_INTERVAL = 3L
private const val CACHE_DURATION = 30L

class PurchaseDataRepository(val coreStore: CoreStore) {

    /**
     * Thirty minutes converted to milliseconds: 30 × 60,000 = 1,800,000.
     */
    val cacheDuration = TimeUnit.MINUTES.toMillis(CACHE_DURATION)
    private val workerManagerInterval =
        TimeUnit.MINUTES.toMillis(WORK_MANAGER_INTERVAL)

    /**
     * The source is built from PaymentChannelsSubscribe with BackpressureStrategy.LATEST and runs
     * on the io scheduler; each PaymentChannelsModel it carries is mapped by
     * PaymentChannelsMapper.
     */
    fun getPaymentChannels(mark: String, payment: Boolean): q0 {
        val channels = sf.e_2.b(
            PaymentChannelsSubscribe(this, mark, payment),
            BackpressureStrategy.LATEST
        )
            .j(Schedulers.io())
        val toDomain = DataFunction(1) { model: com.elritix.data.network.model.PaymentChannelsModel -> PaymentChannelsMapper(model) }
        return q0(channels, toDomain, 1)
    }

    /** The payment dialog's channels and products, as [getPaymentChannelsPayList]. */
    fun getPaymentChannels(notInChannel: Int) = getPaymentChannelsPayList(notInChannel)

    fun getPaymentChannelsPayList(notInChannel: Int): h_2 {
        // The request is sent as string parameters: notInChannel 5 goes out as "5", and source is
        // always "dialog".
        val params = mapOf(
            "not_in_channel" to notInChannel.toString(),
            "source" to "dialog"
        )
        val payList: io.reactivex.Single<PaymentChannelsPayListModel> =
            coreStore.network.api.getPaymentChannelsPayList(params)
        val single = l_2.s(payList, payList) as io.reactivex.Single<*>
        val toDomain = DataMapFunction(29) { model: PaymentChannelsPayListModel -> model.toDomain() }
        return e_2(single, toDomain, 2)
            .i(Schedulers.io())
    }

    fun createOrder(
        skuId: String,
        channel: String,
        status: Int,
        code: String?,
        paymentType: String,
        countryCode: String,
        targetId: Int?,
        targetType: Int? = null
    ): e_2 {
        // The user id is read from coreStore.setting when the call is made, not when the
        // repository is built; an omitted targetType goes out as null.
        val request = coreStore.network.api
            .createOrder(
                skuId,
                channel,
                status,
                code,
                coreStore.setting.getUserId(),
                paymentType,
                countryCode,
                targetId,
                targetType
            )
            .i(Schedulers.io())
        // Both lambdas take the CreateOrderModel: this one stores it locally under skuId with the
        // requested status, and the next converts it into the order handed back.
        val saveOrder = DataFunction(6) { order: CreateOrderModel -> coreStore.local.saveOrder(skuId, order, status) }
        val single = l_2.q(d_2(request, saveOrder, 1)) as io.reactivex.Single<*>
        val toDomain = DataFunction(7) { order: CreateOrderModel -> order.toDomain() }
        return e_2(single, toDomain, 2)
    }

    fun getProductList(
        channel: String,
        source: String
    ): e_2 {
        // The request runs on the io scheduler and passes through SingleErrorResolver before its
        // products are converted.
        val request = coreStore.network.getProductList(channel, source)
            .i(Schedulers.io())
        val single = SingleErrorResolver().a(request) as io.reactivex.Single<*>
        // Each ProductModel becomes a domain product in list order; an empty list stays empty.
        val toDomain = DataFunction(10) { products: List<ProductModel> -> products.map { it.toDomain() } }
        return e_2(single, toDomain, 2)
    }

    /** The products of [channel] for [source], as [getProductList]. */
    fun fetchProductList(channel: String, source: String) = getProductList(channel, source)

    /** The product [skuId] on [channel], as [getProductInfo]. */
    fun fetchProductInfo(skuId: String, channel: String) = getProductInfo(skuId, channel)

    fun getProductInfo(skuId: String, channel: String): e_2 {
        // Keys use the server's names: skuId is sent as product_id and channel as channel_code.
        val params = mapOf("product_id" to skuId, "channel_code" to channel)
        val request = coreStore.network.api.getProductInfo(params)
            .i(Schedulers.io())
        val single = SingleErrorResolver().a(request) as io.reactivex.Single<*>
        val toDomain = DataFunction(0) { model: ProductInfoModel -> model.toDomain() }
        return e_2(single, toDomain, 2)
    }

    fun completeHuaWei(
        packageName: String,
        sku: String,
        purchaseToken: String,
        productName: String?,
        currencyCode: String?,
        signature: String?,
    ): h_2 {
        // HuaWeiOrderCallable receives every purchase field; the nullable signature is also stored
        // with the order by the saving lambda below.
        val order = b_2(
            HuaWeiOrderCallable(this, packageName, sku, purchaseToken, productName, currencyCode, signature),
            1
        )
        val saveOrder = DataFunction(4) { model: PaymentOrderModel -> coreStore.local.saveOrder(sku, model, signature) }
        val single = l_2.q(d_2(order, saveOrder, 1)) as io.reactivex.Single<*>
        val toDomain = DataFunction(5) { model: PaymentOrderModel -> model.toDomain() }
        return e_2(single, toDomain, 2)
            .i(Schedulers.io())
    }

    fun completeGooglePlay(
        packageName: String,
        sku: String,
        purchaseToken: String,
        productName: String?,
        currencyCode: String?,
    ): h_2 {
        val order = b_2(
            GooglePlayOrderCallable(this, packageName, sku, purchaseToken, productName, currencyCode),
            1
        )
        val saveOrder = DataFunction(8) { model: PaymentOrderModel -> coreStore.local.saveOrder(sku, model) }
        val single = l_2.q(d_2(order, saveOrder, 1)) as io.reactivex.Single<*>
        // Only the Google Play path, and not completeHuaWei, hands the saved-order result to a
        // BalanceTransformer built on coreStore before conversion.
        val withBalance = BalanceTransformer<Any>(coreStore).b(single) as io.reactivex.Single<*>
        val toDomain = DataFunction(9) { model: PaymentOrderModel -> model.toDomain() }
        return e_2(withBalance, toDomain, 2)
            .i(Schedulers.io())
    }

    /**
     * Reads the locally stored orders that still hold a purchase token, newest first.
     */
    fun getPendingPaymentOrders(): ArrayList<PaymentOrder> {
        // The query runs on the database behind paymentOrderDao(), so the column names read below
        // must match the payment_order table.
        val dao = (coreStore.local.databaseProvider.database as AppDatabase).paymentOrderDao()
        // In SQL a NULL purchaseToken also fails the <> '' test, so NULL rows are left out as
        // well; rows come newest createTime first.
        val query = androidx.room.x_2.c(
            0,
            "select * from payment_order where purchaseToken <> '' order by createTime desc"
        )
        val database: androidx.room.s_2 = dao.db as AppDatabase_Impl
        database.b()
        val cursor: Cursor = m2.a_2.i(database, query, false)
        val entities = try {
            // Indices are looked up by column name once, before the loop, so the read does not
            // depend on the table's column order.
            val skuIdIndex = kotlin.reflect.v_2.c(cursor, "skuId")
            val idIndex = kotlin.reflect.v_2.c(cursor, "id")
            val coinIndex = kotlin.reflect.v_2.c(cursor, "coin")
            val premiumIndex = kotlin.reflect.v_2.c(cursor, "premium")
            val priceIndex = kotlin.reflect.v_2.c(cursor, "price")
            val createTimeIndex = kotlin.reflect.v_2.c(cursor, "createTime")
            val statusIndex = kotlin.reflect.v_2.c(cursor, "status")
            val statusDescIndex = kotlin.reflect.v_2.c(cursor, "statusDesc")
            val expiryTimeIndex = kotlin.reflect.v_2.c(cursor, "expiryTime")
            val channelIndex = kotlin.reflect.v_2.c(cursor, "channel")
            val orderTypeIndex = kotlin.reflect.v_2.c(cursor, "orderType")
            val purchaseTokenIndex = kotlin.reflect.v_2.c(cursor, "purchaseToken")
            // The list is sized to the row count so the loop never has to grow it; no rows gives
            // an empty list.
            val result = ArrayList<PaymentOrderData>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    PaymentOrderData(
                        cursor.getString(skuIdIndex),
                        cursor.getString(idIndex),
                        cursor.getInt(coinIndex),
                        cursor.getInt(premiumIndex),
                        cursor.getDouble(priceIndex),
                        cursor.getLong(createTimeIndex),
                        cursor.getInt(statusIndex),
                        cursor.getString(statusDescIndex),
                        cursor.getLong(expiryTimeIndex),
                        cursor.getString(channelIndex),
                        cursor.getInt(orderTypeIndex),
                        cursor.getString(purchaseTokenIndex)
                    )
                )
            }
            result
        } finally {
            // The finally block runs whether reading succeeds or throws, so the cursor is closed
            // and the query object released on every path.
            cursor.close()
            query.d()
        }
        // Each entity is copied into a PaymentOrder; purchaseToken is set after construction
        // through also, since it is not passed to the constructor here.
        return entities.mapTo(ArrayList(entities.size)) {
            PaymentOrder(
                coin = it.coin,
                premium = it.premium,
                price = it.price,
                createTime = it.createTime,
                id = it.id,
                status = it.status,
                skuId = it.skuId,
                expiryTime = it.expiryTime,
                statusDesc = it.statusDesc,
                channel = it.channel,
                obfuscatedAccountId = ""
            ).also { order -> order.purchaseToken = it.purchaseToken }
        }
    }

    /** The discount product as the discount pages show it, as [getDiscountProduct] loads it. */
    val discountProduct: io.reactivex.Single<app.bookstore.model.ShelfBookResult>
        /**
         * This gives Java callers a getter name distinct from getDiscountProduct(); the emitted
         * item is cast to ShelfBookResult, and the Single errors if the item is another type.
         */
        @JvmName("discountProductSingle")
        get() = getDiscountProduct().cast(app.bookstore.model.ShelfBookResult::class.java)

    fun getDiscountProduct(): h_2 {
        val discountProduct: io.reactivex.Single<DiscountProductModel> =
            coreStore.network.api.getDiscountProduct("googleplay", "USD")
        val single = l_2.s(discountProduct, discountProduct) as io.reactivex.Single<*>
        val toDomain = DataMapFunction(28) { model: DiscountProductModel -> model.toDomain() }
        return e_2(single, toDomain, 2)
            .i(Schedulers.io())
    }

    /**
     * The server's order id kept for the last order of [sku], on [channel] or on none yet (an order
     * is kept without its channel until it completes); empty when there is none.
     */
    fun getOrderId(sku: String, channel: String): String {
        val database = coreStore.local.databaseProvider.database
        // The arguments bind sku, then channel, to the two placeholders in that order.
        val cursor = database.query(
            "select id from payment_order where skuId = ? and (channel = ? or channel = '') " +
                "order by createTime desc limit 1",
            arrayOf<Any?>(sku, channel)
        )
        // use closes the cursor even if reading throws; a row whose id is NULL also gives an empty
        // string.
        return cursor.use { if (it.moveToFirst()) it.getString(0) ?: "" else "" }
    }

    /**
     * Completes a Google Play purchase: the server verifies it against order [orderId], keeps the
     * order, then consumes it on its side. The result names the sku and token the store must then
     * consume.
     */
    fun completeOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        countryCode: String?
    ): io.reactivex.Single<model.PaymentResult> =
        completeChannelOrder(packageName, sku, purchaseToken, orderId, countryCode, "googleplay")

    /**
     * Completes a store purchase as the payment page's stream carries it (a
     * [purchase.PaymentItemState]), on its own channel; the result carries that channel.
     */
    fun completeOrder(item: Any): io.reactivex.Single<model.PaymentResult> {
        // Any item that is not a PaymentItemState makes this cast throw ClassCastException before
        // any request is made; countryCode is sent as null on this path.
        val purchase = item as purchase.PaymentItemState
        return completeChannelOrder(
            purchase.packageName,
            purchase.sku,
            purchase.purchaseToken,
            purchase.orderId,
            null,
            purchase.channel
        ).doOnSuccess { it.updateChannel(purchase.channel) }
    }

    /** As [completeOrder], for a purchase made through [channel]. */
    fun completeChannelOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        countryCode: String?,
        channel: String
    ): io.reactivex.Single<model.PaymentResult> {
        // defer builds VerifyOrderCall only when subscribed, so each subscription makes a fresh
        // verify request.
        val verify = io.reactivex.Single.defer {
            VerifyOrderCall(this, packageName, sku, purchaseToken, countryCode, channel, orderId)
                .call() as io.reactivex.Single<PaymentOrderModel>
        }
        return verify
            .doOnSuccess {
                // This runs only after verification succeeds: the order is stored and the purchase
                // recorded under sku and channel before the consume starts. If verification fails,
                // neither happens and the consume is never called.
                coreStore.local.saveOrder(sku, it)
                coreStore.local.recordPurchase(sku, channel)
            }
            .flatMap {
                // If the consume call fails, the order saved above stays stored while the returned
                // Single errors.
                ConsumeOrderCall(this, packageName, sku, purchaseToken, countryCode, channel)
                    .call() as io.reactivex.Single<com.elritix.data.network.model.PaymentResultModel>
            }
            .map { it.toPaymentResult().copy(sku = sku, purchaseToken = purchaseToken) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

}
