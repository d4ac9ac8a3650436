package group.deny.h5

import entity.UserEntity
import group.deny.ad.core.AdsDataRepository
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.a_2
import io.reactivex.subjects.f

/**
 * Keeps the H5 page the reader shows over its pages: the page config and its settings, whether
 * it was shown, and the reader's hooks (callback, close listener, pending load and retry work).
 * The signed-in user reaches it through [eventSubject]; a new user drops the page of the old one.
 */
internal object H5Manager {

    /** Must be assigned before [initialize]; set by the repository provider. */
    lateinit var repository: AdsDataRepository

    /** The signed-in user as the core store reports it; the repository provider feeds it. */
    val eventSubject: f<UserEntity> = f()

    /** Whether the reader is on screen; the reader emits true when it sets up its H5 page. */
    val readerVisible: f<Boolean> = f()

    /** The H5 page settings, null until known. */
    var settings: H5Settings? = null

    /** The H5 page to show, null when there is none. */
    var page: H5PageConfig? = null

    private var shown = false

    /** Called with whether the H5 page is enabled; the reader sets it and clears it on destroy. */
    var callback: ((Boolean) -> Unit)? = null

    var closeListener: (() -> Unit)? = null

    var loadDisposable: Disposable? = null
    var retryDisposable: Disposable? = null
    val disposables = a_2()

    private var userId = 0

    /** Starts following the signed-in user: another user's page is dropped. */
    fun initialize() {
        disposables.b(eventSubject.subscribe { user ->
            if (user.id != userId) {
                userId = user.id
                page = null
                shown = false
            }
        })
    }

    /** The H5 page, shown or not. */
    fun config(): H5PageConfig? = page

    /** The H5 page while it has not been shown yet, else null. */
    fun currentConfig(): H5PageConfig? = if (shown) null else page

    fun markShown() {
        shown = true
    }
}

/** The H5 page's settings: whether the page may handle the reader's links. */
data class H5Settings(val enabled: Boolean = false)

/**
 * One H5 page: its [url], the [percent] of opens in which it takes touches, and [touchRate], the
 * same share for the first show.
 */
data class H5PageConfig(val url: String, val percent: Int = 100, val touchRate: Int = 100)
