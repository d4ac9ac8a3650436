/*
 * Tracks a load state together with its load timestamp from the elapsed-realtime clock. An entry
 * is loaded only when LOADED and at most 50 minutes old, and expired when older or FAILED.
 */
package group.deny.ad.admob

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * 加载状态通用管理器
 */
abstract class TimedLoadState(var state: LoadingState, val loadedTime: Long) {

    /**
     * 广告加载过期, 广告有效时间50分钟
     */
    fun isExpired(): Boolean {
        return SystemClock.elapsedRealtime() - loadedTime > TimeUnit.MINUTES.toMillis(50)
                || state == LoadingState.FAILED
    }

    /**
     * 广告是否加载完成
     */
    fun isLoaded(): Boolean {
        // A LOADING entry younger than 50 minutes is neither expired nor loaded.
        return SystemClock.elapsedRealtime() - loadedTime <= TimeUnit.MINUTES.toMillis(50)
                && state == LoadingState.LOADED
    }
}
