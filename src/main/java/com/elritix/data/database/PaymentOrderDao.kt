package com.elritix.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.PaymentOrderData

/** Payment orders kept on the device (`payment_order`), one per product id. */
@Dao
abstract class PaymentOrderDao(@JvmField val db: AppDatabase) {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(order: PaymentOrderData)

    @Query("DELETE FROM payment_order WHERE skuId = :skuId AND channel = :channel")
    abstract fun delete(skuId: String, channel: String)

    /** Records the purchase of [skuId] through [channel]: the order no longer waits for a token. */
    @Query("UPDATE payment_order SET channel = :channel, purchaseToken = '' WHERE skuId = :skuId")
    abstract fun complete(skuId: String, channel: String)
}
