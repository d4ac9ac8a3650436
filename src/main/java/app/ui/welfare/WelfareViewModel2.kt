package app.ui.welfare

import app.bookstore.model.ActBanner
import app.bookstore.model.BenefitList
import app.bookstore.model.CheckInData
import app.bookstore.model.RecommendBookList
import app.bookstore.model.RecommendBooks
import app.bookstore.model.UserInfo
import app.ui.DisposableOwner
import com.evbetor.app.injection.RepositoryProvider
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.ComponentResource
import resource.EmptyState2
import resource.ErrorState
import resource.SuccessState

/**
 * The welfare tab's data: check-in days, tasks, the user, the act banner and the recommended
 * books, each pushed to its own subject. Requests run from [attach] to [detach]; a result that
 * arrives while no view is subscribed is kept by the behaviour subjects for the next view.
 */
class WelfareViewModel2 : DisposableOwner() {

    val benefitsRepository = RepositoryProvider.provideBenefitsRepository()
    val userRepository = RepositoryProvider.provideUserRepository()
    val recommendRepository = RepositoryProvider.provideRecommendRepository()

    val checkInListSubject: BehaviorSubject<CheckInData> = BehaviorSubject.create()
    val benefitListSubject: BehaviorSubject<BenefitList> = BehaviorSubject.create()
    val userSubject: BehaviorSubject<UserInfo> = BehaviorSubject.create()
    val actsSubject: BehaviorSubject<ActBanner> = BehaviorSubject.create()
    val recommendResultSubject: BehaviorSubject<RecommendBookList> = BehaviorSubject.create()

    /** Loading, then success or error, of the page as a whole (check-in days and tasks). */
    val pageStateSubject: BehaviorSubject<ComponentResource<*>> = BehaviorSubject.create()
    val checkInResultSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()
    val benefitResultSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()
    val finishTaskResultSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    /** Ids of tasks whose reward is to be received. */
    val receiveBenefitSubject: PublishSubject<Int> = PublishSubject.create()

    /** Ids of tasks the user has just done (shared, rated in the store...). */
    val finishTaskSubject: PublishSubject<Int> = PublishSubject.create()

    fun attach() {
        loadWelfare()
    }

    fun detach() {
        dispose()
    }

    /** Drops every running request and subscription, before [loadWelfare] sets them up again. */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Subscribes the task streams and the user, and requests everything once. Each call adds
     * another set of subscriptions, so callers clear the old ones first.
     */
    fun loadWelfare() {
        addDisposable(
            receiveBenefitSubject.flatMapSingle { id ->
                benefitsRepository.requestBenefits(id)
                    .map<ComponentResource<*>> { ComponentResource(SuccessState, id) }
                    // The error becomes a state, so one failed claim does not end the stream.
                    .onErrorReturn { ComponentResource(ErrorState(it), null) }
            }.subscribe { benefitResultSubject.onNext(it) }
        )
        addDisposable(
            finishTaskSubject.flatMapSingle { id ->
                benefitsRepository.finishBenefits(id)
                    .map<ComponentResource<*>> { ComponentResource(SuccessState, id) }
                    .onErrorReturn { ComponentResource(ErrorState(it), null) }
            }.subscribe { finishTaskResultSubject.onNext(it) }
        )
        // The stored user, again each time it changes (after a check-in or a claim, for one).
        addDisposable(
            userRepository.rxUser().subscribe({ user -> user?.let { userSubject.onNext(it) } }, { })
        )
        refresh()
    }

    /** Reloads the page: check-in days and tasks, the act banner, the recommended books. */
    fun refresh() {
        fetchSignAndBenefits()
        requestActs()
        requestRecommends()
    }

    /**
     * Check-in days and tasks together. Each list is published as soon as it arrives; the page
     * state turns to success only when both did, or to error when either failed.
     */
    fun fetchSignAndBenefits() {
        pageStateSubject.onNext(ComponentResource(EmptyState2, null))
        val signList = benefitsRepository.listSign()
            .doOnSuccess { checkInListSubject.onNext(it) }
        val benefits = benefitsRepository.listBenefitsNew()
            .doOnSuccess { benefitListSubject.onNext(it) }
        addDisposable(
            Single.zip(signList, benefits, BiFunction<CheckInData, BenefitList, ComponentResource<*>> { _, _ ->
                ComponentResource(SuccessState, true)
            })
                .onErrorReturn { ComponentResource(ErrorState(it), null) }
                .subscribe { state -> pageStateSubject.onNext(state) }
        )
    }

    /** The tasks alone, after the user comes back from a task done outside the page. */
    fun requestBenefitList() {
        addDisposable(
            benefitsRepository.listBenefitsNew()
                .map<ComponentResource<*>> {
                    benefitListSubject.onNext(it)
                    ComponentResource(SuccessState, true)
                }
                .onErrorReturn { ComponentResource(ErrorState(it), null) }
                .subscribe { state -> pageStateSubject.onNext(state) }
        )
    }

    /** Asks the server for the user again; the result reaches [userSubject] through the store. */
    fun fetchUserInfo() {
        benefitsRepository.coreStore.refreshUserInfo()
    }

    /**
     * Checks the user in for today. The loading state goes out first; on success the check-in
     * days are loaded again, so the new day shows as signed.
     */
    fun doCheckIn() {
        checkInResultSubject.onNext(ComponentResource(EmptyState2, null))
        addDisposable(
            userRepository.welfareCheckIn(null)
                .map<ComponentResource<*>> { ComponentResource(SuccessState, it) }
                .onErrorReturn { ComponentResource(ErrorState(it), null) }
                .subscribe { state ->
                    checkInResultSubject.onNext(state)
                    if (state.state == SuccessState) {
                        fetchSignAndBenefits()
                    }
                }
        )
    }

    /** The act operations of the welfare position (20); a failure leaves the banner as it was. */
    private fun requestActs() {
        addDisposable(
            benefitsRepository.getActOperation(20)
                .subscribe({ acts -> (acts as? ActBanner)?.let { actsSubject.onNext(it) } }, { })
        )
    }

    /** The books recommended on the welfare ("lottery") page; a failure shows none. */
    private fun requestRecommends() {
        addDisposable(
            recommendRepository.getRecommendWithCache("lottery", null, null)
                .subscribe({
                    val books = it as RecommendBooks
                    recommendResultSubject.onNext(RecommendBookList(books.typeId, books.books))
                }, { })
        )
    }
}
