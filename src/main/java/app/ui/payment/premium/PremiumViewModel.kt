/*
 * Fetches a user's premium log pages and profile and republishes them through three subjects for a
 * screen to observe. Each list request wraps the repository's page in a ComponentResource marked
 * SuccessState and hands that resource to its own subject, while the user request forwards each
 * user it receives to userInfoSubject. Every request's handle is added to the owner's disposables.
 */
package app.ui.payment.premium

import com.google.common.base.l_2
import com.elritix.data.AccountDataRepository
import com.elritix.data.UserDataRepository
import app.ResultMapper
import app.ui.DisposableOwner
import domain.ComponentResource
import domain.SuccessState
import io.reactivex.internal.functions.b_2 as Functions
import io.reactivex.internal.operators.flowable.r_2
import io.reactivex.internal.operators.single.d_2
import io.reactivex.internal.operators.single.e_2
import io.reactivex.internal.operators.single.i_2

class PremiumViewModel(
  val userRepository: UserDataRepository,
  val repository: AccountDataRepository
) : DisposableOwner(0) {

  var loading = false

  /**
   * One subject per kind of result: old premium pages, current premium pages and user info.
   */
  val oldPremiumListSubject = l_2.l("create(...)")
  val premiumListSubject = l_2.l("create(...)")
  val userInfoSubject = l_2.l("create(...)")

  /** Ends every request; the screen calls it when its view goes. */
  fun clear() = dispose()

  fun requestUserInfo() {
    // Loading the user info also loads page 0 of the current premium list.
    requestPremiumList(0)

    addDisposable(
      r_2(userRepository.rxUser(), { user -> userInfoSubject.onNext(user) }, Functions.d, Functions.c).f()
    )
  }

  fun requestOldPremiumList(page: Int) {
    d_2(
      i_2(
        e_2(repository.listOldPremiumLog(page), { list -> ComponentResource(SuccessState, list) }, 2),
        ResultMapper(26),
        null
      ),
      { resource -> oldPremiumListSubject.onNext(resource) },
      1
    ).f()
      .let(disposables::add)
  }

  fun requestPremiumList(page: Int) {
    d_2(
      i_2(
        e_2(repository.listPremiumLog(page), { list -> ComponentResource(SuccessState, list) }, 2),
        ResultMapper(27),
        null
      ),
      { resource -> premiumListSubject.onNext(resource) },
      1
    ).f()
      .let(disposables::add)
  }
}
