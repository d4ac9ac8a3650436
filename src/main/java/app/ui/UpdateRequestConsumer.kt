/*
 * Pushes each component resource it receives into the owner view model's stateSubject.
 */
package app.ui

import dc.ComponentResource

internal class UpdateRequestConsumer(private val owner: MainViewModel) : (ComponentResource) -> Unit {
    override fun invoke(resource: ComponentResource) {
        owner.stateSubject.onNext(resource)
    }

}
