/*
 * Holds the three repositories the splash screen uses and a subject that receives loaded adverts;
 * the activity adds subscriptions here and disposes them on destroy.
 */
package dmw.xsdq.app.ui.splash

import com.elritix.data.RecommendDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import app.ui.DisposableOwner
import io.reactivex.subjects.PublishSubject
import model.AdvertisingBook

class SplashViewModel(val recommendRepo: RecommendDataRepository,
                      val userRepo: UserDataRepository,
                      val sysRepo: SystemDataRepository
) : DisposableOwner() {
    /**
     * A PublishSubject delivers each advert only to observers already subscribed when onNext is
     * called.
     */
    val subject: PublishSubject<AdvertisingBook> = PublishSubject.create()
}
