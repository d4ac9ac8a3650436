package app.ui.setting

import com.google.common.base.l_2
import com.elritix.data.SystemDataRepository
import app.ui.DisposableOwner
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import resource.ComponentResource
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState

class SettingViewModel(val repository: SystemDataRepository) : DisposableOwner() {
    val resultSubject = l_2.l("create(...)")

    init {
        // created and never kept
        io.reactivex.subjects.f<Any>()
    }

    val stateSubject = io.reactivex.subjects.c_2<Any>()

    val messageSubject = l_2.l("create(...)")

    /**
     * This emits a loading resource first, then exactly one success or error resource.
     * onErrorReturn turns failures into an error resource, so subscribers never see an error
     * signal.
     */
    fun requestUpdate() {
        resultSubject.onNext(ComponentResource(LoadingState, null))

        val disposable = repository.checkUpdate()
                .map { ComponentResource(SuccessState(), it) }
                .onErrorReturn { ComponentResource(ErrorState(), null) }
                .doOnSuccess {
                    resultSubject.onNext(it)
                }
                .subscribe()
        addDisposable(disposable)
    }

    /**
     * Works out the size of the image cache in [cacheDir] off the main thread and publishes it as
     * display text on [stateSubject].
     */
    fun requestImageCache(cacheDir: File) {
        val disposable = Single.fromCallable(CacheTask(cacheDir, 0))
                .map { SettingViewModelRequestImageCacheDisposable2(it as Long) }
                .subscribeOn(Schedulers.io())
                .doOnSuccess { SettingViewModelRequestImageCacheDisposable3(this)(it) }
                .subscribe({ SettingViewModelRequestImageCacheDisposable4(it) },
                        { SettingViewModelRequestImageCacheDisposable5(it) })
        addDisposable(disposable)
    }

    /**
     * Sums the book data kept in [filesDir] off the main thread and publishes it as display text
     * on [messageSubject].
     */
    fun requestBookCache(filesDir: File) {
        val disposable = Single.fromCallable(CacheTask(filesDir, 1))
                .map { SettingViewModelRequestFileCache2(it as Long) }
                .subscribeOn(Schedulers.io())
                .subscribe({ SettingViewModelRequestBookCacheDisposable1(this)(it) },
                        { SettingViewModelRequestBookCacheDisposable2(it) })
        addDisposable(disposable)
    }
}
