package app.ui.setting

import com.google.common.base.l_2
import com.elritix.data.SystemDataRepository
import app.ui.DisposableOwner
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
}
