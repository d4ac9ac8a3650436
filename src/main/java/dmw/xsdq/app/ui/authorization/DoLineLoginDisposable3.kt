/*
 * Pushes each login result it receives into the view model's loginResults subject for current
 * subscribers.
 */
package dmw.xsdq.app.ui.authorization

import jc.Resource

internal class DoLineLoginDisposable3(private val model: SocialLoginViewModel) : Function1<Resource<Pair<Boolean, String>>, Unit> {
    override fun invoke(resource: Resource<Pair<Boolean, String>>) {
        model.loginResults.onNext(resource)
    }
}
