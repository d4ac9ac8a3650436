package com.evbetor.app.data.work

import com.elritix.data.RecommendDataRepository
import com.elritix.data.SplashCacheWriter
import io.reactivex.Completable

/**
 * Fetches the splash (v1/system.splash) and stores it for the current language and user
 * ("<lang>:splash:<userId>").
 */
fun RecommendDataRepository.refreshSplash(): Completable {
    val writer = SplashCacheWriter(this)
    return coreStore.network.service
        .getSplash()
        .doOnSuccess { writer(it) }
        .ignoreElement()
}
