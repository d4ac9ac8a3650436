/*
 * Forwards each advert loaded at splash startup into the view model's subject, where its
 * subscribers receive it.
 */
package dmw.xsdq.app.ui.splash

import io.reactivex.functions.Consumer
import model.AdvertisingBook

internal class AdvertisingBookObserver(private val viewModel: SplashViewModel) :
    Consumer<AdvertisingBook> {
    override fun accept(it: AdvertisingBook) {
        viewModel.subject.onNext(it)
    }
}
