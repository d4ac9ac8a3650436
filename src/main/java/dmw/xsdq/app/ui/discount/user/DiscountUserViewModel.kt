/*
 * Publishes a user's discount details, user info and discount reduction through separate subjects.
 * The init block subscribes once to the user stream and once to the reduction stream, and forwards
 * each value it receives. It also ties infoSubject to reloadSubject: Loading comes first, then
 * each Int pushed into reloadSubject starts a detail request for the "googleplay" platform, and
 * the result is mapped to Success or Error. observerReflash runs the same detail request once,
 * outside the reload stream, and publishes its result into infoSubject as well.
 */
package dmw.xsdq.app.ui.discount.user

import base.BaseViewModel
import com.elritix.data.UserDataRepository
import ext.resolveError
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.a_2
import le.AuthResult
import model.DiscountReduction

class DiscountUserViewModel(private val repository: UserDataRepository): BaseViewModel(){

    private val platform = "googleplay"
    val infoSubject: a_2<DiscountUserState> = a_2()
    val reloadSubject: PublishSubject<Int> = PublishSubject.create()
    val userInfoSubject: a_2<AuthResult> = a_2()
    val reductionSubject: a_2<DiscountReduction> = a_2()

    init {
        this.addDisposable(repository.getRxUser().subscribe{
            userInfoSubject.onNext(it)
        })
        // The emitted Int is ignored. Because flatMapSingle can run several requests at once,
        // their results may arrive in a different order from the reloads that started them.
        this.addDisposable(reloadSubject.flatMapSingle {
            repository.getUserDiscountDetail(platform)
                .map<DiscountUserState> {
                    DiscountUserState.Success(it)
                }.onErrorReturn {
                    // Turning a failure into an Error state keeps the reload stream alive, so
                    // later reloads still trigger new requests.
                    DiscountUserState.Error(resolveError(it).code, resolveError(it).desc)
                }
        }.startWith(DiscountUserState.Loading).subscribe {
            infoSubject.onNext(it)
        })
        this.addDisposable(repository.getUserDiscountReduction().subscribe{
            reductionSubject.onNext(it)
        })
    }

    fun observerReflash(){
        this.addDisposable(repository.getUserDiscountDetail(platform)
            .map<DiscountUserState> {
                DiscountUserState.Success(it)
            }.onErrorReturn {
                DiscountUserState.Error(resolveError(it).code, resolveError(it).desc)
            }.subscribe({
                infoSubject.onNext(it)
            },{
                it.printStackTrace()
            }))
    }


}
