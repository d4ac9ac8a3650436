package group.deny.h5

import entity.UserEntity
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.H5ConfigModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.f

/**
 * Keeps the H5 page the reader shows over its pages: the page config and its settings, whether
 * it was shown, and the reader's hooks (callback, close listener, pending load and retry work).
 * The signed-in user reaches it through [eventSubject]; a new user drops the page of the old one,
 * and the H5 pages are fetched for it: a changed list is stored, and the first stored page is [page].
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
    @Volatile
    var page: H5ConfigModel? = null

    private var shown = false

    /** Called with whether the H5 page is enabled; the reader sets it and clears it on destroy. */
    var callback: ((Boolean) -> Unit)? = null

    var closeListener: (() -> Unit)? = null

    var loadDisposable: Disposable? = null
    var retryDisposable: Disposable? = null
    val disposables = CompositeDisposable()

    private var userId = 0

    private var pages: Disposable? = null

    /** Loads the pages of the device's user, then follows the signed-in user: another user's page is dropped and theirs loaded. */
    fun initialize() {
        load()
        eventSubject.subscribe { user ->
            if (user.id != userId) {
                userId = user.id
                page = null
                shown = false
                load()
            }
        }
    }

    /** The stored pages of the user become [page]; the server's pages are fetched and stored when their md5 changed. */
    private fun load() {
        pages?.dispose()
        pages = repository.getH5PageConfigFlow().subscribe { page = it.firstOrNull() }
        val knownMd5 = repository.getH5ConfigMd5()
        loadDisposable = repository.getH5ResourceConfig().subscribeOn(Schedulers.io()).subscribe({
            if (it.h5ConfigsMd5 != knownMd5) repository.store.database.saveH5Config(it.h5Configs)
        }, { it.printStackTrace() }).also { disposables.add(it) }
    }

    /** The H5 page, shown or not. */
    fun config(): H5ConfigModel? = page

    /** The H5 page while it has not been shown yet, else null. */
    fun currentConfig(): H5ConfigModel? = if (shown) null else page

    fun markShown() {
        shown = true
    }
}

/** The H5 page's settings: whether the page may handle the reader's links. */
data class H5Settings(val enabled: Boolean = false)
