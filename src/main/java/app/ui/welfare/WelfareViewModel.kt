/*
 * Loads the welfare screen's data and publishes each piece on its own subject for the fragment to
 * observe. loadWelfare starts the full load, and fetchSignAndBenefits can also be called on its
 * own for a refresh. Items pushed into benefitAddSubject or readyTaskAddSubject are sent to the
 * user repository, and the replies go out on benefitsSubject or readyTaskSubject. Empty handlers
 * absorb most errors. The sign-and-benefit pair is the exception: it reports an error state on
 * preFetchSubject.
 */
package app.ui.welfare

import com.google.common.base.l_2
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.common.transform.RxHelper
import com.elritix.data.HomeRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserRepository
import app.ui.DisposableOwner
import io.reactivex.Single

class WelfareViewModel : DisposableOwner(0) {

    val repository = RepositoryProvider.provideHomeRepository()
    val userRepository: UserRepository = RepositoryProvider.provideUserRepository()
    val activityRepository: RecommendDataRepository = RepositoryProvider.provideRecommendRepository()

    val recommendsSubject = l_2.l("create(...)")
    val signListSubject = l_2.l("create(...)")
    val benefitsSubject = l_2.l("create(...)")
    val readyTaskSubject = l_2.l("create(...)")
    val benefitAddSubject = RxHelper.createSubject("create(...)")
    val readyTaskAddSubject = RxHelper.createSubject("create(...)")
    val lotterySubject = RxHelper.createSubject("create(...)")
    val signSubject = RxHelper.createSubject("create(...)")
    val actionSubject = RxHelper.createSubject("create(...)")
    val preFetchSubject = l_2.l("create(...)")
    val operationSubject = l_2.l("create(...)")

    fun loadWelfare() {
        fetchSignAndBenefits()

        addDisposable(activityRepository.getRecommendWithCache("lottery", null, null)
            .doOnNext(FunctionConsumer(13) { recommendsSubject.onNext(it) })
            .subscribe({ }, { _: Throwable -> }))

        // Each item is sent to addBenefit, and the reply goes to benefitsSubject, which
        // listBenefitsNew also fills. Observers of benefits therefore receive both. An error from
        // addBenefit ends this subscription, and the empty handler keeps that error from being
        // rethrown.
        addDisposable(
            benefitAddSubject.flatMapSingle(FunctionConsumer(19) { item: Any ->
                userRepository.addBenefit(item)
            })
                .doOnNext(FunctionConsumer(20) { benefitsSubject.onNext(it) })
                .subscribe({ }, { _: Throwable -> })
        )

        // Works the same way for ready tasks. One failed addReadyTask stops later items until
        // loadWelfare subscribes again.
        addDisposable(
            readyTaskAddSubject.flatMapSingle(FunctionConsumer(11) { item: Any ->
                userRepository.addReadyTask(item)
            })
                .doOnNext(FunctionConsumer(18) { readyTaskSubject.onNext(it) })
                .subscribe({ }, { _: Throwable -> })
        )

        addDisposable(
            repository.getActOperation(20)
                .subscribe(
                    FunctionConsumer(14) { operationSubject.onNext(it) },
                    FunctionConsumer(15) { _: Throwable -> }
                )
        )
    }

    fun fetchSignAndBenefits() {
        // Each request publishes its own result as soon as it succeeds, so one subject can be
        // updated even when the other request fails.
        val signList = repository.listSign()
            .doOnSuccess(FunctionConsumer(16) { signListSubject.onNext(it) })
        val benefits = repository.listBenefitsNew()
            .doOnSuccess(FunctionConsumer(17) { benefitsSubject.onNext(it) })
        // preFetchSubject receives a success state once both requests succeed. If either fails, it
        // receives the error state from ErrorMapper(4) instead.
        addDisposable(Single.zip(signList, benefits, ErrorMapper(3))
            .onErrorReturn(ErrorMapper(4))
            .doOnSuccess(FunctionConsumer(21) { preFetchSubject.onNext(it) })
            .subscribe()
        )
    }
}
