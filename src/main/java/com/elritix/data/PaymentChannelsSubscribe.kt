/*
 * Feeds payment channels into a Flowable emitter in two stages. First it replays a copy cached in
 * settings, keyed by user and mark. Then it asks the network for fresh channels, unless the cache
 * is still fresh and no refresh is forced. The network step hands its result, along with the mark
 * and emitter, to PaymentChannelsCacheAction. The next step passes the cached value and
 * forceRefresh to PaymentChannelsErrorAction.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import crypto.ChapterStatusText

class PaymentChannelsSubscribe(
    val repository: PurchaseDataRepository,
    val mark: String,
    val forceRefresh: Boolean
) : sf.g<com.elritix.data.network.model.PaymentChannelsModel> {
    override fun g(emitter: io.reactivex.FlowableEmitter<com.elritix.data.network.model.PaymentChannelsModel>) {
        var cacheTime: Long
        var cacheValue: com.elritix.data.network.model.PaymentChannelsModel? = null
        val coreStore = this.repository.coreStore
        val settings = coreStore.settings
        val userId = coreStore.userId()
        // For example, userId 42 and mark "vip" give the key payment_channel_42_vip and the time
        // key payment_channel_time_42_vip.
        val key: String = "payment_channel_" + userId + "_" + this.mark
        val timeKey: String = "payment_channel_time_" + userId + "_" + this.mark
        var it = settings.i(key)
        // When this check passes, cacheTime stays 0 and cacheValue stays null, so nothing is
        // replayed and the network is always queried.
        if (kotlin.text.q_2.i(it)) {
            cacheTime = 0
        }
        else {
            cacheTime = settings.g(timeKey)
            val json = com.elritix.data.network.model.PaymentChannelsModelJsonAdapter((settings.b as CacheClient).getSerializer())
            // A null parse becomes a default model, so cacheValue is non-null whenever the stored
            // string was parsed.
            cacheValue = json.fromJson(it) ?: com.elritix.data.network.model.PaymentChannelsModel()
        }

        if (cacheValue != null) {
            // Only a cache holding at least one channel is emitted, so an empty or null list is
            // skipped.
            if (cacheValue.channels!=null && cacheValue.channels!!.isNotEmpty()) {
                emitter.onNext(cacheValue)
            }
        }
        // A still valid cache ends the stream unless a refresh is forced
        if (ChapterStatusText.isValidTime(cacheTime) && cacheTime + this.repository.cacheDuration >= System.currentTimeMillis()) {
            // For example, a time stored at T with cacheDuration 60000 stays fresh until T+60000.
            // After that the network call runs even without forceRefresh.
            if (cacheValue != null) {
                if (!this.forceRefresh) {
                    emitter.onComplete()
                    return
                }
            }
        }
        val disposable: io.reactivex.Single<PaymentChannelsModel> = this.repository.coreStore.network.api.getPaymentChannels()
        val transformer = ExceptionTransform.instance
        val result_2 = com.google.common.base.l_2.s(disposable, disposable) as io.reactivex.Single<PaymentChannelsModel>
        val value = io.reactivex.internal.operators.single.d_2(result_2, FunctionAdapter2(2, PaymentChannelsCacheAction(this.repository, this.mark, emitter) as (Any) -> Any), 1)
        // This step's action gets the cached value from before the request, so it can act on the
        // earlier copy.
        val completeStep = io.reactivex.internal.operators.single.d_2(value, FunctionAdapter2(3, PaymentChannelsErrorAction(cacheValue, this.forceRefresh, emitter) as (Any) -> Any), 0)
        val completable = io.reactivex.internal.operators.completable.d_2(completeStep, 2)
        io.reactivex.internal.operators.completable.d_2(completable, 3).f()
    }
}
