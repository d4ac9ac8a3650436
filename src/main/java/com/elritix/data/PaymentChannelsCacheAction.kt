/*
 * Success callback for payment channels. It stores a timestamp and the model's JSON in settings
 * under keys built from the user id and mark, then emits the model and completes the stream.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter

internal class PaymentChannelsCacheAction(
    private val repository: PurchaseDataRepository,
    private val mark: String,
    private val emitter: io.reactivex.FlowableEmitter<PaymentChannelsModel>
) : (PaymentChannelsModel) -> Unit {
    override fun invoke(model: PaymentChannelsModel) {
        repository.coreStore.settings.run {
            val currentTime = System.currentTimeMillis()
            val userId = repository.coreStore.getUserId().toString()
            // Example: user 42 with mark "vip" gives the key "payment_channel_time_42_vip".
            s(currentTime, "payment_channel_time_" + "${userId}_$mark")
            val jsonAdapter = PaymentChannelsModelJsonAdapter(
                (b as CacheClient).getSerializer()
            )
            val json = jsonAdapter.toJson(model)
            t(androidx.privacysandbox.ads.adservices.java.internal.a_2.B("payment_channel_", userId, "_", mark), json)
        }
        // The model is emitted only after the writes, so a throw while writing keeps it from
        // reaching subscribers.
        emitter.onNext(model)
        emitter.onComplete()
    }
}
