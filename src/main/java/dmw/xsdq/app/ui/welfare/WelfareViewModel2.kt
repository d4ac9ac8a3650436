/*
 * Drives a welfare screen by running repository calls and pushing their results into subjects that
 * observers read. requestAll first runs preFetch, then loads recommends and act operations. It
 * also subscribes two pipelines that turn ids pushed onto addBenefitSubject and
 * addReadyTaskSubject into Resource results on the matching result subjects. Every subscription is
 * registered through addDisposable, and the sink classes in this package write into the same
 * subjects from outside.
 */
package dmw.xsdq.app.ui.welfare

import androidx.activity.q_2
import androidx.appcompat.app.v_2
import com.elritix.domain.model.DialogRecommend
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import jc.Resource
import jc.ResourceStatus
import com.evbetor.app.injection.RepositoryProvider
import com.elritix.domain.model.ActOperation
import le.AuthResult
import app.bookstore.model.BenefitList
import app.bookstore.model.CheckInData
import le.RecommendList
import pc.BaseViewModel

class WelfareViewModel2 : BaseViewModel() {

    val benefitsRepository = RepositoryProvider.provideBenefitsRepository()
    val userRepository = RepositoryProvider.provideUserRepository()
    val lotteryRepository = RepositoryProvider.provideRecommendRepository()

    val userInfoSubject = io.reactivex.subjects.a_2<AuthResult>()
    val signListSubject = io.reactivex.subjects.a_2<CheckInData>()
    val benefitsSubject = io.reactivex.subjects.a_2<BenefitList>()
    val loadingSubject = io.reactivex.subjects.a_2<Resource<Boolean>>()

    /**
     * These are PublishSubjects, so ids pushed before requestAll subscribes are dropped; calling
     * requestAll twice subscribes twice, so each id then triggers two requests.
     */
    val addBenefitSubject = PublishSubject.create<Int>()
    val addReadyTaskSubject = PublishSubject.create<Int>()
    val checkInSubject = PublishSubject.create<Resource<DialogRecommend>>()
    val addBenefitResultSubject = PublishSubject.create<Resource<Int>>()
    val readyTaskResultSubject = PublishSubject.create<Resource<Int>>()
    val recommendsSubject = io.reactivex.subjects.a_2<RecommendList>()
    val actOperationSubject = io.reactivex.subjects.a_2<ActOperation>()

    fun requestAll() {
        preFetch()

        // Errors are only printed; after one the recommends stream stops and recommendsSubject
        // gets nothing more.
        val readyTaskList = lotteryRepository.getRecommends("lottery", null, null)
        addDisposable(
            readyTaskList.doOnNext { recommendsSubject.onNext(it) }.subscribe({}, { it.printStackTrace() })
        )
        // benefits add
        addDisposable(
            addBenefitSubject.flatMapSingle { id ->
                benefitsRepository.addBenefit(id).map {
                    Resource(ResourceStatus.Success, id)
                }.onErrorReturn {
                    Resource(ResourceStatus.Error(q_2.b(it, "it", it), v_2.c(it, "desc")), null)
                }
            }.doOnNext { addBenefitResultSubject.onNext(it) }.subscribe()
        )

        // ready todo
        addDisposable(
            addReadyTaskSubject.flatMapSingle { id ->
                benefitsRepository.addReadyTask(id).map {
                    Resource(ResourceStatus.Success, id)
                }.onErrorReturn {
                    Resource(ResourceStatus.Error(q_2.b(it, "it", it), v_2.c(it, "desc")), null)
                }
            }.doOnNext { readyTaskResultSubject.onNext(it) }.subscribe()
        )

        addDisposable(
            benefitsRepository.getActOperations(20).subscribe({ actOperationSubject.onNext(it) }, {
                it.printStackTrace()
            })
        )
    }

    fun preFetch() {
        // zip publishes each half as it succeeds but sends Success only when both do; if either
        // fails loadingSubject gets an Error, though the other half may already be published.
        addDisposable(
            Single.zip(
                benefitsRepository.getSignList()
                    .doOnSuccess {
                        signListSubject.onNext(it)
                    },
                benefitsRepository.getBenefits()
                    .doOnSuccess {
                        benefitsSubject.onNext(it)
                    }
            ) { _: CheckInData, _: BenefitList ->
                Resource(ResourceStatus.Success, true)
            }.onErrorReturn {
                Resource(ResourceStatus.Error(q_2.b(it, "it", it), v_2.c(it, "desc")), null)
            }.doOnSuccess {
                loadingSubject.onNext(it)
            }.subscribe()
        )
    }
}
