package dmw.xsdq.app.ui.rewardcode

import com.elritix.data.BenefitsDataRepository
import app.ui.DisposableOwner

class RewardCodeViewModel(
  val repo: BenefitsDataRepository
): DisposableOwner(0) {

  val resultSubject: io.reactivex.subjects.f<Any> = io.reactivex.subjects.f.create()
  /**
   * The reward code click listener pushes codes of 6 to 64 characters here.
   */
  val codeSubject: io.reactivex.subjects.f<String> = io.reactivex.subjects.f.create()
}
