package dmw.xsdq.app.ui.splash

import com.elritix.data.RecommendDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.domain.model.ActOperation
import io.reactivex.Maybe
import listener.SplashOperationCache
import model.AdvertisingBook

/**
 * The splash operation that the splash worker stored for the current language and user, with
 * the time it was stored (0 and null when none).
 */
fun SystemDataRepository.loadSplashOperation(): Pair<Long, ActOperation?> =
    SplashOperationCache.load(coreStore)

/**
 * Loads the splash recommendation (v1/system.splash) into memory; emits the advert when the
 * server has one with an image, completes empty otherwise.
 */
fun RecommendDataRepository.getAdvert(): Maybe<AdvertisingBook> =
    coreStore.network.service
        .getSplash()
        .filter { it.image.isNotBlank() }
        .map { AdvertisingBook() }
