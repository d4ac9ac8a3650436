/*
 * Loads current and old premium plans for a currency type, plus the user's info, and publishes
 * each on its own BehaviorSubject. Both plan requests map an empty list to Empty and a non-empty
 * list to Success. A failure becomes Error with no data, so a subscriber receives a resource even
 * when the call fails. requestUserInfo also starts a current-plan request with currency type 0.
 * Plan requests go into the private disposables container, and the user stream goes through
 * addDisposable.
 */
package dmw.xsdq.app.ui.payment.premium

import com.elritix.data.UserDataRepository
import com.elritix.data.RecordRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import jc.Resource
import jc.ResourceStatus
import le.AuthResult
import le.PremiumPlan
import me.PaymentRepository
import me.UserRepository
import pc.BaseViewModel

class PremiumViewModel(userDataRepository: UserDataRepository, recordRepository: RecordRepository) :
    BaseViewModel() {
    private val repository: UserRepository = userDataRepository
    private val paymentRepository: PaymentRepository = recordRepository

    private val disposables = CompositeDisposable()

    val premiumListSubject = BehaviorSubject.create<Resource<List<PremiumPlan>>>()
    val oldPremiumListSubject = BehaviorSubject.create<Resource<List<PremiumPlan>>>()
    val userInfoSubject = BehaviorSubject.create<AuthResult>()

    /**
     * Becomes true on the first non-empty current plan list; this class never sets it back to
     * false.
     */
    private var hasPremiumPlans = false

    fun requestPremiumList(currencyType: Int) {
        disposables.add(
            paymentRepository.getPremiumList(currencyType)
                .map {
                    if (it.isEmpty()) {
                        Resource<List<PremiumPlan>>(
                            ResourceStatus.Empty, null
                        )
                    } else {
                        hasPremiumPlans = true
                        Resource(ResourceStatus.Success, it)
                    }
                }
                .onErrorReturn { Resource<List<PremiumPlan>>(ResourceStatus.Error, null) }
                .doOnSuccess(object : Function1<Resource<List<PremiumPlan>>, Unit> {
                    override operator fun invoke(it: Resource<List<PremiumPlan>>) {
                        premiumListSubject.onNext(it)
                    }
                })
                .subscribe()
        )
    }

    fun requestOldPremiumList(currencyType: Int) {
        disposables.add(
            paymentRepository.getOldPremiumList(currencyType)
                .map {
                    // Unlike requestPremiumList, this mapping leaves hasPremiumPlans untouched.
                    if (it.isEmpty()) {
                        Resource<List<PremiumPlan>>(
                            ResourceStatus.Empty, null
                        )
                    } else {
                        Resource(ResourceStatus.Success, it)
                    }
                }
                .onErrorReturn { Resource<List<PremiumPlan>>(ResourceStatus.Error, null) }
                .doOnSuccess(object : Function1<Resource<List<PremiumPlan>>, Unit> {
                    override operator fun invoke(it: Resource<List<PremiumPlan>>) {
                        oldPremiumListSubject.onNext(it)
                    }
                })
                .subscribe()
        )
    }

    fun requestUserInfo() {
        // Currency type 0 is fixed here, so premiumListSubject gets plans for that type whatever
        // type an earlier call used.
        requestPremiumList(0)
        addDisposable(repository.getRxUser()
            .doOnNext(object : Function1<AuthResult, Unit> {
                override operator fun invoke(it: AuthResult) {
                    userInfoSubject.onNext(it)
                }
            })
            .subscribe())
    }
}
