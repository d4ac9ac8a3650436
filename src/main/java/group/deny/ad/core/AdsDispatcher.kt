package group.deny.ad.core

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands values of the ad module on to whoever follows their key (see [AdRepository.KEY_ADS_CONFIG]).
 */
class AdsDispatcher {

    private val events = PublishSubject.create<Pair<String, Any>>()

    fun push(key: String, value: Any) {
        events.onNext(key to value)
    }

    /** The values pushed under [key] from now on. */
    fun <T : Any> observe(key: String): Observable<T> =
        events.filter { it.first == key }.map { it.second as T }
}
