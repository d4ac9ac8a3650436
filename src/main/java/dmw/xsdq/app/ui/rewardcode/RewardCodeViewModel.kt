package dmw.xsdq.app.ui.rewardcode

import com.elritix.data.BenefitsDataRepository
import app.ui.DisposableOwner
import resource.ComponentResource
import resource.EmptyState
import resource.ErrorState

class RewardCodeViewModel(
  val repo: BenefitsDataRepository
): DisposableOwner(0) {

  /**
   * EmptyState while a code is being redeemed, then an ErrorState: code 200 when the code was
   * redeemed, otherwise the server's error code and message.
   */
  val resultSubject: io.reactivex.subjects.f<ComponentResource<Any?>> = io.reactivex.subjects.f.create()
  /**
   * The reward code click listener pushes codes of 6 to 64 characters here.
   */
  val codeSubject: io.reactivex.subjects.f<String> = io.reactivex.subjects.f.create()

  /** Redeems each code pushed to [codeSubject], one after another, until [dispose]. */
  fun attach() {
    addDisposable(
      codeSubject
        .doOnNext { resultSubject.onNext(ComponentResource(EmptyState, null)) }
        .concatMapSingle { code ->
          repo.exchangeRewardCode(code)
            .map { ComponentResource<Any?>(ErrorState(REDEEMED, it.desc), null) }
            .onErrorReturn { ComponentResource(ErrorState(it), null) }
        }
        .subscribe { resultSubject.onNext(it) }
    )
  }

  private companion object {
    /** The code the screen reads as "redeemed". */
    const val REDEEMED = 200
  }
}
